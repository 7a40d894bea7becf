/*
 * Tracks how long the app is in the foreground and reports it to the server for the logged-in
 * user. Activity lifecycle callbacks keep a count of started activities and a start timestamp.
 * Elapsed time is added to a per-user stored value that resets when the server date changes. When
 * the app comes to the foreground it uploads once and arms a one-shot alarm for the report
 * interval. Leaving the foreground cancels the alarm and saves the time so far. Page switches
 * upload early once more than 70 seconds are pending.
 */
package com.fenrivel.android.common.manager

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import android.os.SystemClock
import android.text.TextUtils
import androidx.core.os.BuildCompat
import com.androidnetworking.http.HttpUtils
import com.androidnetworking.http.ResponseListener
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.utils.TimeUtils
import com.fenrivel.android.common.receiver.AppRunTimeAlarmReceiver
import com.fenrivel.android.common.utils.ErrorUtil
import com.fenrivel.android.model_library.model.RuntimeResponseModel

/**
 * 应用在线时长数据上报工具类
 */
class AppRunTimeManager private constructor() {

    /**
     * One shared instance, created on the first get() and reused for the life of the process.
     */
    companion object {
        private var instance: AppRunTimeManager? = null
        private fun getInstance(): AppRunTimeManager? {
            if (instance == null) {
                instance = AppRunTimeManager()
            }
            return instance
        }

        fun get(): AppRunTimeManager {
            return getInstance()!!
        }
    }

    //最后一次检测的时间
    var lastCheckTime = 0L

    //应用处于前台的Activity个数
    var foregroundActivityCount = 0

    //跳过App正在切换配置的activity
    var isChangingConfigActivity: Boolean = false

    //是否即将切换到前台
    var willSwitchToForeground = false

    //当前是否处于前台
    var isForegroundNow = false

    //最后一个Paused的Activity的类名
    var lastPausedActivityName: String? = ""

    //最后一个Paused的Activity的HashCode
    var lastPausedActivityHashCode = 0

    //最后一个Paused的activity的时间
    var lastPausedTime: Long = 0

    //应用使用减少时长
    var appUseReduceTime: Long = 0;

    /**
     * Wall-clock millis from which the current foreground span is measured; reset each time a span
     * is saved so the same time is not counted twice.
     */
    var appStartTime = 0L
    /**
     * Length in millis of the span computed by the latest saveAtTime call, not a running daily
     * total.
     */
    var runTimeThisDay = 0L

    private val TAG = "RunTime_Service"

    //-----------定时上报时长------------

    fun getIntervalValue(): Long {
        //服务端下发的上报间隔大于0时使用它，否则使用默认的60s
        val reportTimeSeconds: Long =
            SPUtils.getInstance("app_run_time").getLong("server_report_time")
        // A value of 0 or less keeps the last interval, which starts at 60 seconds.
        if (reportTimeSeconds > 0) {
            intervalTime = reportTimeSeconds
        }
        return intervalTime
    }

    /**
     * Report interval in seconds; saveTodayRunTime reads this field directly, so it holds whatever
     * getIntervalValue last stored.
     */
    var intervalTime: Long = 60

    //临时存储累计时长
    var tempIntervalTotalTime: Long = 0

    /**
     * Runs when the app comes to the foreground: uploads what is pending, then arms the alarm. Any
     * exception is only logged.
     */
    private fun startRunTimeService() {
        //启动时重置一下时长
        tempIntervalTotalTime = 0

        runCatching {
            //服务启动的时候，先上报一次
            get().uploadRunTime()

            //启动定时上报
            get().startAlarmTask()
        }.onFailure {
            LogUtils.printStackTrace(it)
        }
    }

    /**
     * The pending counter is cleared after the alarm is cancelled. The caller then runs
     * saveAtTime, which adds the final span to it.
     */
    fun stopRunTimeService() {
        canelAlarmTask()
        tempIntervalTotalTime = 0
    }

    /**
     * 启动定时器
     */
    fun startAlarmTask() {
        val context = BaseApp.context
        val alarmIntent = Intent(context, AppRunTimeAlarmReceiver::class.java)
        // Request code 0, the same Intent target and the same flags as in canelAlarmTask, so both
        // resolve to one PendingIntent and cancel can match it.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            alarmIntent,
            pendingIntentFlag
        )
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Kotlin's index setter maps to AlarmManager.set, a single alarm rather than a repeating
        // one. With the default 60 s interval it fires 60,000 ms after now on the elapsed-realtime
        // clock and can wake the device.
        alarmManager[AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + get().getIntervalValue() * 1000] =
            pendingIntent
    }

    /**
     * 取消定时器
     */
    fun canelAlarmTask() {
        val context = BaseApp.context
        val alarmIntent = Intent(context, AppRunTimeAlarmReceiver::class.java)
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            alarmIntent,
            pendingIntentFlag
        )
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)
    }

    //region Activity生命周期记录
    fun onActivityStarted(activity: Activity) {
        // On the first start, or while still marked as background, only flag the switch; otherwise
        // settle the span so far before appStartTime is reset below.
        if (foregroundActivityCount == 0 || !isForegroundNow)
            willSwitchToForeground = true
        else {
            saveAtTime()
        }
        appStartTime = System.currentTimeMillis()

        // Pairs with onActivityStopped: a stop caused by a configuration change did not decrement
        // the count, so the restart must not increment it.
        if (isChangingConfigActivity) {
            isChangingConfigActivity = false
            return
        }
        foregroundActivityCount++
    }


    fun onActivityResumed(activity: Activity) {
        // Clears the pause markers if this activity is the one that was last paused, adding the
        // gap when it exceeds one second.
        lastCheckTime = System.currentTimeMillis()
        addAppUseReduceTimeIfNeeded(activity)

        // Only counts as foreground while the screen is interactive; otherwise
        // willSwitchToForeground stays set so a later resume can finish the switch.
        if (willSwitchToForeground && isInteractive(activity)) {
            isForegroundNow = true
            LogUtils.i(TAG, "App切换到前台~")
            sendAppRunStats(true)

            startRunTimeService()
        }
        if (isForegroundNow)
            willSwitchToForeground = false
    }

    fun onActivityPaused(activity: Activity) {
        lastPausedActivityName = getActivityName(activity)
        lastPausedActivityHashCode = activity.hashCode()
        lastPausedTime = System.currentTimeMillis()

        // This call also settles the running span while activities are started, so the stored
        // value is current before the threshold check.
        val lastRunningTime: Long = getLastRunningTime()
        LogUtils.i(TAG, "页面切换->待上报时长:" + lastRunningTime / 1000 + "秒")
        //如果待上报时长超过70秒,先上报一次
        if ((lastRunningTime / 1000L) > 70) {
            LogUtils.i(TAG, "页面切换->上报~")
            get().uploadRunTime()
        }
    }

    fun onActivityStopped(activity: Activity) {
        addAppUseReduceTimeIfNeeded(activity)

        if (activity.isChangingConfigurations) {
            isChangingConfigActivity = true
            return
        }
        // Reaching zero means every started activity has stopped, so the app is treated as gone to
        // the background.
        foregroundActivityCount--
        if (foregroundActivityCount == 0) {
            isForegroundNow = false
            LogUtils.i(TAG, "App切换到后台")
            sendAppRunStats(false)


            stopRunTimeService()
            saveAtTime()
        }
    }

    /**
     * Settles the span and restarts the timer only while some activity is still started.
     */
    fun onActivityDestroyed(activity: Activity) {
        if (foregroundActivityCount > 0) {
            saveAtTime()
            appStartTime = System.currentTimeMillis()
        }
    }

    private fun sendAppRunStats(appRun: Boolean) {
        LogUtils.i(TAG, "发送广播：$appRun")
        val context = BaseApp.context
        // Broadcast whose boolean extra is true on entering the foreground and false on leaving
        // it.
        val intent = Intent("com.meas.APP_RUN_STATS")
        intent.putExtra("APP_RUN", appRun)
        context.sendBroadcast(intent)
    }

    /**
     * App切到后台的时候需要计算临时时长
     */
    fun saveAtTime() {
        // Span since appStartTime. Callers that stay in the foreground reset appStartTime
        // afterwards so the next span starts here.
        runTimeThisDay = System.currentTimeMillis() - appStartTime
        lastCheckTime = System.currentTimeMillis()

        saveTodayRunTime(runTimeThisDay)
    }

    private fun getActivityName(activity: Activity): String {
        return activity.javaClass.simpleName
    }

    private fun addAppUseReduceTimeIfNeeded(activity: Activity) {
        // Matches the same instance by class name and hash. For example, a pause at 10,000 ms and
        // a resume at 13,500 ms add 3,500 ms; gaps of one second or less add nothing.
        if ((getActivityName(activity) == lastPausedActivityName && activity.hashCode() == lastPausedActivityHashCode)
        ) {
            run {
                val now: Long = System.currentTimeMillis()
                if (now - lastPausedTime > 1000) {
                    appUseReduceTime += now - lastPausedTime
                }
            }
        }
        // Markers are cleared on every call, so only the first resume or stop after a pause can
        // add a gap.
        lastPausedActivityHashCode = -1
        lastPausedActivityName = null
        lastPausedTime = 0
    }

    private fun isInteractive(context: Context): Boolean {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isInteractive
    }
    //endregion

    //region 上报时长
    /**
     * 由App切到后台的时候
     * 实现思路，每次累计完的时时长，然后回调定时器上报的时候，重置一下临时时长的变量
     */
    private fun saveTodayRunTime(time: Long) {
        // When logged out, nothing is stored and the span start moves to now, so time before login
        // is dropped.
        if (!userInfoManager().isLogin()) {
            //未登录时重置时长
            runTimeThisDay = 0
            appStartTime = System.currentTimeMillis()
            return
        }

        tempIntervalTotalTime += time
        val temp: Long = tempIntervalTotalTime / 1000
        val interval: Long = intervalTime
        // If the counter since the last report passes the interval, the stored value is capped at
        // one interval. For example, with a 60 s interval, stored 20,000 plus a 15,000 span with a
        // counter of 15 s gives 35,000, while a counter of 61 s stores 60,000.
        val savedRunTime = if (temp > interval) {
            interval * 1000
        } else {
            getRunTimeValueMMKV() + time
        }
        LogUtils.i(
            TAG,
            "本次使用总时长:" + time / 1000 + "秒,  累计：" + savedRunTime / 1000 + "秒"
        )
        //临时存储后通过定时器再做上报
        setRunTimeValueMMKV(savedRunTime)
    }

    /**
     * 发起上报后调用此方法，重置一下临时累计时长的变量，然后开启新的一轮时长记录
     */
    fun reportResultResetTempTime() {
        tempIntervalTotalTime = 0
    }

    /**
     * 获取当前可以上报的时长, 单位：毫秒
     */
    fun getLastRunningTime(): Long {
        //仍在前台时先结算当前时长
        if (foregroundActivityCount > 0) {
            // Restarts the span so the time just saved is not counted again.
            saveAtTime()
            appStartTime = System.currentTimeMillis()
        }
        // On a new server day the stored value has just been zeroed, so 0 is returned and the
        // earlier day's time is not reported.
        return if (checkRunTimeNewDay()) {
            0L
        } else getRunTimeValueMMKV()
    }

    private fun checkRunTimeNewDay(): Boolean {
        val serverGmtDate = getServerGmtDate()
        val lastReportRunTimeKey: String = getRunTimeKeyMMKV()
        // An empty stored key, such as on first use for this user, is handled like a date change.
        if (TextUtils.isEmpty(lastReportRunTimeKey) || serverGmtDate != lastReportRunTimeKey) {
            LogUtils.i(
                TAG,
                "-----------------【校准标记时间:$serverGmtDate】------------------"
            )
            setRunTimeKeyMMKV(serverGmtDate)
            setRunTimeValueMMKV(0)
            return true
        }
        return false
    }

    /**
     * Each user id gets its own preferences file, so the stored values and date key are kept per
     * user.
     */
    private fun getKeyByUserId(): String {
        return "app_run_time_" + userInfoManager().getIntUid()
    }

    /**
     * 获取上次上报的标记时间
     */
    private fun getRunTimeKeyMMKV(): String {
        return SPUtils.getInstance(getKeyByUserId()).getString("report_runtime_key")
    }

    /**
     * 设置标记时间
     */
    private fun setRunTimeKeyMMKV(runTimeKey: String) {
        SPUtils.getInstance(getKeyByUserId()).put("report_runtime_key", runTimeKey)
    }

    /**
     * 获取上次存储的时间
     */
    private fun getRunTimeValueMMKV(): Long {
        return SPUtils.getInstance(getKeyByUserId()).getLong("report_runtime_value_key", 0)
    }

    /**
     * 设置时间
     */
    fun setRunTimeValueMMKV(runTimeValue: Long) {
        SPUtils.getInstance(getKeyByUserId()).put("report_runtime_value_key", runTimeValue)
    }

    fun setLastRunTimeTotalMMKV(lastRunTimeTotal: Long) {
        SPUtils.getInstance(getKeyByUserId()).put("last_runtime_total", lastRunTimeTotal)
    }

    fun getLastRunTimeTotalMMKV(): Long {
        return SPUtils.getInstance(getKeyByUserId()).getLong("last_runtime_total", 0)
    }

    /**
     * 获取当前服务器标准时间
     */
    private fun getServerGmtDate(): String {
        // Stored server time converted into a yyyy-MM-dd string, which serves as the day key.
        return TimeUtils.getConverGMTDate(
            SPUtils.getInstance("app_run_time").getString("gmt_date"),
            "yyyy-MM-dd"
        )
    }

    fun uploadRunTime() {
        // Runs first, before the login check, so the pending span is settled even when nothing is
        // sent.
        val runTime = get().getLastRunningTime()
        var formatStr: String? = null
        LogUtils.i(TAG, "->")
        LogUtils.i(TAG, "间隔" + get().getIntervalValue() + "秒钟~")
        if (!userInfoManager().isLogin()) {
            formatStr = "未登录,不上报"
            LogUtils.i(TAG, formatStr)
            return
        }

        // runTime is in millis; 1,000 ms or less is not sent.
        if (runTime <= 1000) {
            formatStr = "运行时长小于1秒,不上报"
            LogUtils.i(TAG, formatStr)
            return
        }
        val totalTime = get().getLastRunTimeTotalMMKV()
        // Example: runTime 95,400 ms gives this_time 95, the integer seconds. total_time is the
        // last server total plus 95.
        val thisTime = runTime / 1000
        formatStr = "本次运行时长："
        LogUtils.i(
            TAG,
            "接口上报-->" + formatStr.toString() + thisTime + "秒"
        )
        val params: MutableMap<String, Any> = HashMap()
        params["this_time"] = thisTime
        params["total_time"] = totalTime + thisTime
        HttpUtils.post(
            BaseApp.context,
            "growup/v1/activeonlinetime",
            JsonUtils.getJsonParams(params),
            object : ResponseListener {
                override fun onSuccess(url: String?, result: String?, vararg extra: Any) {
                    // The reported span is taken off the stored value and the server total saved
                    // only when data is present. On failure the value stays and is sent again.
                    if (url!!.endsWith("growup/v1/activeonlinetime")) {
                        val resultModel =
                            JsonUtils.fromResultJson<RuntimeResponseModel>(result, RuntimeResponseModel::class.java)
                        val data = resultModel.data
                        if (data != null) {
                            LogUtils.i(
                                TAG,
                                url.toString() + " onSuccess()-> TotalTime:" + data.total_time
                            )
                            get().setRunTimeValueMMKV((get().getRunTimeValueMMKV() - runTime).coerceAtLeast(0))
                            get().setLastRunTimeTotalMMKV(data.total_time)
                        }
                    }
                }

                override fun onFailure(
                    url: String?, errorCode: String?,
                    error: String?, result: String?, vararg extra: Any
                ) {
                    LogUtils.i(TAG, url.toString() + " onFailure()")
                    ErrorUtil.handleError(BaseApp.context, url, errorCode, error)
                }
            })
        get().reportResultResetTempTime()
    }


    //endregion

    val pendingIntentFlag: Int
        get() = if (BuildCompat.isAtLeastS()) {
            // Android 12 and later require a mutability flag, so the immutable flag is used there.
            PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
}
