/*
 * Builds a user's head image path: subclasses supply the user id and a fallback URL, and t picks
 * which one is used.
 */
package com.fenrivel.android.avatalk.base.model

import java.util.Locale

abstract class BaseHeadImgModel {
    /**
     * Null or 0 selects the default URL; otherwise, e.g. t=5 and user id "u1" gives
     * "weco/user/profile/head/u1?...h_200,w_200&t=5".
     */
    var t: Long? = 0

    protected abstract fun getUserId(): String?

    protected abstract fun getDefaultImgUrl(): String?

    val headImgUrl: String
        get() = if (t == null || t == 0L) {
            getDefaultImgUrl() ?: ""
        } else String.format(
            Locale.US,
            "weco/user/profile/head/%s?x-oss-process=image/resize,m_fill,h_%d,w_%d&t=%d",
            getUserId(), 200, 200, t
        )
}
