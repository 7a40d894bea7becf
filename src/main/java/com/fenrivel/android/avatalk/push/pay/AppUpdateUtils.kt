/*
 * Decides how often the upgrade prompt may be shown, from how many times the user refused it and
 * the whole days since it was last shown, both kept in the default SPUtils store. The check itself
 * is handed to the IAppUpdate from UpdateInstance. saveVersionCode resets the refusal count when a
 * newer version code arrives, and saveShowTime records the time only while showCheckUpDialog still
 * allows a prompt.
 */
package com.fenrivel.android.avatalk.push.pay

import android.app.Activity
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.utils.TimeUtils
import com.fenrivel.android.avatalk.update.UpdateInstance
import java.util.Date

/**
 * @Description : 应用升级工具类
 *
 */
class AppUpdateUtils {
    fun getAppUpdateImpl(): IAppUpdate? {
        return UpdateInstance.getUpdateInstance()
    }

    /**
     * 升级检测
     * @param activity
     */
    fun checkAppUpdate(activity: Activity) {
        getAppUpdateImpl()?.checkAppUpdate(activity)
    }

    /**
     * 是否显示 檢測升級弹窗
     */
    fun showCheckUpDialog(): Boolean {
        val refuseTimes = SPUtils.getInstance().getInt(REFUSE_TIMES_KEY, 0)
        LogUtils.d("AppUpdateUtils", "拒绝次数$refuseTimes")
        // With 0 refusals any gap, even 0 days, allows the prompt; 1 or 2 refusals need 1 day, and
        // 3 or more need 3 days. For example, 2 refusals and a 2-day gap give true.
        if (refuseTimes == 0) {
            //未拒绝
            return getTimeGap() >= 0
        } else {
            return if (refuseTimes <= 2) {
                getTimeGap() >= 1
            } else {
                getTimeGap() >= 3
            }
        }
    }

    /**
     * 获取时间的间隔
     */
    fun getTimeGap(): Long {
        val sp = SPUtils.getInstance()
        val lastShowTime = sp.getLong(SHOW_TIME_KEY, 0)
        val currentTimeMillis = System.currentTimeMillis();
        // Stays 0 if anything below throws, which still lets a prompt show when there are no
        // refusals.
        var gap: Long = 0
        try {
            val lastStr = TimeUtils.dataToStrByLocalEng(
                lastShowTime,
                TimeUtils.DATE_FORMAT_YYYY_MM_DD_HM
            )
            val curStr = TimeUtils.dataToStrByLocalEng(
                currentTimeMillis,
                TimeUtils.DATE_FORMAT_YYYY_MM_DD_HM
            )
            LogUtils.d("AppUpdateUtils", "上次提示更新时间: $lastStr")
            LogUtils.d("AppUpdateUtils", "当前时间: $curStr")
            val d1 = Date(lastShowTime)
            val d2 = Date(currentTimeMillis)
            // Integer division truncates to whole elapsed days, so 47 hours gives 1. With no saved
            // time lastShowTime is 0, so the gap counts days since the epoch and passes every
            // threshold.
            gap = (d2.time - d1.time) / (1000 * 60 * 60 * 24)
            LogUtils.d("AppUpdateUtils", "提示升级间隔天数$gap")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return gap
    }

    /**
     * 更新拒绝次数
     */
    fun updateRefuseTimes() {
        val sp = SPUtils.getInstance()
        var refuseTimes = sp.getInt(REFUSE_TIMES_KEY, 0)
        sp.put(REFUSE_TIMES_KEY, ++refuseTimes)
    }

    /**
     * 清除拒绝次数
     */
    fun clearRefuseTimes() {
        SPUtils.getInstance().put(REFUSE_TIMES_KEY, 0)
    }

    /**
     * 保存显示时间
     */
    fun saveShowTime() {
        // Re-runs the same test, so the saved time is refreshed only when a prompt is allowed at
        // this moment.
        if (!showCheckUpDialog()) {
            return
        }
        val currentTimeMillis = System.currentTimeMillis();
        SPUtils.getInstance().put(SHOW_TIME_KEY, currentTimeMillis)
    }

    /**
     * 保存显示VersionCode
     */
    fun saveVersionCode(versionCode: Int) {
        val lastVersionCode = SPUtils.getInstance().getInt(SHOW_VERSION_CODE_KEY, 0);
        LogUtils.d(
            "AppUpdateUtils", "上次提示升级的版本号" + lastVersionCode
                    + ",新版本号" + versionCode
        )
        // Only a strictly higher code resets refusals, so reporting the same version again keeps
        // the count.
        if (versionCode > lastVersionCode) {
            clearRefuseTimes()
            SPUtils.getInstance().put(SHOW_VERSION_CODE_KEY, versionCode)
        }
    }

    companion object {
        val INSTANCE: AppUpdateUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AppUpdateUtils()
        }
        const val APP_UPDATE_CODE = 30000

        const val REFUSE_TIMES_KEY = "REFUSE_TIMES_KEY" //拒绝升级的次数

        const val SHOW_TIME_KEY = "SHOW_TIME_KEY" //提示升级的时间

        const val SHOW_VERSION_CODE_KEY = "SHOW_VERSION_CODE_KEY" //显示升级的VersionCode
    }
}
