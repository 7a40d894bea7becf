/*
 * Builds full SVGA and Lottie addresses by putting a base URL from getBaseUrlProxy in front of a
 * path. One lazily created instance is shared.
 */
package com.fenrivel.android.avatalk.base.avatarframe

import android.text.TextUtils

import java.net.MalformedURLException
import java.net.URL

class SvgaHelperProxy private constructor() {

    /**
     * Called on every parse, so a new base takes effect at once.
     */
    var getBaseUrlProxy: (() -> String)? = null

    fun parseSvgaUrl(url: String?): URL? {
        if (TextUtils.isEmpty(url)) return null
        val proxyUrl = getBaseUrlProxy?.invoke() + url
        var result: URL? = null
        try {
            result = URL(proxyUrl)
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }

        return result
    }

    fun parseLottieUrl(url: String): String {
        var newUrl: String = url
        // An empty path is returned unchanged, without the prefix.
        if (!TextUtils.isEmpty(url)) {
            newUrl = getBaseUrlProxy?.invoke() + url
        }
        return newUrl
    }


    companion object {
        val INSTANCE: SvgaHelperProxy by lazy { SvgaHelperProxy() }
    }
}
