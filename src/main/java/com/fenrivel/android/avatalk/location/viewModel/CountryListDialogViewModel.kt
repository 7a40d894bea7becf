/*
 * Builds the country list for a dialog from a cached JSON response, falling back to a bundled
 * asset of the same name when the cache is empty. The file name comes from onIsEnglishGet, which
 * selects an English or an Arabic variant. getAllData parses the data into LocationBean items and
 * sends a country-list request when at least a minute has passed since the shared
 * cachedCountryListTime. onRequestSuccess then stamps that time and overwrites the cache file, so
 * fresh data only appears on a later getAllData call.
 */
package com.fenrivel.android.avatalk.location.viewModel

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.location.base.BaseLocationViewModel
import com.fenrivel.android.avatalk.location.bean.JsonResultBean
import com.fenrivel.android.avatalk.location.bean.LocationBean
import com.fenrivel.android.avatalk.location.utils.LocationCacheUtils
import com.fenrivel.android.avatalk.location.utils.LocationHttpHelper
import com.fenrivel.android.avatalk.location.utils.LocationUrlConstants
import java.io.ByteArrayOutputStream

/**
 * AVATalkLocation
 * com.fenrivel.android.avatalk.location.viewModel
 * CountryListDialogViewModel
 * 国家地址列表
 */
internal class CountryListDialogViewModel : BaseLocationViewModel() {
    val otherDataList = ArrayList<LocationBean>()

    /**
     * 获取所有的其他数据
     * @return kotlin.collections.List<LocationBean>
     */
    fun getAllData(): List<LocationBean> {
        // A non-empty held list is returned as is, skipping both the parsing and the refresh check
        // below.
        if (otherDataList.isNotEmpty()) return otherDataList
        val jsonResultBean = readCached()

        return ArrayList<LocationBean>().apply {
            // If the parsed result, its data or country_list is null, the returned list stays
            // empty, but the refresh check below still runs.
            jsonResultBean?.data?.country_list?.let { data ->
                for (v in data) {
                    var lat = 0.0
                    var lng = 0.0

                    // Both values are parsed in one block, so for lat "abc" and lng "46.7" both
                    // stay 0.0, because the exception skips the lng line.
                    runCatching {
                        v.lat?.let { lat = it.toDouble() }
                        v.lng?.let { lng = it.toDouble() }
                    }.onFailure { ex -> LogUtils.printStackTrace(ex) }

                    // Null text fields become empty strings; the index letter is taken from letter.
                    add(
                        LocationBean(
                            latitude = lat,
                            longitude = lng,
                            code = v.code ?: "",
                            country = v.name ?: "",
                            icon = v.icon ?: "",
                            firstLetter = v.letter ?: ""
                        )
                    )
                }
            }

            //如果超过一分钟没有请求地址接口则请求一次，否则直接走缓存
            if (System.currentTimeMillis() - LocationHttpHelper.INSTANCE.cachedCountryListTime >= 1000 * 60) {
                // Runs when 60000 ms or more have passed. With cachedCountryListTime still 0, the
                // first call always requests. Failures don't update the time, so later calls keep
                // requesting.
                sendPostRequest(LocationUrlConstants.SET_GET_COUNTRY_LIST)
            }
        }
    }

    /**
     * 获取内置配置
     * @param context Context 上下文
     * @return String dem内置数据
     */
    private fun getStringFromAsset(context: Context): String {
        val jsonStr = StringBuilder()

        // Reads the asset with the same name as the cache file, so the asset folder holds both
        // language variants.
        context.assets.open(cachedFileName()).use { inputStream ->
            val buff = ByteArray(1024)
            val byteArrayOutputStream = ByteArrayOutputStream()
            while (true) {
                val len = inputStream.read(buff)
                if (len > 0) {
                    byteArrayOutputStream.write(buff, 0, len)
                } else {
                    break
                }
            }
            jsonStr.append(String(byteArrayOutputStream.toByteArray()))
        }

        return jsonStr.toString()
    }

    /**
     * 根据语言获取缓存文件名
     * @return String 文件名
     */
    private fun cachedFileName(): String {
        // A null callback or a false result selects the Arabic file.
        return if (LocationHttpHelper.INSTANCE.onIsEnglishGet?.invoke() == true) {
            "location_country_en.json"
        } else {
            "location_country_ar.json"
        }
    }

    /**
     * 从缓存中读取数据
     * @return JsonResultBean？ 缓存数据，如果没有则获取内置数据
     */
    private fun readCached(): JsonResultBean? {
        val gson = Gson()
        // An empty string here covers both a missing cache file and a read error.
        val jsonStr = LocationCacheUtils.readJsonFrom(cachedFileName())

        Log.d("CountryListDialog=","readCached jsonStr:" +
                "${jsonStr}")
        // A non-empty cache always wins; the bundled asset is read only when the cache gives
        // nothing.
        return if (jsonStr.isNotEmpty()) {
            gson.fromJson(jsonStr, JsonResultBean::class.java)
        } else {
            val jsonStr = getStringFromAsset(BaseApp.context)
            gson.fromJson(jsonStr, JsonResultBean::class.java)
        }
    }

    /**
     * 结果成功回调
     * @param url String? 请求的网络地址
     * @param result String? 返回参数
     */
    override fun onRequestSuccess(url: String, result: String) {
        when {
            // Matched by suffix, so any base prefix in front of the path still matches.
            url?.endsWith(LocationUrlConstants.SET_GET_COUNTRY_LIST) == true -> {
                // An empty result leaves both the timestamp and the cache untouched, so the next
                // getAllData request goes out again.
                if (!result.isNullOrEmpty()) {
                    // Stamping the time on success, rather than when the request is sent, is what
                    // throttles getAllData for the next minute.
                    LocationHttpHelper.INSTANCE.cachedCountryListTime = System.currentTimeMillis()
                    LocationCacheUtils.writeJson(cachedFileName(), result)
                }
            }
        }
    }

    /**
     * 请求失败
     * @param url String? 请求的网络地址
     * @param errorCode String? 错误码
     * @param error String? 错误信息
     * @param result String? 返回参数
     */
    override fun onRequestFailure(
        url: String,
        errorCode: String,
        error: String,
        result: String
    ) {

    }
}
