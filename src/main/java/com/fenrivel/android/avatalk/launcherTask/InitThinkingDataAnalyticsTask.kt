/*
 * Supplies common event properties to ThinkDataManager. run collects nothing itself; it only
 * installs the onCommonPropertiesGet lambda, and ThinkDataManager calls that lambda with the
 * object named it. Each call picks an account id, copies profile fields from UserInfoManager's
 * userInfo one key at a time, and finally calls AppsFlyerInitManager.thinkingAnalyticsInit with
 * the current uid. login and logout only forward to ThinkDataManager.
 */
package com.fenrivel.android.avatalk.launcherTask

import com.fenrivel.android.avatalk.base.thinkdata.AppsFlyerInitManager
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.AppUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.launchstarter.InitTask
import com.tencent.imsdk.v2.V2TIMManager

class InitThinkingDataAnalyticsTask : InitTask(){
    val TAG="InitThinkingDataAnalyticsTask"
    
    override fun run() {
        ThinkDataManager.getInstance().onCommonPropertiesGet = {
            val userId = com.fenrivel.android.avatalk.user.UserInfoManager.getInstance().uid.let {
                if (it.isNullOrEmpty()) {
                    V2TIMManager.getInstance().loginUser
                } else {
                    com.fenrivel.android.avatalk.user.UserInfoManager.getInstance().uid
                }
            }
            userId.let { id ->
                if (!id.isNullOrEmpty()) {
                    // account_id is put only when the chosen id is non-empty.
                    it.put("account_id", userId)
                }
            }
            com.fenrivel.android.avatalk.user.UserInfoManager.getInstance().userInfo.run {
                // Each field has its own try, so a failing getter or put skips only that key;
                // every failure here is dropped silently except for diamond.
                try {
                    it.put("nick_name", this.nickname)
                } catch (throwable: Throwable) {
                }
                try {
                    it.put("level", this.grade)
                } catch (throwable: Throwable) {
                }
                try {
                    it.put("sex", this.gender)
                } catch (throwable: Throwable) {
                }
                try {
                    it.put("age", this.age)
                } catch (throwable: Throwable) {
                }
                try {
                    // Safe calls such as country?.name pass null to put when the nested object is
                    // absent.
                    it.put("country", this.country?.name)
                } catch (throwable: Throwable) {
                }
                try {
                    it.put("os_channel", AppUtils.readMetaDataInstallChannel(com.fenrivel.android.avatalk.base.app.BaseApp.context))
                } catch (throwable: Throwable) {
                }
                try {
                    // A missing vip_info counts as not VIP, and further down a missing noble_info
                    // counts as level 0.
                    it.put("is_vip", this.vip_info?.isVip() ?: false)
                } catch (throwable: Throwable) {
                }
                try {
                    it.put("is_anchor", this.roleIsAnchor())
                } catch (throwable: Throwable) {
                }
                try {
                    it.put("nobility_level", this.noble_info?.noble_level ?: 0)
                } catch (throwable: Throwable) {
                }
                try {
                    it.put("gold", this?.gold_coin)
                } catch (throwable: Throwable) {
                }
                // Only the diamond put keeps its exception, which is logged with TAG once the
                // block ends.
                var exception: Throwable? = null

                this?.run {
                    try {
                        it.put("diamon", this.diamond)
                    } catch (throwable: Throwable) {
                        exception = throwable
                    }
                }
                exception?.run {
                    LogUtils.printStackTrace(TAG, this)
                }
                try {
                    // Follow and fan counts are sent as strings, not numbers.
                    it.put("follows", this?.follow_count?.toString())
                } catch (throwable: Throwable) {
                }
                try {
                    it.put("followeds", this?.fans_count?.toString())
                } catch (throwable: Throwable) {
                }

            }
            AppsFlyerInitManager.thinkingAnalyticsInit(com.fenrivel.android.avatalk.user.UserInfoManager.getInstance().uid)
        }
    }
    fun login(uid: String?) {
        ThinkDataManager.getInstance().login(uid)
    }

    fun logout() {
        ThinkDataManager.getInstance().logout()
    }

}
