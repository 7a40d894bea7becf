package com.fenrivel.android.im.uikit.config

/**
 * Values of the logged-in user the kit may show: the user's own avatar URL.
 */
object OtherConfig {
    @JvmField
    var myFaceUrl: String? = null
}
