package com.fenrivel.android.model_library.model.login

/**
 * 登录/验证码请求参数
 *
 * @property countryCode 国家码
 * @property account 账号
 * @property code 验证码
 * @property password 密码
 * @property loginMethod 请求类型
 */
data class RequestLoginModel (
    val countryCode: Int? = 0,
    val account: String? = "",
    val code: String? = "",
    val password: String? = "",
    val loginMethod: String? = ""
)
