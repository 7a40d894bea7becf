/*
 * Holds the relative endpoint paths used by AccountService's POST annotations, kept as
 * compile-time constants so annotations can reference them.
 */
package com.fenrivel.android.avatalk.mvvm.account.domain

object AccountUrlConstant {

    const val bindInfo = "v1/getbindinfo"
    const val sendVerifyCode = "v3/join/sendcode"
    const val bindPhone = "v1/bindphone"
    const val validateVerifyCode = "v1/validatecode"
    const val bindAccount = "v1/bindaccount"
    const val setPassword = "v2/resetpassword"
    const val checkPassword = "v1/checkpassword"
}
