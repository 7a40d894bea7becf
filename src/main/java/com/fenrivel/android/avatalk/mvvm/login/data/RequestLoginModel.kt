/*
 * Login input holder; every field is nullable with an empty or zero default.
 */
package com.fenrivel.android.avatalk.mvvm.login.data

data class RequestLoginModel(
    val countryCode: Int? = 0,
    val account: String?="",
    val code: String? = "",
    val password: String? = "",
    val loginMethod: String? = ""
)
