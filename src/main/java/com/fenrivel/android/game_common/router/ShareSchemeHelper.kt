/*
 * Keeps the custom and shareToken scheme parameters in process-wide object state, so they can be
 * handled later than they arrive. cacheSchemeParams must run first to store them.
 * checkSchemeParams then forwards them to RouterCenter.appScheme when at least one is non-blank.
 * The stored values are not cleared after forwarding, so every later check forwards them again.
 */
package com.fenrivel.android.game_common.router

import android.content.Context

import com.fenrivel.android.avatalk.base.utils.LogUtils

object ShareSchemeHelper {
    private val TAG = "ShareSchemeHelper"
    private var params_custom: String? = null
    private var params_sharetoken: String? = null

    /**
     * 保留scheme 的参数
     */
    fun cacheSchemeParams(custom: String?, shareToken: String?) {
        // Each call overwrites both values, including with null.
        params_custom = custom
        params_sharetoken = shareToken
        LogUtils.i(TAG, "cacheSchemeParams custom :" + custom + " ; shareToken: " + shareToken)
    }

    /**
     * 检查是否有 scheme 的参数
     */
    fun checkSchemeParams(context: Context?) {
        LogUtils.i(
            TAG,
            "checkSchemeParams custom :" + params_custom + " ; shareToken: " + params_sharetoken
        )
        // Forwarding happens when either value is non-blank. For example, custom null with
        // shareToken "abc" still calls appScheme.
        if (params_custom.isNullOrBlank() && params_sharetoken.isNullOrBlank()) {
           return
        }
        RouterCenter.appScheme(
            context = context,
            shareToken = params_sharetoken,
            custom = params_custom
        )

    }


}
