/*
 * Holds relative endpoint paths for login, registration updates, token refresh, third-party,
 * phone-code and wallet login, NFT listing and logout as compile-time string constants.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

object LoginUrlConstant {

    const val LOGIN_URL = "user/v4/login"
    const val BIND_INFO = "user/v4/thirdjoin"
    const val USER_JOIN = "user/v4/join"

    const val REFRESH_TOKEN = "user/v1/refreshtoken"

    const val USER_V5_REG_UDPATE = "user/v5/reg/udpate"
    const val USER_V6_REG_UDPATE = "user/v6/reg/udpate"

    const val THIRD_LOGIN_URL = "user/v5/loginThird"
    const val CODE_LOGIN_URL = "user/v5/loginPhoneCode"
    const val METAMASK_LOGIN = "user/v5/loginWallet"
    const val NFT_LIST = "user/nft/list"

    /**
     * Unlike the other paths, this one has no user/ prefix.
     */
    const val LOGOUT = "v2/logout"
}
