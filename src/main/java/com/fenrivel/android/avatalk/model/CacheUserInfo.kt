package com.fenrivel.android.avatalk.model

import java.io.Serializable

/**
 * The account remembered in the "cache_user" store after a logout, so the login screen can offer
 * it again: who it was, its avatar and the refresh token for signing back in.
 */
data class CacheUserInfo(
    var uid: String? = null,
    var nickname: String? = null,
    var avatar_url: String? = null,
    var refreshToken: String? = null,
    var logOut: Boolean = false,
    var isMan: Boolean = false
) : Serializable
