/*
 * Holds string values that name verification-code actions, grouped under VerifyCodeAction as
 * compile-time constants.
 */
package com.fenrivel.android.avatalk.mvvm.account.constant

object AccountConstant {

    object VerifyCodeAction {
        const val BIND = "bind"
        const val LOGIN = "login"

        // 设置密码
        const val SET_PASSWORD = "setpassword"
        // 登录注册
        const val REG = "reg"
        // 忘记密码
        const val FORGOT = "forgot"
    }
}
