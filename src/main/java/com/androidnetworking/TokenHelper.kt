/*
 * Caches the session, refresh token and their timestamps in memory and mirrors them into the
 * "sp_http" preferences. Each getter reloads from preferences whenever its cached value is blank
 * or zero, and each setter ignores blank or non-positive input. Clearing works in two steps: a
 * sentinel string is written through the setter, which empties the cache, and then the stored key
 * is removed.
 */
package com.androidnetworking

import com.androidnetworking.utils.Utils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils

/**
 * 刷新Token辅助类
 */
class TokenHelper private constructor() {

    companion object {
        const val KEY_SESSION = "key_session"
        const val KEY_SESSION_TIME = "key_session_time"
        const val KEY_REFRESH_TOKEN = "refresh_token"

        const val KEY_REFRESH_TIME = "refresh_time"

        const val KEY_LATEST_VERSION = "latest_version"
        const val KEY_NEED_CLEAR_TOKEN = "need_clear_token"
        const val KEY_NEED_CLEAR_SESSION = "need_clear_session"

        const val TAG = "TokenHelper="

        /**
         * Writes to preferences only when the version is non-empty and differs from the stored
         * one.
         */
        @JvmStatic
        fun setLastVersion(lastVersion: String) {
            if (Utils.isEmpty(lastVersion)) {
                return
            }
            if (lastVersion != SPUtils.getInstance("sp_http").getString(KEY_LATEST_VERSION)) {
                SPUtils.getInstance("sp_http").put(KEY_LATEST_VERSION, lastVersion)
            }
        }

        @JvmStatic
        val instance: TokenHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            TokenHelper()
        }
    }

    /**
     * session
     */
    var appSession: String? = null
        get() {
            // A null or blank cache triggers a preferences read on every access, so after
            // clearing, each get hits storage again.
            if (field.isNullOrBlank()) {
                field = SPUtils.getInstance("sp_http").getString(KEY_SESSION)
            }
            LogUtils.d(TAG, "session get")
            return field
        }
        set(value) {
            // Blank values and values equal to the cache are dropped. The sentinel
            // KEY_NEED_CLEAR_SESSION is still persisted first, and only then does it turn the
            // cache into an empty string.
            if (!value.isNullOrBlank() && value != field) {
                SPUtils.getInstance("sp_http").put(KEY_SESSION, value)
                LogUtils.d(TAG, "session set")
                field = if (value == KEY_NEED_CLEAR_SESSION) {
                    ""
                } else {
                    value
                }
            }
        }


    /**
     * Zero means not loaded, and the getter then reads the stored time. The setter refuses zero or
     * negative values, so this property cannot be reset to zero through it.
     */
    var appSessionTime = 0L
        get() {
            if (field == 0L) {
                field = SPUtils.getInstance("sp_http").getLong(KEY_SESSION_TIME)
            }
            return field
        }
        @Synchronized
        set(value) {
            if (value > 0L) {
                SPUtils.getInstance("sp_http").put(KEY_SESSION_TIME, value)
                field = value
            }
        }

    fun cleanAppSession() {
        // Order matters: the setter writes the sentinel to preferences and empties the cache, then
        // remove deletes that stored sentinel so a later reload cannot return it.
        appSession = KEY_NEED_CLEAR_SESSION
        SPUtils.getInstance("sp_http").remove(KEY_SESSION)
    }

    /**
     * token
     */
    var refreshToken: String? = null
        get() {
            if (field.isNullOrBlank()) {
                field = SPUtils.getInstance("sp_http").getString(KEY_REFRESH_TOKEN)
            }
            LogUtils.d(TAG, "refreshToken get")
            return field
        }
        @Synchronized
        set(value) {
            if (!value.isNullOrBlank() && value != field) {
                SPUtils.getInstance("sp_http").put(KEY_REFRESH_TOKEN, value)
                LogUtils.d(TAG, "refreshToken set")
                field = if (value == KEY_NEED_CLEAR_TOKEN) {
                    ""
                } else {
                    value
                }
            }
        }


    var refreshTime = 0L
        get() {
            if (field == 0L) {
                field = SPUtils.getInstance("sp_http").getLong(KEY_REFRESH_TIME)
            }
            return field
        }
        @Synchronized
        set(value) {
            if (value > 0L) {
                SPUtils.getInstance("sp_http").put(KEY_REFRESH_TIME, value)
                field = value
            }
        }

    fun cleanRefreshToken() {
        refreshToken = KEY_NEED_CLEAR_TOKEN
        SPUtils.getInstance("sp_http").remove(KEY_REFRESH_TOKEN)
    }

    /**
     * Clears the refresh token before the session; the two stored timestamps are left as they are.
     */
    fun logout(){
        cleanRefreshToken()
        cleanAppSession()
    }
}
