package com.fenrivel.android.avatalk.base.utils

import android.content.Context
import android.content.SharedPreferences
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.concurrent.ConcurrentHashMap

/**
 * Key-value store of the app, one named store per table (the default one, "guide", "sp_http",
 * "user_info", ...), kept in the application's SharedPreferences. Objects that are not plain
 * values are kept as JSON and read back with [get] / [getList].
 */
class SPUtils private constructor(private val name: String) {

    /** Looked up on each use (Android keeps one per name), so it is always the current application's. */
    private val sp: SharedPreferences
        get() = BaseApp.context.getSharedPreferences(name, Context.MODE_PRIVATE)

    object SP_KEY {
        const val KEY_USER_ID = "KEY_USER_ID"
        const val KEY_USER_INFO = "KEY_USER_INFO"
        const val KEY_USER_PARTY_INFO = "KEY_USER_PARTY_INFO"
        const val KEY_USER_FANS = "KEY_USER_FANS"
        const val KEY_USER_FOLLOW = "KEY_USER_FOLLOW"
        const val KEY_REFRESH_TOKEN = "KEY_REFRESH_TOKEN"
        const val KEY_WANGYI_DEVICE_ID = "KEY_WANGYI_DEVICE_ID"
        const val KEY_WANGYI_DEVICE_TOKEN = "KEY_WANGYI_DEVICE_TOKEN"
        const val KEY_WANGYI_DEVICE_REQUEST_TIME = "KEY_WANGYI_DEVICE_REQUEST_TIME"
    }

    object MMKV_TAG {
        /** Store shared by all users of the device (downloaded resources, emoji versions). */
        const val publicTag = "public"
    }

    fun put(key: String, value: String?) {
        sp.edit().putString(key, value).apply()
    }

    fun putString(key: String, value: String?) = put(key, value)

    fun put(key: String, value: Int) {
        sp.edit().putInt(key, value).apply()
    }

    fun put(key: String, value: Long) {
        sp.edit().putLong(key, value).apply()
    }

    fun put(key: String, value: Float) {
        sp.edit().putFloat(key, value).apply()
    }

    fun put(key: String, value: Boolean) {
        sp.edit().putBoolean(key, value).apply()
    }

    fun put(key: String, value: Set<String>?) {
        sp.edit().putStringSet(key, value).apply()
    }

    /** Plain values are kept as they are, anything else as its JSON; null removes the key. True once stored. */
    fun put(key: String, value: Any?): Boolean {
        when (value) {
            null -> remove(key)
            is String -> put(key, value)
            is Int -> put(key, value)
            is Long -> put(key, value)
            is Float -> put(key, value)
            is Double -> put(key, value.toFloat())
            is Boolean -> put(key, value)
            else -> put(key, JsonUtils.toJson(value))
        }
        return true
    }

    @JvmOverloads
    fun getString(key: String, defaultValue: String = ""): String {
        val value = sp.all[key] ?: return defaultValue
        return value as? String ?: value.toString()
    }

    @JvmOverloads
    fun getInt(key: String, defaultValue: Int = -1): Int = when (val value = sp.all[key]) {
        is Number -> value.toInt()
        is String -> value.toIntOrNull() ?: defaultValue
        else -> defaultValue
    }

    @JvmOverloads
    fun getLong(key: String, defaultValue: Long = -1L): Long = when (val value = sp.all[key]) {
        is Number -> value.toLong()
        is String -> value.toLongOrNull() ?: defaultValue
        else -> defaultValue
    }

    @JvmOverloads
    fun getFloat(key: String, defaultValue: Float = -1f): Float = when (val value = sp.all[key]) {
        is Number -> value.toFloat()
        is String -> value.toFloatOrNull() ?: defaultValue
        else -> defaultValue
    }

    @JvmOverloads
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = when (val value = sp.all[key]) {
        is Boolean -> value
        is String -> value.toBooleanStrictOrNull() ?: defaultValue
        else -> defaultValue
    }

    fun getStringSet(key: String): Set<String>? = sp.getStringSet(key, null)

    /** The object kept as JSON under [key], null when there is none or it does not parse. */
    fun <T> get(key: String, clazz: Class<T>): T? {
        val json = sp.all[key] as? String ?: return null
        if (json.isEmpty()) return null
        return runCatching { JsonUtils.fromJson(json, clazz) }.getOrNull()
    }

    /** The list kept as JSON under [key] (objects or plain values such as strings), null when there is none. */
    fun <T> getList(key: String, clazz: Class<T>): MutableList<T>? {
        val json = sp.all[key] as? String ?: return null
        if (json.isEmpty()) return null
        return runCatching {
            Gson().fromJson<MutableList<T>>(json, TypeToken.getParameterized(ArrayList::class.java, clazz).type)
        }.getOrNull()
    }

    fun contains(key: String): Boolean = sp.contains(key)

    fun remove(key: String) {
        sp.edit().remove(key).apply()
    }

    fun clear() {
        sp.edit().clear().apply()
    }

    companion object {
        private const val DEFAULT_NAME = "avatalk_sp"
        private const val GUIDE_NAME = "guide"
        private val stores = ConcurrentHashMap<String, SPUtils>()

        @JvmStatic
        @JvmOverloads
        fun getInstance(name: String = DEFAULT_NAME): SPUtils {
            val storeName = name.ifBlank { DEFAULT_NAME }
            return stores.getOrPut(storeName) { SPUtils(storeName) }
        }

        /** Store of the one-time guides and tips already shown. */
        @JvmStatic
        fun getGuideSP(): SPUtils = getInstance(GUIDE_NAME)

        /** Key of a guide flag of one user, e.g. ("register", "1001") gives "register_1001". */
        @JvmStatic
        fun formatGuideKey(key: String, uid: String?): String = "${key}_${uid.orEmpty()}"

        /** Key of a private setting of one user, kept apart from the guide keys. */
        @JvmStatic
        fun formatPrivateUserKey(key: String, uid: String?): String = "private_${key}_${uid.orEmpty()}"
    }
}
