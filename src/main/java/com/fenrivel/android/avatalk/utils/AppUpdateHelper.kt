package com.fenrivel.android.avatalk.utils

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.AppUtils
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.utils.TimeUtils
import com.fenrivel.android.avatalk.dialog.AppUpdateDialog
import com.fenrivel.android.avatalk.model.config.AppConfigs
import com.fenrivel.android.avatalk.push.pay.AppUpdateUtils
import java.util.Date

/**
 * The app's update prompt: the newest version the app config announced (kept under "NewVersion"),
 * whether it is newer than this build, and the update dialog (at most once a day per version unless
 * the update is forced or asked for), or Play's own update flow for a store update.
 */
class AppUpdateHelper private constructor() {

    companion object {
        private const val TAG = "checkNewVersion_Tag"
        private const val KEY_NEW_VERSION = "NewVersion"
        private const val KEY_SHOW_VERSION = "ShowVersion"
        private const val KEY_SHOW_VERSION_TIME = "ShowVersion_time"

        private val instance = AppUpdateHelper()

        @JvmStatic
        fun getInstance(): AppUpdateHelper = instance

        /** Keeps the announced version when it is newer than this build. */
        @JvmStatic
        fun saveVersionInfo(updateInfo: AppConfigs.AppInfo.UpdateInfo?) {
            updateInfo ?: return
            if (AppUtils.compareVersion(updateInfo.app_version, localVersion()) == 1) {
                SPUtils.getInstance().put(KEY_NEW_VERSION, JsonUtils.toJson(updateInfo))
            }
        }

        private fun localVersion(): String = AppUtils.getVersionName(BaseApp.context)
    }

    private fun newVersionInfo(): AppConfigs.AppInfo.UpdateInfo? {
        val value = SPUtils.getInstance().getString(KEY_NEW_VERSION)
        if (TextUtils.isEmpty(value)) return null
        return runCatching { JsonUtils.fromJson(value, AppConfigs.AppInfo.UpdateInfo::class.java) }.getOrNull()
    }

    /** The announced version ("" when none). */
    fun getNewVersion(): String = newVersionInfo()?.app_version ?: ""

    /** Whether a version newer than this build was announced. */
    fun hasNewVersion(): Boolean {
        val info = newVersionInfo() ?: return false
        return AppUtils.compareVersion(info.app_version, localVersion()) == 1
    }

    /** Whether the dialog for the announced version was already shown today. */
    private fun shownToday(): Boolean {
        val time = SPUtils.getInstance().getLong(KEY_SHOW_VERSION_TIME, 0L)
        val version = SPUtils.getInstance().getString(KEY_SHOW_VERSION)
        return time != 0L && !TextUtils.isEmpty(version) && version == getNewVersion() && TimeUtils.isToday(Date(time))
    }

    /**
     * Prompts for updateInfo when the config asks for a prompt: a store update goes through Play's
     * update flow, any other newer version gets the dialog (forced ones every time, others once a day
     * unless forceShow).
     */
    fun checkNewVersion(activity: Activity?, updateInfo: AppConfigs.AppInfo.UpdateInfo?, forceShow: Boolean) {
        if (activity == null || updateInfo == null || updateInfo.is_popup != true) return
        saveVersionInfo(updateInfo)
        if (updateInfo.is_from_store == true) {
            LogUtils.i(TAG, "store update")
            AppUpdateUtils().checkAppUpdate(activity)
            return
        }
        if (AppUtils.compareVersion(updateInfo.app_version, localVersion()) != 1) return
        val forced = updateInfo.is_force_update == true
        if (!forced && !forceShow && shownToday()) return
        showUpdateDialog(activity, updateInfo.title, updateInfo.tips, forced, updateInfo.download_url)
        if (!forced) {
            SPUtils.getInstance().put(KEY_SHOW_VERSION, getNewVersion())
            SPUtils.getInstance().put(KEY_SHOW_VERSION_TIME, TimeUtils.getCurrentTime())
        }
    }

    /** The update dialog; with no jumpUrl its button opens the app's store page. */
    fun showUpdateDialog(context: Context?, title: String?, content: String?, isForceUpdate: Boolean, jumpUrl: String?) {
        val activity = context as? FragmentActivity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        AppUpdateDialog(title ?: "", content ?: "", isForceUpdate, jumpUrl ?: "")
            .show(activity.supportFragmentManager, "AppUpdateDialog")
    }
}
