/*
 * Callback for subscription outcomes, with separate success and failure methods for the VIP and
 * noble tiers.
 */
package com.fenrivel.android.avatalk.push.pay

import org.json.JSONObject

interface PaySubcribeResultListener {
    // vip订阅成功
    fun onVipSubSuccess(params: JSONObject)

    fun onVipSubFail(code: Int, error: String)

    //贵族订阅成功
    fun onNobleSubSuccess(params: JSONObject)

    fun onNobleSubFail(code: Int, error: String)
}
