package com.fenrivel.android.avatalk.base.config

import com.fenrivel.android.avatalk.base.app.BaseApp

/**
 * Base address of the app's files (images, emoji packs, feed pages on the CDN) and full URLs of
 * paths below it. The other constants stand in com.fenrivel.android.model_library.constans.BaseConstants.
 */
class BaseConstants {
    companion object {

        /** The CDN base set at start-up (BaseApp.imageBaseUrl), null before it is set. */
        val baseUrl: String?
            get() = runCatching { BaseApp.imageBaseUrl }.getOrNull()

        /**
         * Full URL of a file path: a path that already is a URL is kept, a relative one is put
         * after [baseUrl] with exactly one "/" between; null or empty gives "".
         */
        fun getFullPath(path: String?): String {
            if (path.isNullOrEmpty()) return ""
            if (path.startsWith("http://") || path.startsWith("https://")) return path
            val base = baseUrl ?: return path
            return base.trimEnd('/') + "/" + path.trimStart('/')
        }
    }
}
