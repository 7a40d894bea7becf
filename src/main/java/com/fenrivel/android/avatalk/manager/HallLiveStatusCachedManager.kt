/*
 * Stores a string-to-string map of hall live statuses as a JSON string under one key in the
 * "hall_live_status_cache" store and reads it back. The public methods handle the JSON conversion,
 * and the private pair does the raw store access.
 */
package com.fenrivel.android.avatalk.manager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenrivel.android.avatalk.base.utils.SPUtils

class HallLiveStatusCachedManager private constructor() {

    companion object {
        val instance by lazy { HallLiveStatusCachedManager() }
        const val HALL_LIVE_STATUS = "hall_live_status"
    }

    fun putCached(map: Map<String, String>? = null) {
        if (map == null) putCached("")
        // 序列化json字符串保存
        val mapJsonStr = Gson().toJson(map)
        putCached(mapJsonStr)
    }

    fun getHallLiveStatusMap(): Map<String, String>? {
        val mapJsonStr = getCached()
        // An empty stored value, which is also the default when nothing was saved, yields null
        // instead of an empty map.
        if (mapJsonStr.isNullOrEmpty()) return null
        // 反序列化json字符串
        val hallLiveStatusMap = Gson().fromJson<Map<String, String>>(mapJsonStr, object : TypeToken<Map<String, String>>() {}.type)
        return hallLiveStatusMap
    }

    private fun putCached(json: String) {
        SPUtils.getInstance("hall_live_status_cache").put(HALL_LIVE_STATUS, json)
    }

    private fun getCached(): String? {
        return SPUtils.getInstance("hall_live_status_cache").getString(HALL_LIVE_STATUS, "")
    }
}
