/*
 * Keeps a pending app update record in shared preferences and decides whether an upgrade prompt
 * should appear. saveVersionInfo stores the record as JSON under "NewVersion" only when it is
 * newer than the installed version, and getNewVersionInfo, getNewVersion and hasNewVersion read it
 * back. checkNewVersion reports through two callbacks: checkResult says whether an update applies,
 * and showDialog, launched on a main-thread coroutine, says whether the dialog should be visible.
 * The "ShowVersion" and "ShowVersion_time" keys it writes feed hasShow, which limits non-forced
 * prompts to once per day per version.
 */
package com.fenrivel.android.common.update

import android.app.Activity
import android.text.TextUtils

import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.AppUtils
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.utils.TimeUtils
import com.fenrivel.android.avatalk.push.pay.AppUpdateUtils
import com.fenrivel.android.model_library.model.config.AppConfigs

import java.util.Date

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object AppUpdateHelper {
    fun getNewVersionInfo(): AppConfigs.AppInfo.UpdateInfo? {
        // A missing or empty stored string returns null; otherwise the JSON is parsed into an
        // UpdateInfo.
        val value = SPUtils.getInstance().getString("NewVersion")
        if (!TextUtils.isEmpty(value)) {
            val newVersionInfo =
                JsonUtils.fromJson<AppConfigs.AppInfo.UpdateInfo>(value, AppConfigs.AppInfo.UpdateInfo::class.java)
            LogUtils.i("checkNewVersion_Tag", "从key = KEY_NEW_VERSION取出 newVersionInfo ，成功 ，版本：${newVersionInfo.app_version}")
            return newVersionInfo
        } else {
            LogUtils.i("checkNewVersion_Tag", "从key = KEY_NEW_VERSION取出 newVersionInfo ，数据为空")
        }
        return null
    }

    fun hasNewVersion(): Boolean {
        val newVersionInfo: AppConfigs.AppInfo.UpdateInfo? = getNewVersionInfo()
        // Only a compareVersion result of exactly 1 counts as newer; equal or older stored
        // versions give false.
        return newVersionInfo != null && AppUtils.compareVersion(newVersionInfo.app_version,getLocalVersion()) == 1
    }

    fun getNewVersion(): String {
        // Returns an empty string when no record is stored, which never matches a recorded shown
        // version because hasShow rejects an empty one.
        return getNewVersionInfo()?.app_version ?: ""
    }

    fun hasShow(): Boolean {
        val showTime: Long = SPUtils.getInstance().getLong("ShowVersion_time", 0L)
        val showVersion =  SPUtils.getInstance().getString("ShowVersion")
        // True only when a prompt was recorded for the same version now stored and that record is
        // from today; for example, a prompt for the same version shown yesterday returns false, so
        // it is offered again.
        if (showTime != 0L && !TextUtils.isEmpty(showVersion) && getNewVersion() == showVersion) {
            if (!TimeUtils.isToday(Date(showTime))) {
                LogUtils.i("checkNewVersion_Tag", "距离上次提醒时间超过一天就,需要提醒")
                return false
            }
            return true
        }
        LogUtils.i(
            "checkNewVersion_Tag",
            "没有弹出或者跨版本了，提示升级！" + "newVersion:${getNewVersion()}" + ",showVersion" + showVersion
        )
        return false
    }

    fun getLocalVersion(): String {
        return AppUtils.getVersionName(BaseApp.context)
    }

    fun checkNewVersion(
        context: Activity?,
        newVersionInfo: AppConfigs.AppInfo.UpdateInfo?,
        forceShow: Boolean = false,
        checkResult:((Boolean)->Unit)? = null,
        showDialog:  (Boolean) -> Unit
    ) {
        LogUtils.i("checkNewVersion_Tag", "检查新版本")
        // A null activity or a null update record returns without invoking either callback.
        if (context == null) return
        newVersionInfo?.let {
            val newVersion = it.app_version
            val localVersion = AppUtils.getVersionName(BaseApp.context)
            LogUtils.i("checkNewVersion_Tag", "升级：localVersion:$localVersion->newVersion:$newVersion")
            LogUtils.i("checkNewVersion_Tag", "是否弹窗提示：isPupup:${it.is_popup}")
            if(it.is_popup==true){
                    // The store path reports an update without comparing versions, hands off to
                    // AppUpdateUtils and hides the app's own dialog.
                    if (it.is_from_store == true) {
                        //从应用商店升级
                        LogUtils.i("checkNewVersion_Tag", "is_from_store = true 检查APP应用内更新")
                        //执行官方更新
                        AppUpdateUtils.INSTANCE.checkAppUpdate(context)
                        checkResult?.invoke(true)
                        //隐藏升级弹框
                        MainScope().launch {
                            showDialog.invoke(false)
                        }
                    } else {
                        val needUpdate = AppUtils.compareVersion(newVersion, localVersion) == 1
                        LogUtils.i("checkNewVersion_Tag", "App对比版本号是否需要升级：" + needUpdate)
                        if (needUpdate) {
                            checkResult?.invoke(true)
                            // A forced update always shows the dialog, ignores hasShow and
                            // forceShow, and records no show time.
                            if (it.is_force_update == true) {
                                LogUtils.i("checkNewVersion_Tag", "强制升级弹窗！")
                                //强制升级弹框
                                MainScope().launch {
                                    showDialog.invoke(true)
                                }
                               return
                            }

                            // forceShow overrides the once-per-day rule for an optional update.
                            if (hasShow() && !forceShow) {
                                //隐藏升级弹框
                                MainScope().launch {
                                    showDialog.invoke(false)
                                }
                                return
                            }

                            LogUtils.i("checkNewVersion_Tag", "升级弹窗！")
                            //弹框提示升级
                            MainScope().launch {
                                showDialog.invoke(true)
                            }
                            // The recorded version comes from the stored record via getNewVersion,
                            // not from the argument, so it is empty or different if
                            // saveVersionInfo was not called with this record.
                            SPUtils.getInstance().put("ShowVersion", getNewVersion())
                            SPUtils.getInstance()
                                .put("ShowVersion_time", TimeUtils.getCurrentTime())
                           return
                        }else{
                            //隐藏升级弹框
                            MainScope().launch {
                                showDialog.invoke(false)
                            }
                            // No newer version: the dialog is hidden and checkResult receives
                            // false.
                            checkResult?.invoke(false)
                        }
                    }
            }else{
                //不允许提示弹窗
                checkResult?.invoke(false)
            }
        }
    }

    fun saveVersionInfo(updateInfo: AppConfigs.AppInfo.UpdateInfo?) {
       // A null record is ignored and any previously stored record stays.
       if(updateInfo==null){
           return
       }
        val newVersion = updateInfo.app_version
        val localVersion = AppUtils.getVersionName(BaseApp.context)
        val needUpdate = AppUtils.compareVersion(newVersion, localVersion) == 1
        // When the version is not newer nothing is written, so an older stored record is not
        // cleared.
        if(needUpdate){
            LogUtils.i("checkNewVersion_Tag", "newVersion" + newVersion +" 大于 localVersion" + localVersion+ " 保存updateInfo到sp key=KEY_NEW_VERSION")
            SPUtils.getInstance().put("NewVersion", JsonUtils.toJson(updateInfo))
        }
    }

}
