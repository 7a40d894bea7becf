/*
 * Tracks how long the app stays in the foreground from Activity lifecycle callbacks, using a count
 * of started activities plus flags that mark the switch between background and foreground. Time
 * since appStartTime is flushed by saveAtTime into per-user SPUtils storage. The stored value is
 * capped per report cycle and cleared when the cached server GMT date changes. Entering the
 * foreground reports at once, arms a wakeup alarm for AppRunTimeAlarmReceiver after the interval
 * and requests a token refresh. Leaving the foreground cancels that alarm. uploadRunTime posts the
 * stored time and, on success, subtracts what was sent and keeps the server's total.
 */
package com.fenrivel.android.avatalk.work

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import android.os.SystemClock
import android.text.TextUtils
import androidx.core.os.BuildCompat
import com.fenrivel.android.avatalk.app.WecoModule
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.http.HttpUtils
import com.fenrivel.android.avatalk.http.ResponseListener
import com.fenrivel.android.avatalk.model.party.RuntimeResponseModel
import com.fenrivel.android.avatalk.mvvm.audio.manager.AudioPlayedRecordHelper
import com.fenrivel.android.avatalk.mvvm.login.LoginManager
import com.fenrivel.android.common.receiver.AppRunTimeAlarmReceiver
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.ErrorUtil
import com.fenrivel.android.avatalk.utils.TimeUtils

/**
 * 单例对象：应用运行时长管理
 */
class AppRunTimeManager private constructor() {
    companion object {
        private var instance: AppRunTimeManager? = null
        /**
         * Creates the instance on the first call, so get() can unwrap it with !!.
         */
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

    //日志标记
    private val TAG = "RunTime_Service"

    //上次检查时长的时间
    var lastCheckTime: Long = 0
    /**
     * Counts started-but-not-stopped activities, except that a stop and restart caused by a
     * configuration change is left out of the count.
     */
    var foregroundActivityCount = 0
    /**
     * Set when an activity stops for a configuration change, so the next onActivityStarted skips
     * the increment that matches the skipped decrement.
     */
    var isChangingConfigActivity = false
    /**
     * Consumed in onActivityResumed only while the screen is interactive, so a resume with the
     * screen off leaves it pending for a later resume.
     */
    var willSwitchToForeground = false
    var isForegroundNow = false
    /**
     * Pause record of one activity instance, read and then cleared by addAppUseReduceTimeIfNeeded.
     */
    var lastPausedActivityName: String? = ""
    var lastPausedActivityHashCode = 0
    var lastPausedTime: Long = 0

    //App使用时长计算中，需减去短暂退后台的这部分时长
    var appUseReduceTime: Long = 0
    /**
     * Start of the interval not yet flushed; saveAtTime measures from here.
     */
    var appStartTime: Long = 0
    /**
     * Holds only the most recently flushed interval in milliseconds, not a running daily sum.
     */
    var runTimeThisDay: Long = 0

    //上报周期：间隔时间（秒）
    var intervalTime = 60L

    /**
     * A positive stored server_report_time overwrites intervalTime and stays there; zero or a
     * negative value keeps the previous value, 60 by default.
     */
    fun getIntervalValue(): Long {
        var serverValue: Long = SPUtils.getInstance("app_run_time").getLong(
            "server_report_time"
        )
        if (serverValue > 0) {
            intervalTime = serverValue
        }
        return intervalTime
    }

    //保存本次周期内的运行时长（最大时长=intervalTime）
    var tempIntervalTotalTime: Long = 0

    /**
     * 发送App前后台运行状态广播
     */
    private fun sendAppRunStats(isRun: Boolean) {
        LogUtils.i(TAG, "发送广播：$isRun")
        // setPackage limits delivery to receivers inside this app.
        val innerIntent = Intent("com.meas.APP_RUN_STATS")
        innerIntent.setPackage(BaseApp.context.packageName)
        innerIntent.putExtra("APP_RUN", isRun)
        BaseApp.context.sendBroadcast(innerIntent)
    }

    /**
     * Resets the cycle counter so the immediate upload starts a fresh cap; an exception in the
     * upload skips the alarm and the token refresh and is only logged.
     */
    private fun startRunTimeService() {
        tempIntervalTotalTime = 0
        try {
            //立即上报
            get().uploadRunTime()
            //启动定时上报任务
            get().startAlarmTask()
            //App回到前台时，顺带检查下登录Token是否要刷新
            LoginManager.getInstance().requestRefreshToken()
        } catch ( e: Throwable) {
            LogUtils.printStackTrace(e)
        }
    }

    fun stopRunTimeService() {
        canelAlarmTask()
        tempIntervalTotalTime = 0
    }

    /**************************【本地定时任务】 */
    fun startAlarmTask() {
        val context = WecoModule.instance
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Uses elapsedRealtime, so wall-clock changes don't move the alarm; an interval of 60
        // seconds fires 60 000 ms from now, and set schedules a single firing.
        val nextTime: Long = SystemClock.elapsedRealtime() + get().getIntervalValue() * 1000
        val intent = Intent(context, AppRunTimeAlarmReceiver::class.java)
        // Request code 0 with the same receiver intent lets canelAlarmTask rebuild a matching
        // PendingIntent to cancel.
        val sender = PendingIntent.getBroadcast(
            context, 0, intent, getPendingIntentFlag()
        )
        alarmManager[AlarmManager.ELAPSED_REALTIME_WAKEUP, nextTime] = sender
    }

    fun canelAlarmTask() {
        val context = WecoModule.instance
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val sender = PendingIntent.getBroadcast(
            context, 0,
            Intent(context, AppRunTimeAlarmReceiver::class.java), getPendingIntentFlag()
        )
        alarmManager.cancel(sender)
    }

    /**
     * Already in the foreground: flush the time so far before appStartTime restarts below. Coming
     * from the background: appStartTime restarts, so background time is never counted.
     */
    fun onActivityStarted(activity: Activity) {
        if (foregroundActivityCount == 0 || !isForegroundNow) {
            willSwitchToForeground = true
        } else {
            saveAtTime()
        }

        appStartTime = System.currentTimeMillis()

        // A configuration-change restart returns before the increment, pairing with the decrement
        // skipped in onActivityStopped.
        if (isChangingConfigActivity) {
            isChangingConfigActivity = false
            return
        }
        foregroundActivityCount++
    }

    fun onActivityResumed(activity: Activity) {
        lastCheckTime = System.currentTimeMillis()
        addAppUseReduceTimeIfNeeded(activity)

        if (willSwitchToForeground && isInteractive(activity)) {
            isForegroundNow = true
            LogUtils.i(TAG, "App切换到前台~")
            startRunTimeService()
            sendAppRunStats(true)
        }

        if (isForegroundNow) {
            willSwitchToForeground = false
        }
    }

    /**
     * getLastRunningTime flushes and returns the stored total; 75 000 ms gives 75 > 70 and
     * reports, while 70 999 ms gives 70 and waits.
     */
    fun onActivityPaused(activity: Activity) {
        lastPausedActivityName = getActivityName(activity)
        lastPausedActivityHashCode = activity.hashCode()
        lastPausedTime = System.currentTimeMillis()
        val getReportTimes = getLastRunningTime()
        LogUtils.i(TAG, "页面切换->待上报时长:" + getReportTimes / 1000 + "秒")
        if (getReportTimes / 1000 > 70) {
            LogUtils.i(TAG, "页面切换->上报~")
            get().uploadRunTime()
        }

        //保存语音播放进度记录
        AudioPlayedRecordHelper.savePlayedProcessRecord()
        //保存最后播放的语音
        AudioPlayedRecordHelper.saveLastPlayed()
    }

    fun onActivityStopped(activity: Activity) {
        addAppUseReduceTimeIfNeeded(activity)

        // Returns before the decrement so the rotating activity is not treated as leaving.
        if (activity.isChangingConfigurations) {
            isChangingConfigActivity = true
            return
        }
        foregroundActivityCount--

        if (foregroundActivityCount == 0) {
            isForegroundNow = false
            LogUtils.i(TAG, "App切换到后台")
            stopRunTimeService()
            saveAtTime()

            //发送App已切换到后台的广播
            sendAppRunStats(false)
        }
    }

    /**
     * An activity destroyed while others are still started flushes its time and restarts the
     * interval.
     */
    fun onActivityDestroyed(activity: Activity) {
        if (foregroundActivityCount > 0) {
            saveAtTime()
            appStartTime = System.currentTimeMillis()
        }
    }

    fun onActivityPreDestroyed(activity: Activity) {
        //前台已没有Activity时，App即将被杀死
        if (foregroundActivityCount == 0) {
            LogUtils.i(TAG, "App即将被杀死")
            //保存语音播放进度记录
            AudioPlayedRecordHelper.savePlayedProcessRecord()
            //保存最后播放的语音
            AudioPlayedRecordHelper.saveLastPlayed()
        }
    }

    /**
     * Does not reset appStartTime itself; the other callers do so right after, and after
     * onActivityStopped the next onActivityStarted does.
     */
    fun saveAtTime() {
        runTimeThisDay = System.currentTimeMillis() - appStartTime
        lastCheckTime = System.currentTimeMillis()
        saveTodayRunTime(runTimeThisDay)
    }

    private fun getActivityName(activity: Activity): String {
        return activity.javaClass.simpleName
    }

    /**
     * Matches both the simple class name and hashCode of the paused instance; paused at 10 000 and
     * back at 12 500 adds 2 500, while an 800 ms gap adds nothing. The record is cleared on every
     * call, so each pause counts once.
     */
    private fun addAppUseReduceTimeIfNeeded(activity: Activity) {
        if (getActivityName(activity) == lastPausedActivityName
            && activity.hashCode() == lastPausedActivityHashCode
        ) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastPausedTime > 1000) {
                appUseReduceTime += (currentTime - lastPausedTime)
            }
        }
        lastPausedActivityHashCode = -1
        lastPausedActivityName = null
        lastPausedTime = 0L
    }

    /**
     * 判断设备当前是否处于可交互状态
     */
    private fun isInteractive(context: Context): Boolean {
        val powerManager =
            context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isInteractive
    }

    /**
     * 保存今日APP使用时长：未登录不计时
     */
    private fun saveTodayRunTime(runTime: Long) {
        // While logged out, the interval is discarded and timing restarts.
        if (!UserInfoManager.getInstance().isLogin()) {
            runTimeThisDay = 0
            appStartTime = System.currentTimeMillis()
            return
        }
        //一个上报周期内最多记录intervalTime时长
        tempIntervalTotalTime += runTime
        // tempIntervalTotalTime is in milliseconds and is compared in seconds. With an interval of
        // 60 and a sum of 65 000, the stored value is replaced by 60 000. With a sum of 45 000, a
        // runTime of 15 000 and 20 000 stored, the result is 35 000.
        var calTime = if (tempIntervalTotalTime / 1000 > intervalTime) {
            intervalTime * 1000
        } else {
            runTime + getRunTimeValueMMKV()
        }

        LogUtils.i(
            TAG,
            "本次使用总时长:" + runTime / 1000 + "秒,  累计：" + calTime / 1000 + "秒"
        )
        setRunTimeValueMMKV(calTime)
    }

    //每次上报后，必定会重置时长
    fun reportResultResetTempTime() {
        tempIntervalTotalTime = 0
    }

    /**
     * 获取当前真实连续使用时长
     */
    fun getLastRunningTime(): Long {
        // Flushes only while some activity is started, then restarts timing so the same time isn't
        // flushed twice.
        if (foregroundActivityCount > 0) {
            saveAtTime()
            //保存后重新开始计时
            appStartTime = System.currentTimeMillis()
        }

        // On a new day the stored value is cleared, including anything flushed just above, and 0
        // is returned.
        val needToResetTime = checkRunTimeNewDay()
        return if (needToResetTime) {
            0
        } else {
            getRunTimeValueMMKV()
        }
    }

    /**
     * 判断是否是新的一天，若是新的一天，则重置运行时间、更新KEY
     */
    private fun checkRunTimeNewDay(): Boolean {
        val gmtDate = getServerGmtDate()
        val cacheDate = getRunTimeKeyMMKV()
        // An empty cached key is treated as a new day.
        if (!TextUtils.isEmpty(cacheDate) && gmtDate == cacheDate) {
            return false
        }

        //当前是新一天
        LogUtils.i(TAG, "-----------------【校准标记时间:$gmtDate】------------------")
        setRunTimeKeyMMKV(gmtDate)
        setRunTimeValueMMKV(0)
        return true
    }

    /**
     * 根据当前登录用户id，生成不同的sp存储文件Key
     * 为了保证不同id登录时，运行时长相互不影响
     */
    private fun getKeyByUserId(): String {
        // The file name includes the user id, so each account keeps its own counters.
        return "app_run_time_" + UserInfoManager.getInstance().getIntUid()
    }

    //当前上报运行时长所属的日期标记（服务器GMT日期）
    private fun getRunTimeKeyMMKV(): String {
        return SPUtils.getInstance(getKeyByUserId())
            .getString("report_runtime_key")
    }

    private fun setRunTimeKeyMMKV(runTimeKey: String) {
        SPUtils.getInstance(getKeyByUserId()).put("report_runtime_key", runTimeKey)
    }

    //保存当前计时
    private fun getRunTimeValueMMKV(): Long {
        return SPUtils.getInstance(getKeyByUserId())
            .getLong("report_runtime_value_key", 0)
    }

    fun setRunTimeValueMMKV(runTimeValue: Long) {
        SPUtils.getInstance(getKeyByUserId())
            .put("report_runtime_value_key", runTimeValue)
    }

    //保存当前累加时长
    fun setLastRunTimeTotalMMKV(lastRunTimeTotal: Long) {
        SPUtils.getInstance(getKeyByUserId())
            .put("last_runtime_total", lastRunTimeTotal)
    }

    fun getLastRunTimeTotalMMKV(): Long {
        return SPUtils.getInstance(getKeyByUserId())
            .getLong("last_runtime_total", 0)
    }

    /**
     * 直接获取上一次服务器的GMT时间
     */
    private fun getServerGmtDate(): String {
        // Reads the last server date kept under app_run_time and normalizes it to yyyy-MM-dd for
        // comparison.
        val serverGmtDate: String = SPUtils.getInstance("app_run_time")
            .getString("gmt_date")
        return TimeUtils.getConverGMTDate(
            serverGmtDate,
            "yyyy-MM-dd"
        )
    }

    /**
     * 上报运行时长
     */
    fun uploadRunTime() {
        val getReportTimes = get().getLastRunningTime()
        LogUtils.i(TAG, "->")
        LogUtils.i(TAG, "间隔" + get().getIntervalValue() + "秒钟~")
        if (!UserInfoManager.getInstance().isLogin()) {
            LogUtils.i(TAG, "未登录,不上报")
            return
        }
        // 1 000 ms is skipped, while 1 001 ms is sent as 1 second because of integer division.
        if (getReportTimes <= 1000) {
            LogUtils.i(TAG, "运行时长小于1秒,不上报")
            return
        }
        val lastRunTimeTotalMMKV = get().getLastRunTimeTotalMMKV()
        val reportTime = getReportTimes / 1000
        LogUtils.i(
            TAG,
            "接口上报-->本次运行时长：" + reportTime + "秒"
        )
        val params: MutableMap<String, Any> = HashMap()
        params["this_time"] = reportTime
        // The new total is the last total the server confirmed plus this report.
        params["total_time"] = lastRunTimeTotalMMKV + reportTime
        HttpUtils.post(
            WecoModule.context,
            "growup/v1/activeonlinetime",
            JsonUtils.getJsonParams(params),
            object : ResponseListener {
                override fun onSuccess(url: String?, result: String?, vararg extra: Any) {
                    if (url!!.endsWith("growup/v1/activeonlinetime")) {
                        val runtimeResult = JsonUtils.fromResultJson<RuntimeResponseModel>(
                            result, RuntimeResponseModel::class.java
                        )
                        if (runtimeResult.data != null) {
                            LogUtils.i(
                                TAG, url + " onSuccess()-> TotalTime:"
                                        + runtimeResult.data.total_time
                            )
                            get().setRunTimeValueMMKV((get().getRunTimeValueMMKV() - getReportTimes).coerceAtLeast(0))
                            get().setLastRunTimeTotalMMKV(runtimeResult.data.total_time)
                        }
                    }
                }

                override fun onFailure(
                    url: String?, errorCode: String?,
                    error: String?, result: String?, vararg extra: Any
                ) {
                    LogUtils.i(TAG, "$url onFailure()")
                    ErrorUtil.handleError(
                        WecoModule.context, url, errorCode, error
                    )
                }
            })
        get().reportResultResetTempTime()
    }

    /**********************************【Android 12 PendingIntent适配】 */
    fun getPendingIntentFlag(): Int {
        // On Android 12 and later only FLAG_IMMUTABLE is passed; older versions use
        // FLAG_UPDATE_CURRENT.
        return if (BuildCompat.isAtLeastS()) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
    }
}
