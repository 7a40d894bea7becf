/*
 * Holds a nullable success flag, code string and resend time; success defaults to false, the
 * others to null.
 */
package com.fenrivel.android.model_library.model.login

data class SendVerifyCodeResp(
    val success: Boolean? = false,
    val code: String? = null,
    val resend_time: Int? = null // 重新發送倒數時間
)
