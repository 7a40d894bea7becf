/*
 * Holds one process-wide flag per SDK and sends ThinkData identifiers to AppsFlyer only once both
 * SDKs have reported that they finished initialising, in either order. Each finish callback sets
 * its own flag and then re-runs the check, so the second callback triggers the upload. The reset
 * path resends the distinct id with an empty account id, and only when both flags are set.
 */
package com.fenrivel.android.avatalk.base.thinkdata

import com.appsflyer.AppsFlyerLib
import com.fenrivel.android.avatalk.base.utils.LogUtils

class AppsFlyerInitManager private constructor(){

    companion object{
        /**
         * Shared companion state, read by both checkAppsFlyerAdditionalData and
         * resetAppsFlyerAdditionalData; both flags start false.
         */
        var appsFlyerFinishInit = false
        var thinkingAnalyticsFinishInit = false
        var TAG = "SdkInit_TAG"


        public fun appsFlyerInitFinish(userId: String?){
            appsFlyerFinishInit = true
            LogUtils.i(TAG,"AF初始化完成")
            // Only the userId passed by whichever callback arrives second is reported; the first
            // caller's userId is not stored.
            checkAppsFlyerAdditionalData(userId)
        }

        public fun thinkingAnalyticsInit(userId: String?){
            thinkingAnalyticsFinishInit = true
            LogUtils.i(TAG,"数数初始化完成")
            checkAppsFlyerAdditionalData(userId)
        }

        public fun checkAppsFlyerAdditionalData(userId: String?){
            if (appsFlyerFinishInit && thinkingAnalyticsFinishInit){
                loginSetAppsFlyerAdditionalData(userId)
            }
        }


        /**
         * Sends the map without checking the flags, so calling it directly skips the wait for both
         * SDKs; a null userId becomes an empty account id.
         */
        public fun loginSetAppsFlyerAdditionalData(userId: String?) {
            LogUtils.i(TAG,"参数上报~~~~~")
            LogUtils.i(TAG,"ta_distinct_id:${ThinkDataManager.getInstance().distinctId}")
            LogUtils.i(TAG,"ta_account_id:${userId?:""}")
            val customData = HashMap<String, Any>().also {
                //数数的 distinct_id
                it["ta_distinct_id"] = ThinkDataManager.getInstance().distinctId
                //数数的 account_id
                it["ta_account_id"] = userId?:""
            }
            AppsFlyerLib.getInstance().setAdditionalData(customData)
        }

        public fun resetAppsFlyerAdditionalData() {
            if (appsFlyerFinishInit && thinkingAnalyticsFinishInit){
                val map1 = HashMap<String, Any>().also {
                    //数数的 distinct_id
                    it["ta_distinct_id"] = ThinkDataManager.getInstance().distinctId
                    //数数的 account_id
                    it["ta_account_id"] = ""
                }
                AppsFlyerLib.getInstance().setAdditionalData(map1)
            }
        }

    }

}
