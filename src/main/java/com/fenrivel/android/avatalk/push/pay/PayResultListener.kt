/*
 * Callback for one-time purchase outcomes: a JSON payload on success, or a code and message on
 * failure.
 */
package com.fenrivel.android.avatalk.push.pay

import org.json.JSONObject

/**
 * desc   : 回调监听
 */
interface PayResultListener {
    // 消耗品消耗成功
    fun onPaySuccess(params: JSONObject)

    fun onPayFailure(code: Int, error: String)
}
