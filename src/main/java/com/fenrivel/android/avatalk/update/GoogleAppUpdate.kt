/*
 * Checks Google Play for a newer app version and starts either an immediate or a flexible in-app
 * update. checkAppUpdate queries asynchronously: it sends high-priority updates to the immediate
 * flow and the rest to showUpdate. showUpdate starts the flexible flow only when AppUpdateUtils
 * allows the prompt. For a flexible update, a listener registered through addFlexibleListener
 * waits for the download to finish and then asks the user to restart through
 * showUpdatePackageEnableTip. The activity is held weakly between the check and that later dialog,
 * and the singleton keeps only one install listener registered at a time.
 */
package com.fenrivel.android.avatalk.update

import android.app.Activity
import android.content.IntentSender
import android.view.View
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil
import com.fenrivel.android.avatalk.push.R
import com.fenrivel.android.avatalk.push.pay.AppUpdateUtils
import com.fenrivel.android.avatalk.push.pay.IAppUpdate
import java.lang.ref.WeakReference
import kotlin.LazyThreadSafetyMode

class GoogleAppUpdate : IAppUpdate{
    companion object {
        /**
         * Created on first access under a lock, so every caller on any thread shares one instance
         * and its listener state.
         */
        val INSTANCE : GoogleAppUpdate by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            GoogleAppUpdate()
        }
    }

    /**
     * Held weakly so the singleton does not keep a finished activity alive. It is replaced on each
     * check and read later when the download-complete dialog is shown.
     */
    private var weakActivity: WeakReference<Activity>? = null

    /**
     * The listener and the manager it was registered on are stored together so the next
     * registration can unregister it from the right manager.
     */
    private var flexibleListener: InstallStateUpdatedListener? = null
    private var flexibleManager: AppUpdateManager? = null

    override fun checkAppUpdate(activity: Activity) {
        weakActivity = WeakReference(activity)
        // A new manager is created on every check.
        val appUpdateManager = AppUpdateManagerFactory.create(activity)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        // The update query runs asynchronously, and the result arrives in one of the two
        // listeners.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            LogUtils.d("AppUpdateUtils", appUpdateInfo.updateAvailability().toString())
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                LogUtils.d("AppUpdateUtils", "有更新")
                // High-priority updates are applied immediately, others flexibly
                if (appUpdateInfo.updatePriority() >= 4) {
                    LogUtils.d("AppUpdateUtils", "立即更新")
                    AppUpdateUtils.INSTANCE.saveVersionCode(appUpdateInfo.availableVersionCode())
                    appUpdateManager.startUpdateFlowForResult(
                        // Pass the info returned by 'getAppUpdateInfo()'.
                        appUpdateInfo,
                        // Or 'AppUpdateType.FLEXIBLE' for flexible updates.
                        AppUpdateType.IMMEDIATE,
                        // The current activity making the update request.
                        activity,
                        // Include a request code to later monitor this update request.
                        30000
                    )
                    // The show time is recorded after the immediate flow is launched.
                    AppUpdateUtils.INSTANCE.saveShowTime()
                } else {
                    showUpdate(appUpdateManager, appUpdateInfo, activity)
                }
            } else {
                LogUtils.d("AppUpdateUtils", "没有更新")
            }
            // This check runs whether or not a newer update is available, so an update downloaded
            // earlier in the flexible flow is installed on the next check.
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                //下载成功提示重启安装
                AppUpdateUtils.INSTANCE.clearRefuseTimes()
                appUpdateManager.completeUpdate()
            }
        }
        // A failed query is only logged, and no update flow starts.
        appUpdateInfoTask.addOnFailureListener { t ->
            t.printStackTrace()
            LogUtils.d("AppUpdateUtils", "异常啦~:${Unit}")
        }
    }

    /**
     * startUpdateFlowForResult can throw SendIntentException, and this annotation declares it for
     * Java callers.
     */
    @Throws(IntentSender.SendIntentException::class)
    fun showUpdate(appUpdateManager: AppUpdateManager, appUpdateInfo: AppUpdateInfo, activity: Activity) {
        // The version code is saved even when the prompt is suppressed below.
        AppUpdateUtils.INSTANCE.saveVersionCode(appUpdateInfo.availableVersionCode())
        LogUtils.d("AppUpdateUtils", "灵活更新")
        // When AppUpdateUtils does not allow the prompt, no listener is registered and no flow
        // starts.
        if (AppUpdateUtils.INSTANCE.showCheckUpDialog()) {
            //注册监听
            addFlexibleListener(appUpdateManager, appUpdateInfo)
            //灵活更新
            appUpdateManager.startUpdateFlowForResult(
                // Pass the info returned by 'getAppUpdateInfo()'.
                appUpdateInfo,
                AppUpdateType.FLEXIBLE,
                // The current activity making the update request.
                activity,
                // Include a request code to later monitor this update request.
                30000
            )
            LogUtils.d("AppUpdateUtils", "弹出提示")
        }
        // The show time is saved whether or not the prompt was shown.
        AppUpdateUtils.INSTANCE.saveShowTime()
    }

    fun addFlexibleListener(appUpdateManager: AppUpdateManager, appUpdateInfo: AppUpdateInfo) {
        // Removing the previous listener stops listeners from piling up across repeated checks on
        // new managers.
        flexibleListener?.let { flexibleManager?.unregisterListener(it) }
        val listener = InstallStateUpdatedListener { state: InstallState ->
            when (state.installStatus()) {
                InstallStatus.DOWNLOADING -> LogUtils.d("AppUpdateUtils", "下载中 " + state.bytesDownloaded() + "/" + state.totalBytesToDownload() )
                InstallStatus.DOWNLOADED -> {
                    LogUtils.d("AppUpdateUtils", "下载完成")
                    //下载成功提示重启安装
                    showUpdatePackageEnableTip(appUpdateManager, appUpdateInfo)
                }
                InstallStatus.INSTALLING -> LogUtils.d("AppUpdateUtils", "安装中")
                InstallStatus.INSTALLED -> LogUtils.d("AppUpdateUtils", "安装完成")
            }
        }
        flexibleListener = listener
        flexibleManager = appUpdateManager
        appUpdateManager.registerListener(listener)
    }

    fun showUpdatePackageEnableTip(appUpdateManager: AppUpdateManager, appUpdateInfo: AppUpdateInfo) {
        // If the activity is gone, no dialog is shown, and the downloaded update stays pending
        // until a later check completes it.
        val activity = weakActivity?.get()
        if (activity != null ) {
            LogUtils.d("AppUpdateUtils", "提示用户有可用更新对话框")
            AppUpdateUtils.INSTANCE.saveVersionCode(appUpdateInfo.availableVersionCode())
            AppUpdateUtils.INSTANCE.saveShowTime()
            // "Later" does nothing. "Now" clears the refusal count and calls completeUpdate, which
            // restarts the app to install the update.
            DialogUtil.showCommonDialog(
                activity,
                ResourcesUtils.getStr(R.string.app_update_msg),
                ResourcesUtils.getStr(R.string.app_update_later),
                ResourcesUtils.getStr(R.string.app_update_now),
                { v: View? -> },
                { v: View? ->
                    //下载成功提示重启安装
                    AppUpdateUtils.INSTANCE.clearRefuseTimes()
                    appUpdateManager.completeUpdate()
                }
            )
        }
    }
}
