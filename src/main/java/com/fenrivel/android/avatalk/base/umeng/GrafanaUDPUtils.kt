/*
 * Builds records as strings in InfluxDB line-protocol style. initBaseGrafanaData creates the
 * buffer with the measurement name and the device and user tags. initSendGrafanaData or
 * initSendAgoraGrafanaData must then be called on that same buffer to add event tags, the c=1
 * field and optional fields. All context comes from the grafanaData field, which starts as
 * BaseApp.grafanaData; when it is null, those tags and fields are left out. canReportInfluxdb
 * reads a local switch from SPUtils.
 */
package com.fenrivel.android.avatalk.base.umeng

import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils

class GrafanaUDPUtils constructor() {

    private val host = "metrics.example"
    private val port = 8094
    private val dbEvent = "app_android_event"
    private val dbNet = "app_android_net_succ"
    private val dbNetSys = "app_android_net_err"
    private val dbAgoraRtc = "app_agora_rtc"
    private val dbOpen = "app_android_open_app" //打开app
    private val dbAlive = "app_android_alive" //在线时长

    /**
     * Read each time a record is built, so a setter call affects every record built afterwards.
     */
    private var grafanaData: GrafanaData? = null

    fun setGrafanaData(grafanaData: GrafanaData) {
        this.grafanaData = grafanaData
    }

    /**
     * Delegating to this() runs the init block first, so the BaseApp value is loaded and then
     * overwritten by the argument, even when the argument is null.
     */
    public constructor(grafanaData: GrafanaData?) : this() {
        this.grafanaData = grafanaData
    }

    init {
        this.grafanaData = BaseApp.grafanaData
    }

    /**
     * Starts a record with the measurement name and appends each non-empty context value as a
     * ,key=value tag; only device_mode goes through escapeTag. Example: db app_android_event with
     * os_v 13, uid 42 and userSex 0 gives app_android_event,os_v=13,uid=42.
     */
    private fun initBaseGrafanaData(db: String): StringBuffer {
        val sb = StringBuffer()
        sb.append(db)
        grafanaData?.let {
            if (!it.os_v.isNullOrEmpty()) {
                sb.append(",os_v=")
                sb.append(it.os_v)
            }

            if (!it.device_mode.isNullOrEmpty()) {
                sb.append(",device_mode=")
                sb.append(escapeTag(it.device_mode))
            }

            if (!it.app_v.isNullOrEmpty()) {
                sb.append(",app_v=")
                sb.append(it.app_v)
            }

            //uid
            if (!it.uid.isNullOrEmpty()) {
                sb.append(",uid=")
                sb.append(it.uid)
            }

            //性别
            if (it.userSex!! > 0) {
                sb.append(",gender=")
                sb.append(it.userSex)
            }
            //语言
            if (!it.lang.isNullOrEmpty()) {
                sb.append(",lang=")
                sb.append(it.lang)
            }
            //时区
            if (!it.timezone.isNullOrEmpty()) {
                sb.append(",timezone=")
                sb.append(it.timezone)
            }

        }
        return sb
    }

    /**
     * Continues a buffer from initBaseGrafanaData: event, uri, code and msg become tags, then
     * fields follow the space. A null or non-positive run time or alive value is left out.
     */
    private fun initSendGrafanaData(
        sb: StringBuffer,
        url: String? = null,
        event: String? = null,
        state: Int? = -1,
        code: String? = null,
        msg: String? = null,
        timeTakenInMillis: Long? = 0,
        alive: Long? = -1
    ): String {
        if (!event.isNullOrEmpty()) {
            sb.append(",event=")
            sb.append(event)
        }

        //url
        if (!url.isNullOrEmpty()) {
            sb.append(",uri=")
            val start = url.lastIndexOf(".com/")
            val result = url.substring(if (start > 0) start + 4 else 0)
            sb.append(result)
        }

        //code
        if (!code.isNullOrEmpty()) {
            sb.append(",code=")
            sb.append(code)
        }

        //msg
        if (!msg.isNullOrEmpty()) {
            sb.append(",msg=")
            sb.append(escapeTag(msg))
        }

        //c
        sb.append(" c=1")

        //耗时
        if (timeTakenInMillis != null && timeTakenInMillis > 0) {
            sb.append(",run_time=")
            sb.append(timeTakenInMillis)
        }
        //在线时长
        if (alive != null && alive > 0) {
            sb.append(",alive=")
            sb.append(alive)
        }


        grafanaData?.let {
            //经度
            if (!it.lng.isNullOrEmpty()) {
                sb.append(",lng=")
                sb.append(it.lng)
            }
            //纬度
            if (!it.lat.isNullOrEmpty()) {
                sb.append(",lat=")
                sb.append(it.lat)
            }
            //geohash
            if (!it.geohash.isNullOrEmpty()) {
                sb.append(",geohash=")
                // geohash is written quoted, as a string field, while lng and lat are appended
                // unquoted.
                sb.append("\"" + it.geohash + "\"")
            }
        }

        return sb.toString()
    }

    /**
     * Backslash-escapes commas, equals signs and spaces, so Pixel 7,Pro becomes Pixel\ 7\,Pro;
     * null becomes an empty string.
     */
    private fun escapeTag(value: String?): String =
        value.orEmpty().replace(",", "\\,").replace("=", "\\=").replace(" ", "\\ ")

    /**
     * Here -1 means absent, so 0 is still written. remoteUid, state, reason, elapsed and quality
     * are all tags in this variant because they come before the c=1 field.
     */
    private fun initSendAgoraGrafanaData(
        sb: StringBuffer,
        event: String? = null,
        remoteUid: Int? = -1,
        state: Int? = -1,
        reason: Int? = -1,
        elapsed: Int? = -1,
        quality: Int? = -1
    ): String {
        if (!event.isNullOrEmpty()) {
            sb.append(",event=")
            sb.append(event)
        }

        if (remoteUid != null && remoteUid > -1) {
            sb.append(",remoteUid=")
            sb.append(remoteUid)
        }

        if (state != null && state > -1) {
            sb.append(",state=")
            sb.append(state)
        }
        if (reason != null && reason > -1) {
            sb.append(",reason=")
            sb.append(reason)
        }

        //耗时
        if (elapsed != null && elapsed > -1) {
            sb.append(",elapsed=")
            sb.append(elapsed)
        }

        //quality
        if (quality != null && quality > -1) {
            sb.append(",quality=")
            sb.append(quality)
        }

        //c
        sb.append(" c=1")

        grafanaData?.let {
            //经度
            if (!it.lng.isNullOrEmpty()) {
                sb.append(",lng=")
                sb.append(it.lng)
            }
            //纬度
            if (!it.lat.isNullOrEmpty()) {
                sb.append(",lat=")
                sb.append(it.lat)
            }
            //geohash
            if (!it.geohash.isNullOrEmpty()) {
                sb.append(",geohash=")
                sb.append("\"" + it.geohash + "\"")
            }
        }

        return sb.toString()
    }


    /**
     * 本地开关
     */
    public fun canReportInfluxdb(): Boolean {
        // A missing key defaults to 1, so reporting stays on unless the stored value is anything
        // other than 1.
        val isReportInfluxdb = SPUtils.getInstance().getInt("is_report_influxdb", 1)
        LogUtils.d("$isReportInfluxdb=$isReportInfluxdb")
        return isReportInfluxdb == 1
    }

    /**
     * ApI error
     */
    public fun onRequestErrEvent(url: String?, errCode: String?, errMessage: String?) {
    }

    /**
     * ApI sucess
     */
    public fun onRequestTimeTakenEvent(
        url: String?,
        code: Int?,
        msg: String?,
        timeTakenInMillis: Long?
    ) {
    }


    public fun onGrafanaEvent(event: String) {
    }

    /**
     * 在线时长
     */
    public fun onAppAliveEvent(alive: Long? = -1) {
    }


    /**
     * agoraRTC
     */
    public fun onAgoraRTCEvent(
        event: String,
        remoteUid: Int? = -1,
        state: Int? = -1,
        reason: Int? = -1,
        elapsed: Int? = -1,
        quality: Int? = -1
    ) {
    }

    /**
     * 打开app事件
     */
    public fun onOpenAppEvent() {
    }


}
