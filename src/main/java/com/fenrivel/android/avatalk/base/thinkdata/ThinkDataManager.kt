/*
 * Wraps the ThinkingData analytics SDK as a lazily created singleton that sets up tracking, sends
 * events and user properties, and keeps event times aligned with a cached server clock.
 * Construction starts a main-thread coroutine that builds the SDK, calibrates it by NTP, turns on
 * auto-tracking and registers a dynamic-property tracker. Every SDK call goes through the nullable
 * mThinkingAnalyticsSDK, so calls made before that coroutine has run send nothing. The onEvent,
 * onTimeEvent and userSet family pass through a shared 500 ms de-duplication map. Server time
 * comes from a cached GMT date string and a stored remote-minus-local offset in SPUtils.
 */
package com.fenrivel.android.avatalk.base.thinkdata

import cn.thinkingdata.android.TDConfig
import cn.thinkingdata.android.TDFirstEvent
import cn.thinkingdata.android.ThinkingAnalyticsSDK

import com.fenrivel.android.avatalk.base.activity.ActivityManage
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.logd
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.model_library.config.CommConfig

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

/**
 * TA 数据统计封装类
 * userSet()                    ：可以是新增用户的属性，如果是已有用户的画像数据更新。
 * userSetOnce()                ：只有首次使用会记录的属性状态，如第一次注册app的用户和渠道信息。
 *
 * onTimeEvent()                ：onEvent 前可以选择性调用 onTimeEvent。onTimeEvent 表示计时开始。onEvent 表示计时结束并上传。
 * onEvent()                    ：为自定义事件埋点。核心数据是事件名，用来描述用户的行为。
 */
class ThinkDataManager private constructor() {
    /**
     * Server time most recently passed to calibrateTime; adjustTime compares against it so the SDK
     * is recalibrated only after a jump of more than a minute.
     */
    var lastServerCachedTime = 0L
    /**
     * Filled in by the caller; it receives an empty JSONObject to add common properties to each
     * time the dynamic tracker runs.
     */
    var onCommonPropertiesGet: ((JSONObject) -> Unit)? = null
    private var mThinkingAnalyticsSDK: ThinkingAnalyticsSDK? = null
    /**
     * Holds at most one key after each accepted call, shared by triggerCallback and
     * triggerOnlyEventMapsCallback, so a user-property call also resets event de-duplication.
     */
    val mapEventTime: HashMap<String, Long> = HashMap()
    var enableAutoTrack: Boolean = false

    init {
        initTASDK()
    }

    /**
     * Formats the cached server time with the device's default time zone, since no zone is set
     * here; with no cached time it formats epoch zero.
     */
    fun currentDateTimeForLastLogin(): String {
        val date = Date(getServerCachedTime())
        val locale = Locale.US
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale)
        return formatter.format(date)
    }

    private fun initTASDK() {
        LogUtils.d(TAG, "init ThinkData appid : $TA_APP_ID ")

        GlobalScope.launch(Dispatchers.Main) {

            val config =
                TDConfig.getInstance(BaseApp.context, TA_APP_ID, TA_SERVER_URL)
            // 设置是否允许查看 log日志
            ThinkingAnalyticsSDK.enableTrackLog(false)
            // 设置默认时区
            config.setDefaultTimeZone(TimeZone.getTimeZone("GMT+0:00"))
            // Only after this assignment do the public methods reach the SDK.
            mThinkingAnalyticsSDK = ThinkingAnalyticsSDK.sharedInstance(config)

            // 校准时间
            calibrateTimeWithNtp()

            // Runs after the SDK exists, so the foreground check happens once at start-up; if the
            // app is not yet in front, enableAutoTrack must be called again later.
            enableAutoTrack()
            initDynamicData()
        }

    }

    private fun initDynamicData() {
        // Each time the SDK asks for dynamic properties, the clock is first recalibrated if the
        // cached server time moved, then the callback adds common fields.
        mThinkingAnalyticsSDK?.setDynamicSuperPropertiesTracker {
            adjustTime()
            val jsonObject = JSONObject()
            onCommonPropertiesGet?.invoke(jsonObject)
            jsonObject
        }
    }


    fun enableAutoTrack() {
        LogUtils.d(TAG, "init ThinkData enableAutoTrack：${ActivityManage.getInstance().isRunningForeground(BaseApp.context)}")
        // Auto-tracking and the enableAutoTrack flag are set only while the app is in the
        // foreground; otherwise nothing changes.
        if (ActivityManage.getInstance().isRunningForeground(BaseApp.context)) {
            mThinkingAnalyticsSDK?.enableAutoTrack(enableAutoParams())
            enableAutoTrack = true
        }
    }

    private fun enableAutoParams(): List<ThinkingAnalyticsSDK.AutoTrackEventType> {
        val autoParams: MutableList<ThinkingAnalyticsSDK.AutoTrackEventType> = mutableListOf()
        autoParams.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_INSTALL)
        autoParams.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_START)
        autoParams.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_END)
        autoParams.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_CLICK)
        autoParams.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_CRASH)
        return autoParams
    }

    fun userSetMutableMap(eventMaps: Map<String, Any>) {
        triggerOnlyEventMapsCallback(eventMaps) {
            LogUtils.d(TAG, "userSet $eventMaps")
            mThinkingAnalyticsSDK?.user_set(mapToJson(eventMaps))
        }
    }

    fun userSet(eventMaps: Map<String, Any>? = null) {
        triggerOnlyEventMapsCallback(eventMaps) {
            LogUtils.d(TAG, "userSet $eventMaps")
            mThinkingAnalyticsSDK?.user_set(mapToJson(eventMaps))
        }
    }

    fun userSetOnce(eventMaps: Map<String, Any>? = null) {
        triggerOnlyEventMapsCallback(eventMaps) {
            LogUtils.d(TAG, "userSetOnce $eventMaps")
            mThinkingAnalyticsSDK?.user_setOnce(mapToJson(eventMaps))
        }
    }

    fun onTimeEvent(event: String?) {
        triggerCallback(event) {
            LogUtils.d(TAG, "onTimeEvent $event")
            mThinkingAnalyticsSDK?.timeEvent(event)
        }
    }

    fun onEvent(event: String?) {
        triggerCallback(event) {
            LogUtils.d(TAG, "onEvent $event")
            mThinkingAnalyticsSDK?.track(event)
        }
    }


    fun onEvent(event: String?, eventMaps: Map<String, Any?>? = null) {
        triggerCallback(event, eventMaps) {
            LogUtils.d(TAG, "onEvent $event $eventMaps")
            mThinkingAnalyticsSDK?.track(event, mapToJson(eventMaps))
        }
    }


    /**
     * Unlike onEvent, this skips de-duplication; a JSON string that fails to parse is logged and
     * the event is dropped, while an empty string sends the bare event.
     */
    fun tract(event: String? = "", json: String? = "") {
        LogUtils.d(TAG, "tract $event $json")
        if (!event.isNullOrEmpty()) {
            if (!json.isNullOrEmpty()) {
                runCatching {
                    mThinkingAnalyticsSDK?.track(event, JSONObject(json))
                }.onFailure {
                    LogUtils.e(TAG, "tract onFailure $it $event $json")
                }
            } else {
                mThinkingAnalyticsSDK?.track(event)
            }
        }
    }

    private fun triggerCallback(
        event: String?,
        eventMaps: Map<String, Any?>? = null,
        callback: () -> Unit
    ) {
        // The key joins the event name with the map's toString, e.g. "buy" and {id=1} give
        // "buy{id=1}", so the same name with different properties is not treated as a repeat.
        val key = if (eventMaps != null) {
            event + "$eventMaps"
        } else event
        if (!key.isNullOrBlank()) {
            if (mapEventTime.containsKey(key)) {
                val preTime = mapEventTime[key] ?: 0L
                if (abs(System.currentTimeMillis() - preTime) > duration) {
                    // The map is cleared on every call that fires, so only the latest key is
                    // remembered. After A, B, A all three fire, and once a repeat fires here its
                    // time is stored again, so an identical call within duration is dropped.
                    mapEventTime.clear()
                    mapEventTime[key] = System.currentTimeMillis()
                    callback.invoke()
                }
            } else {
                // A key not seen before always fires and becomes the only remembered key.
                mapEventTime.clear()
                mapEventTime[key] = System.currentTimeMillis()
                callback.invoke()
            }
        }
    }

    private fun triggerOnlyEventMapsCallback(
        eventMaps: Map<String, Any>? = null,
        callback: () -> Unit
    ) {
        // A null map sends nothing, so userSet() with its default argument is a no-op.
        eventMaps?:return

        val key = eventMaps.toString()
        if (mapEventTime.containsKey(key)) {
            val preTime = mapEventTime[key] ?: 0L
            // Example: the same map sent at 0 ms and 300 ms fires once; sent again at 600 ms it
            // fires, since 600 exceeds duration.
            if (abs(System.currentTimeMillis() - preTime) > duration) {
                mapEventTime.clear()
                mapEventTime[key] = System.currentTimeMillis()
                callback.invoke()
            }
        } else {
            mapEventTime.clear()
            mapEventTime[key] = System.currentTimeMillis()
            callback.invoke()
        }

    }

    /**
     * Null and empty maps both yield an empty JSONObject; a key whose value put rejects is
     * skipped, and the rest are still copied.
     */
    fun mapToJson(map: Map<String, Any?>?): JSONObject {
        val jsonObject = JSONObject()
        if (null == map) {
            return jsonObject
        }
        if (!map.isEmpty()) {
            for (key in map.keys) {
                try {
                    jsonObject.put(key, map[key])
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
        return jsonObject
    }

    /**
     * 校准时间
     */
    private fun calibrateTime(calibrateTime: Long) {
        ThinkingAnalyticsSDK.calibrateTime(calibrateTime)
    }

    private fun calibrateTimeWithNtp() {
        ThinkingAnalyticsSDK.calibrateTimeWithNtp("time.apple.com")
    }

    fun adjustTime() {
        val serverCachedTime = getServerCachedTime()

        // Zero means no cached date or one that failed to parse, so no calibration is attempted.
        if (serverCachedTime == 0L)
            return

        // Example: with last 0 and a cached time of 5,000,000 ms the SDK is calibrated; a later
        // cached time of 5,030,000 ms differs by only 30 s and is ignored.
        if ((abs(lastServerCachedTime - serverCachedTime) > adjustTimeDuration)) {
            LogUtils.d(TAG, "adjustTime $serverCachedTime")
            calibrateTime(serverCachedTime)
            lastServerCachedTime = serverCachedTime
        }
    }

    fun saveRemoteDiffTime(remoteTime: String) {
        val remoteDate = Date(remoteTime)
        // Stores remote minus local milliseconds, positive when the server is ahead; getRealTimeSt
        // adds it back to the local clock.
        val diffRemoteTime = remoteDate.time - System.currentTimeMillis()

        SPUtils.getInstance("remote-time").put("remote-diff-time", diffRemoteTime)
    }

    fun getRealTimeSt(): Long {
        val diffTime = SPUtils.getInstance("remote-time").getLong("remote-diff-time")
        val t = BigDecimal(System.currentTimeMillis() + diffTime)
        // Converts to whole seconds with half-up rounding: 12,345,499 ms gives 12,345 and
        // 12,345,500 ms gives 12,346.
        val timeSt = t.divide(BigDecimal("1000"), 0, BigDecimal.ROUND_HALF_UP).toLong()
        return timeSt
    }


    /**
     * 获取缓存的服务器时间
     */
    fun getServerCachedTime(): Long {
        val gmt_date_str: String = SPUtils.getInstance("app_run_time").getString("gmt_date")
        // Parses an HTTP-style date such as "Mon, 01 Jan 2024 00:00:00 GMT" in GMT; a missing or
        // malformed string makes the block fail and returns 0.
        val format = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.ENGLISH)
        return runCatching {
            format.timeZone = TimeZone.getTimeZone("GMT+0:00")
            format.parse(gmt_date_str).time
        }.getOrDefault(0L)
    }

    companion object {
        /**
         * Renames the property getter so it does not clash with the getInstance function below in
         * Java callers.
         */
        @get:JvmName("lazyInstance")
        val instance: ThinkDataManager by lazy { ThinkDataManager() }

        @JvmStatic
        fun getInstance(): ThinkDataManager = instance
        const val duration: Int = 500
        const val adjustTimeDuration: Int = 60 * 1000

        /**
         * Read once by initTASDK when the singleton is first built, so changing it afterwards does
         * not affect the running SDK.
         */
        var TA_APP_ID = CommConfig.THINK_DATA_APP_ID
        var TA_SERVER_URL = "https://ta.collector.example"


        var TAG = "ThinkDataManager="
    }


    /**
     * 设置用户id
     */
    fun login(uid: String?) {
        // A null uid returns early, so nothing is logged and any existing login stays in place.
        uid ?: return
        mThinkingAnalyticsSDK?.login(uid)
        "ThinkingData login uid:$uid".logd(TAG)
    }

    /**
     * 用户登出
     */
    fun logout() {
        mThinkingAnalyticsSDK?.logout()
        "ThinkingData logout".logd(TAG)
    }


    /**
     * 获取访客ID
     */
    val distinctId: String
        get() = mThinkingAnalyticsSDK?.let {
            // Returns an empty string while the SDK has not been set up yet.
            it.distinctId
        } ?: ""

    /**
     * 首次触发归因事件
     */
    fun trackFirstEvent(firstEvent: TDFirstEvent) {
        mThinkingAnalyticsSDK?.track(firstEvent)
    }


    fun getDeviceId(): String? {
        return mThinkingAnalyticsSDK?.deviceId
    }

    /**
     * size is treated as bytes: size 204800 with duration 100 gives "200KB" and "2048KB/s", bytes
     * per millisecond being close to KB per second; duration is raised to at least 1 so zero does
     * not divide.
     */
    fun imgLoadReport(url: String, size: Long, duration: Long) {
        val params = hashMapOf(
            "url" to url,
            "size" to "${size / 1024}KB",
            "total_time" to "$duration ms",
            "speed" to "${size / duration.coerceAtLeast(1L)}KB/s"
        )
        LogUtils.d("image_load_event", "$params")
        // This event bypasses de-duplication, so each image load is tracked.
        mThinkingAnalyticsSDK?.track("img_load", mapToJson(params))

    }
}
