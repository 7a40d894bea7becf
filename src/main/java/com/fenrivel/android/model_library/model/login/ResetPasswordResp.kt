package com.fenrivel.android.model_library.model.login

/**
 * 重置密码回包
 */
data class ResetPasswordResp(
    val success: Boolean? = false
)
