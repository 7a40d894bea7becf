/*
 * Sets up the application module: it initializes key-value storage, dependency injection and file
 * logging, sets the base URLs, then queues a chain of startup tasks and fills shared device and
 * telemetry fields on BaseApp. One set of activity lifecycle callbacks reads the front-activity
 * count kept by ActivityManage to detect foreground and background transitions. On those
 * transitions it sends analytics user properties and telemetry open/alive events, notifies the
 * match manager, and switches launcher component states. The companion holds the BaseApp assigned
 * in onCreate, so context must not be read before onCreate runs. A process-wide game-coin-shortage
 * event leads to a recharge screen and a delayed toast.
 */
package com.fenrivel.android.avatalk.app

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ProcessLifecycleOwner
import com.fingerprintjs.android.fingerprint.Fingerprinter
import com.fingerprintjs.android.fingerprint.FingerprinterFactory
import com.fingerprintjs.android.fingerprint.signal_providers.StabilityLevel
import com.fenrivel.android.avatalk.agora.AgoraRTCManager
import com.fenrivel.android.avatalk.base.activity.ActivityManage
import com.fenrivel.android.avatalk.base.activity.AppManager
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.app.ModuleSource
import com.fenrivel.android.avatalk.base.ext.logd
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.manager.SvgaPlayManager
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.umeng.GrafanaUDPUtils
import com.fenrivel.android.avatalk.base.utils.AppUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.utils.TimeUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil
import com.fenrivel.android.avatalk.base.utils.security.SecurityCheckUtil
import com.fenrivel.android.avatalk.base.viewmodel.EventViewModel
import com.fenrivel.android.avatalk.launcherTask.InintDeviceFingerprinterTask
import com.fenrivel.android.avatalk.launcherTask.InitAgoraTask
import com.fenrivel.android.avatalk.launcherTask.InitAppConfigTask
import com.fenrivel.android.avatalk.launcherTask.InitAppsFlyerTask
import com.fenrivel.android.avatalk.launcherTask.InitBuglyTask
import com.fenrivel.android.avatalk.launcherTask.InitCockroachTask
import com.fenrivel.android.avatalk.launcherTask.InitFaceBookTask
import com.fenrivel.android.avatalk.launcherTask.InitFloatingDraggerViewTask
import com.fenrivel.android.avatalk.launcherTask.InitFlutterTask
import com.fenrivel.android.avatalk.launcherTask.InitGiftAnimationHelperTask
import com.fenrivel.android.avatalk.launcherTask.InitIMTask
import com.fenrivel.android.avatalk.launcherTask.InitLanguageUtilTask
import com.fenrivel.android.avatalk.launcherTask.InitLocationTask
import com.fenrivel.android.avatalk.launcherTask.InitNetListenerTask
import com.fenrivel.android.avatalk.launcherTask.InitNetworkingTask
import com.fenrivel.android.avatalk.launcherTask.InitOssTask
import com.fenrivel.android.avatalk.launcherTask.InitPushTask
import com.fenrivel.android.avatalk.launcherTask.InitSmartRrefreshTask
import com.fenrivel.android.avatalk.launcherTask.InitThinkingDataAnalyticsTask
import com.fenrivel.android.avatalk.launcherTask.InitVipViewTask
import com.fenrivel.android.avatalk.launcherTask.PollingLogTask
import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel
import com.fenrivel.android.avatalk.mvvm.hall.manager.GameMatchManager
import com.fenrivel.android.avatalk.ui.chatroom.gift.GiftAnimationHelper
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.ActivityUtils
import com.fenrivel.android.avatalk.utils.AppJumpHelper
import com.fenrivel.android.avatalk.utils.ClipboardHelper
import com.fenrivel.android.avatalk.base.utils.DeviceUtils
import com.fenrivel.android.avatalk.utils.NotificationUtil
import com.fenrivel.android.avatalk.utils.StringUtils
import com.fenrivel.android.avatalk.view.FloatingDraggerView
import com.fenrivel.android.avatalk.work.AppRunTimeManager
import com.fenrivel.android.game_common.router.RouterCenter
import com.fenrivel.android.launchstarter.TaskDispatcher
import com.fenrivel.android.sud.GamePlayActivity
import com.tencent.mars.xlog.Log
import com.tencent.mars.xlog.Xlog
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.context.loadKoinModules
import unnamed.wecoModuleList

class WecoModule : ModuleSource {
    /**
     * Time stamped on each background-to-foreground transition and read on the next move to
     * background to compute online duration, after which it is reset to 0.
     */
    var openAppTimes: Long? = 0L

    companion object {

        /**
         * Runs once when the companion class is first loaded, so both native libraries are present
         * before onCreate opens the Xlog appender; the shared C++ runtime is loaded ahead of
         * marsxlog.
         */
        init {
            System.loadLibrary("c++_shared")
            System.loadLibrary("marsxlog")
        }

        var unReadMessageNum: Int = 0

        /**
         * Assigned in onCreate; reading it, or context, before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: BaseApp

        val context: Context
            get() {
                return instance!!.applicationContext
            }
    }


    /**
     * LanguageUtil is set up here, before onCreate, so the language state exists before any task
     * runs; InitLanguageUtilTask is queued again later in onCreate.
     */
    override fun attachBaseContext(context: BaseApp) {
        super.attachBaseContext(context)
        LanguageUtil.init(context)
    }

    override fun onLowMemory() {
        super.onLowMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
    }

    override fun onTerminate() {
        super.onTerminate()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(context: BaseApp) {
        super.onCreate(context)
        LogUtils.i("jdoe_Tag", "WecoModule-> onCreate()---->${context}")
        // Assigned before anything below that reads context or instance, including the device
        // fingerprint step and registerActivityLife.
        instance = context
        // Key-value storage and the Koin module list are set up before the config call and task
        // chain below.
        MMKV.initialize(context)
        loadKoinModules(wecoModuleList)
        // Xlog框架
        val cacheDir = context.cacheDir.toString() + "/xlog/cache"
        val logPath = BaseApp.BasePath + "/log/xlog"
        // The Xlog implementation must be installed before the appender is opened, or the Log
        // calls have nothing to write through.
        Log.setLogImp(Xlog())
        // Console output is off, so Log messages go only to the asynchronous file appender at info
        // level and above.
        Log.setConsoleLogOpen(false)

        // Buffers logs in the app cache directory and writes them under BaseApp.BasePath, with
        // file names prefixed "weco".
        Log.appenderOpen(
            Xlog.LEVEL_INFO,
            Xlog.AppednerModeAsync,
            cacheDir,
            logPath,
            "weco",
            10
        )
        Log.d("testLog-Xlog", "test xlog")
        // These BaseApp globals are set before initCommonConfig and the task chain run, so
        // anything started later sees these values.
        BaseApp.TEST = 0
        BaseApp.baseUrl = "https://api.example/"
        BaseApp.imageBaseUrl = "https://img.example/"
        "Set BUILD_TYPE:release,base url:${BaseApp.baseUrl}".logd("baseurl")
        // Runs synchronously here, ahead of the dispatcher; InitAppConfigTask is also queued below
        // as a separate task.
        InitAppConfigTask.initCommonConfig()

        // Registered before the tasks start, so the callbacks are in place before the first
        // activity is created.
        registerActivityLife()

        // The dispatcher needs the context set by init before createInstance is called.
        TaskDispatcher.init(context)
        val dispatcher = TaskDispatcher.createInstance()
        // Fills BaseApp.deviceInfo before the tasks start; the same method runs again at the end
        // of onCreate.
        inintDeviceFingerprinter()
        // Tasks are handed to the dispatcher in this order; whether they run on the main thread,
        // in parallel or by dependency is decided by TaskDispatcher and each task.
        dispatcher
            .addTask(InitNetListenerTask())
            .addTask(InitLanguageUtilTask())
            .addTask(InitCockroachTask())
            .addTask(InitNetworkingTask())
            .addTask(InitAppConfigTask())
            .addTask(InitThinkingDataAnalyticsTask())
            .addTask(InitAgoraTask())
            .addTask(InitBuglyTask())
            .addTask(InitAppsFlyerTask())
            .addTask(InitPushTask())
            .addTask(InitIMTask())
            .addTask(InitOssTask())
            .addTask(InitFaceBookTask())
            .addTask(InitGiftAnimationHelperTask())
            .addTask(InitLocationTask())
            .addTask(InitSmartRrefreshTask())
            .addTask(InitFloatingDraggerViewTask())
            .addTask(InitVipViewTask())
            .addTask(InitFlutterTask())

            .addTask(PollingLogTask())
        dispatcher.start()

        // Telemetry fields are filled in order; the first exception aborts the block, leaving the
        // later fields at their previous values, and is only logged.
        kotlin.runCatching {
            BaseApp.grafanaData.app_v = AppUtils.getVersionName(context)
            BaseApp.grafanaData.os_v = Build.VERSION.RELEASE
            // Spaces in the model become underscores, so manufacturer "Acme" with model "X 10 Pro"
            // gives "Acme_X_10_Pro".
            BaseApp.grafanaData.device_mode =
                Build.MANUFACTURER + "_" + StringUtils.replace(DeviceUtils.deviceModel, " ", "_")
            // Location fields are set to empty strings here rather than filled with coordinates.
            BaseApp.grafanaData.lng = ""
            BaseApp.grafanaData.lat = ""
            BaseApp.grafanaData.geohash = ""
            // The inner runCatching turns a LanguageUtil failure into null; only languageType 4
            // gives "ar", while null or any other value gives "en".
            BaseApp.grafanaData.lang = if (runCatching { LanguageUtil.getInstance().languageType }.getOrNull() == 4) "ar" else "en"
            BaseApp.grafanaData.timezone = TimeUtils.getCurrentTimeZone()
        }.onFailure {
            LogUtils.printStackTrace("AvatalkApplication", it)
        }
        NotificationUtil.setAppDefaultNotificationChannel(context)
        "NTESCSDevice task launch".logd("NetEase")
        // A second dispatcher instance runs only the fingerprinter task, started independently of
        // the chain above.
        TaskDispatcher.createInstance().addTask(InintDeviceFingerprinterTask()).start()
        // The second run reads the device id again and resets deviceIdType to empty, then requests
        // both fingerprints again, so the fallback below can apply anew.
        inintDeviceFingerprinter()
        // svgaParser is nullable; when it is null, init is skipped without error.
        SvgaPlayManager.INSTANCE.svgaParser?.init(context)
    }

    /**
     * Each of the four steps has its own runCatching, so a failure is logged under "device_id" and
     * the next step still runs. Fingerprint results arrive through callbacks and can be written to
     * BaseApp.deviceInfo after this method returns.
     */
    private fun inintDeviceFingerprinter(){
        runCatching {
            // 设备号
            BaseApp.deviceInfo.deviceId = DeviceUtils.getDeviceId() ?: ""
            // The type stays empty unless the fingerprint fallback replaces the device id.
            BaseApp.deviceInfo.deviceIdType = ""
            "device_id from MobclickAgent = ${BaseApp.deviceInfo.deviceId} & type: ${BaseApp.deviceInfo.deviceIdType}".logd("device_id")
        }.onFailure {
            it.stackTraceToString().loge("device_id")
        }
        runCatching {
            BaseApp.deviceInfo.deviceSubId = DeviceUtils.getDeviceInfo()
        }.onFailure {
            it.stackTraceToString().loge("device_id")
        }
        // DeviceFingerprint
        runCatching {
            val fingerprinter = FingerprinterFactory.create(context)
            // The OPTIMAL stability result is stored separately as deviceFingerprintStable and
            // never used as the device id.
            fingerprinter.getFingerprint(Fingerprinter.Version.V_5, StabilityLevel.OPTIMAL) { fingerprintResult ->
                BaseApp.deviceInfo.deviceFingerprintStable = fingerprintResult
                "Device deviceFingerprintStable: ${BaseApp.deviceInfo.deviceFingerprintStable}".logd("device_id")
            }
            // The UNIQUE stability result is stored as deviceFingerprint and is the one used as
            // the fallback id.
            fingerprinter.getFingerprint(Fingerprinter.Version.V_5, StabilityLevel.UNIQUE) { fingerprintResult ->
                BaseApp.deviceInfo.deviceFingerprint = fingerprintResult
                "Device fingerprint: ${BaseApp.deviceInfo.deviceFingerprint}".logd("device_id")
                // Only when DeviceUtils gave no id (null or empty) does the unique fingerprint
                // become deviceId, tagged with type "deviceFingerprint".
                if(TextUtils.isEmpty(BaseApp.deviceInfo.deviceId)){
                    BaseApp.deviceInfo.deviceId = fingerprintResult
                    BaseApp.deviceInfo.deviceIdType = "deviceFingerprint"
                }
            }
        }.onFailure {
            it.stackTraceToString().loge("device_id")
        }
        // 虚拟环境检测
        runCatching {
            // Failures here are logged with message and stack trace and do not affect the device
            // fields set above.
            SecurityCheckUtil.getSingleInstance().tryShutdownXposed()
        }.onFailure {
            "inintDeviceFingerprinter tryShutdownXposed Fail: ${it.message}\n${it.stackTraceToString()}".loge("device_id")
        }
    }

    /**
     * 为了监听 全局的Activity 的生命周期
     */
    private fun registerActivityLife() {
        // Observed with the process lifecycle owner, so it stays active for the life of the
        // process; the pair's first value gates the dialog and the second is the message passed
        // on.
        EventViewModel.getInstance().gameCoinNotEnoughError.observe(
            ProcessLifecycleOwner.get()
        ) {
            if (it.first) {
                showRechargeDialogForGame(it.second)
            }
        }

        instance?.registerActivityLifecycleCallbacks(object :
            Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Analytics auto-tracking is switched on lazily when the first activity is created
                // if it is not already on.
                if (!ThinkDataManager.instance.enableAutoTrack) {
                    ThinkDataManager.instance.enableAutoTrack()
                }
                // Counts live activities; it is incremented on each creation and decremented in
                // onActivityPreDestroyed.
                ActivityManage.getInstance().getmActivityCount().incrementAndGet()
                // The stored recaptcha response is cleared every time any activity is created.
                SPUtils.getInstance().putString("key_recapcha_response", "")
                LogUtils.i(
                    "activity_tag",
                    "activity-->onActivityCreated:$activity",
                )
            }

            override fun onActivityStarted(activity: Activity) {
                AppManager.get().addAct(activity)
                AppRunTimeManager.get().onActivityStarted(activity)
                // setCurrentActivity returns the front count after this start; a value of 1 means
                // the first visible activity, that is, a return from background.
                val frontActivityCount =
                    ActivityManage.getInstance().setCurrentActivity(activity)
                LogUtils.i("activity_tag", "activity-->onActivityStarted:$activity frontActCount:$frontActivityCount")
                // 手动触发打开weco的事件
                ThinkDataManager.instance.onEvent("join_weco_event")
                if (frontActivityCount == 1) {
                    GameMatchManager.get().activityLifeBackToFront()
                    LogUtils.d("AvatalkBaseApplication", "activity-->app从后台回到前台")
                    kotlin.runCatching {
                        GrafanaUDPUtils().onOpenAppEvent()
                        // Stamped only after the open event succeeds; if that call throws, the
                        // previous stamp is kept.
                        openAppTimes = TimeUtils.getCurrentTime()
                    }.onFailure {
                        "activity-->app从后台回到前台 Fail: ${it.message}\n${it.stackTraceToString()}".loge("AvatalkBaseApplication")
                    }
                }
            }

            override fun onActivityResumed(activity: Activity) {
                AppRunTimeManager.get().onActivityResumed(activity)
                val frontActivityCount =
                    ActivityManage.getInstance().getmFrontActivityCount()
                LogUtils.i("activity_tag", "activity-->onActivityResumed:$activity frontActCount:$frontActivityCount")
                // Same test as in onActivityStarted: the user properties and clipboard check run
                // only when this is the single front activity.
                if (frontActivityCount == 1) {
                    // Runs on the main thread outside any activity scope; user properties are sent
                    // at once, and the clipboard is checked one second later with this activity.
                    GlobalScope.launch(Dispatchers.Main) {
                        resumeThinkDataEvent()
                        delay(1000)
                        ClipboardHelper.checkClipboardText(activity)
                    }
                }
                (activity as? FragmentActivity)?.apply {
                    WecoEventViewModel.getInstance().appJumpLiveData.observe(this) {
                        AppJumpHelper.jumpAction(this, it)
                    }
                }
            }

            override fun onActivityPaused(activity: Activity) {
                AppRunTimeManager.get().onActivityPaused(activity)
                (activity as? FragmentActivity)?.apply {
                    WecoEventViewModel.getInstance().appJumpLiveData.removeObservers(this)
                }
                LogUtils.i("activity_tag", "activity-->onActivityPaused:$activity")
            }

            override fun onActivityStopped(activity: Activity) {
                AppManager.get().removeAct(activity)
                AppRunTimeManager.get().onActivityStopped(activity)
                // updateFrontActivityCount returns the count after this stop; 0 means no activity
                // is visible and the app has gone to background.
                val frontActivityCount =
                    ActivityManage.getInstance().updateFrontActivityCount()
                LogUtils.i("activity_tag", "activity-->onActivityStopped:$activity frontActCount:$frontActivityCount")
                if (frontActivityCount == 0) {
                    LogUtils.i("AvatalkBaseApplication", "activity-->app切到后台")
                    GameMatchManager.get().activityLifeFrontToBack()
                    kotlin.runCatching {
                        // The duration is derived from the stamp taken on the last move to
                        // foreground, then sent as the alive event.
                        val onlinTime = openAppTimes?.let { TimeUtils.leftTime(it) }
                        LogUtils.i("AvatalkBaseApplication", "activity-->在线时长:${onlinTime}")
                        GrafanaUDPUtils().onAppAliveEvent(onlinTime)
                        // Reset so the next duration starts from the next foreground stamp.
                        openAppTimes = 0
                        GiftAnimationHelper.flushHttpCache()

                        // Component changes run on the IO dispatcher; any exception goes to the
                        // handler and is only logged.
                        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, throwable ->
                            "Request failure: $throwable".loge()
                        }) {
                            // On every move to background, SplashActivity is kept enabled and the
                            // SplashActivity.Ramadan component disabled, both with DONT_KILL_APP
                            // so the running process is not killed.
                            context?.run {
                                val packageManager = this.packageManager
                                // 原组件保持启用
                                packageManager.setComponentEnabledSetting(
                                    ComponentName(this@run, "com.fenrivel.android.app.SplashActivity"),
                                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                                    PackageManager.DONT_KILL_APP,
                                )
                                // 禁用目标组件
                                packageManager.setComponentEnabledSetting(
                                    ComponentName(this@run, "com.fenrivel.android.app.SplashActivity.Ramadan"),
                                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                    PackageManager.DONT_KILL_APP,
                                )
                            }
                        }
                    }.onFailure {
                        "activity-->app切到后台 Fail: ${it.message}\n${it.stackTraceToString()}".loge("AvatalkBaseApplication")
                    }
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                // Logs the live-activity count from getmActivityCount, not the front count,
                // despite the variable name.
                val frontActivityCount =
                    ActivityManage.getInstance().getmActivityCount().get()
                LogUtils.i(
                    "activity_tag",
                    "activity-->onActivitySaveInstanceState:$activity frontActCount:$frontActivityCount",
                )
            }

            override fun onActivityDestroyed(activity: Activity) {
                AppRunTimeManager.get().onActivityDestroyed(activity)
                val frontActivityCount =
                    ActivityManage.getInstance().getmActivityCount().get()
                LogUtils.i("activity_tag", "activity-->onActivityDestroyed:$activity frontActCount:$frontActivityCount")
            }

            /**
             * 此时还未执行系统的 Activity 的 onDestroy
             */
            override fun onActivityPreDestroyed(activity: Activity) {
                // The platform calls this pre-destroy hook only from API 29, and it is the only
                // place the live-activity count is decremented.
                AppRunTimeManager.get().onActivityPreDestroyed(activity)
                val frontActivityCount =
                    ActivityManage.getInstance().getmActivityCount().decrementAndGet()
                // When no live activities remain, the floating view position cache is cleared, the
                // screen-share preview is stopped and the Agora foreground service is stopped.
                if (frontActivityCount < 1) {
                    FloatingDraggerView.clearPositionCache()
                    AgoraRTCManager.getInstance().stopScreenSharePreview(null)
                    AgoraRTCManager.getInstance().stopForegroundService()
                }
                LogUtils.i(
                    "activity_tag",
                    "activity-->onActivityPreDestroyed:$activity frontActCount:$frontActivityCount",
                )
            }

            override fun onActivityPostDestroyed(activity: Activity) {
                LogUtils.i(
                    "activity_tag",
                    "activity-->onActivityPostDestroyed:$activity",
                )
            }
        })
    }

    /**
     * 后台时候，发送一次关键用户属性更新事件
     */
    private fun backgroundThinkDataEvent() {
        // Sends a reduced set of user properties, only when logged in and a userInfo exists;
        // missing nested values default to "", false or 0.
        if (UserInfoManager.getInstance().isLogin) {
            val userInfo = UserInfoManager.getInstance().userInfo
            if (userInfo != null) {
                ThinkDataManager.instance.userSet(
                    mapOf(
                        "nick_name" to (userInfo.nickname ?: ""),
                        "age" to (userInfo.age),
                        "country" to ((userInfo.country)?.name ?: ""),
                        "is_vip" to (userInfo.vip_info?.isVip() ?: false),
                        "is_anchor" to (userInfo.roleIsAnchor()),
                        "nobility_level" to (userInfo.noble_info?.noble_level ?: 0),
                    )
                )
            }
        }
    }

    /**
     * 返回前台时，发送一次关键用户属性更新事件
     */
    internal fun resumeThinkDataEvent() {
        // Called from the foreground-transition coroutine; adds coins, diamonds, follow counts and
        // the three mark levels to the base properties, with 0 for a missing mark.
        if (UserInfoManager.getInstance().isLogin) {
            val userInfo = UserInfoManager.getInstance().userInfo
            if (userInfo != null) {
                ThinkDataManager.instance.userSet(
                    mapOf(
                        "nick_name" to (userInfo.nickname ?: ""),
                        "age" to (userInfo.age),
                        "country" to ((userInfo.country)?.name ?: ""),
                        "gold" to (userInfo.gold_coin),
                        "diamon" to (userInfo.diamond),
                        "follows" to userInfo.follow_count,
                        "followeds" to userInfo.fans_count,
                        "active_level" to (userInfo.mark?.active_level ?: 0),
                        "wealth_level" to (userInfo.mark?.wealth_level ?: 0),
                        "charm_level" to (userInfo.mark?.charm_level ?: 0),
                        "is_vip" to (userInfo.vip_info?.isVip() ?: false),
                        "is_anchor" to userInfo.roleIsAnchor(),
                        "nobility_level" to (userInfo.noble_info?.noble_level ?: 0),
                    )
                )
            }
        }
    }

    /**
     * 游戏余额不足，展示充值弹窗
     */
    fun showRechargeDialogForGame(msg: String?){
        // The top activity comes from AppManager, which gains an activity on start and loses it on
        // stop.
        var top = AppManager.get().getTopActivity()
        // The game page is finished only if it is a running GamePlayActivity, a current game is
        // set and the match rule's show_operate is explicitly false; a null rule leaves the page
        // open.
        if (top != null
            && top is GamePlayActivity && ActivityUtils.isSafeRunning(top)
            && EventViewModel.getInstance().currentGame != null
            && EventViewModel.getInstance().currentGameMatchRule?.show_operate == false
        ) { // 关闭游戏页面
            top.finish()
        }
        // The game is read again after the finish; a null game passes a null id to the recharge
        // route.
        val game = EventViewModel.getInstance().currentGame
        RouterCenter.goldCoinRecharge("GAME", game?.id)
        // Each call creates its own MainScope; the toast is shown 400 ms after the recharge route
        // is requested.
        MainScope().launch {
            delay(400)
            // A null or empty message falls back to the shared insufficient-coins string resource.
            if (!msg.isNullOrEmpty()) {
                context?.apply {
                    ToastUtil.showTop(this, msg)
                }
            } else {
                context?.apply {
                    ToastUtil.showTop(this, ResourcesUtils.getString(com.fenrivel.android.common.R.string.insufficient_coins_tips))
                }
            }
        }
    }
}
