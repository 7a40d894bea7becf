/*
 * Enumerates send types, each carrying the string sent as type.
 */
package com.fenrivel.android.model_library.model.login

enum class VerifyCodeSendType(val type:String) {
    Login("login"),
    Forget("forget"),
    ResetPsw("set"),
    LogOff("logoff"),
    BIND("bind"),
    REGIST("reg")
}
