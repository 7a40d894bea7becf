/*
 * Loads a language-specific bundled country JSON, maps its CountryModel entries to LocationBean
 * and caches them in one shared instance. getDefaultCountry searches that cached list by ccCode.
 */
package com.fenrivel.android.avatalk.mvvm.account.helper

import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil
import com.fenrivel.android.avatalk.location.bean.LocationBean
import com.fenrivel.android.avatalk.mvvm.login.CountryModel

/**
 * 获取国家列表相关数据的工具类
 */
class CountryHelper private constructor() {
    /**
     * Cache shared by every call; getCountryList returns this same list, not a copy.
     */
    private val locationBean: ArrayList<LocationBean> = ArrayList()


    companion object {
        val instance: CountryHelper
            get() = ViewHolder.INSTANCE
    }

    object ViewHolder {
        val INSTANCE = CountryHelper()
    }

    private fun getCountryJsonName(): String {
        return if (LanguageUtil.getInstance().isEnglish) {
            "country_en.json"
        } else {
            "country_ar.json"
        }
    }

    /**
     * 获取 json 信息
     */
    private fun getJsonList(): List<CountryModel>? {
        val countryJson = JsonUtils.getAssetJsonFile(getCountryJsonName())
        return JsonUtils.getList(countryJson, CountryModel::class.java)
    }

    /**
     * 获取国家列表
     */
    fun getCountryList(): List<LocationBean> {
        // If the cache is empty, including after a null or empty parse, the next call reads the
        // asset again.
        if (locationBean.isNotEmpty()) return locationBean
        locationBean.clear()
        val list = getJsonList()
        list?.forEach {
            val locationItem = LocationBean(
                firstLetter = it.letter,
                country = it.name,
                code = it.code,
                ccCode = it.cc,
                icon = it.icon
            )

            locationBean.add(locationItem)
        }
        return locationBean
    }

    /**
     * A non-null code is used directly. For null, it uses the stored DEFAULT_COUNTRY_CODE_FLAG
     * value, or 966 if none was stored. Returns the first entry whose ccCode equals that code, or
     * null.
     */
    fun getDefaultCountry(code: Int?): LocationBean? {
        val defaultCode = SPUtils.getInstance()
            .getInt("DEFAULT_COUNTRY_CODE_FLAG", 966)


        return getCountryList().find { it.ccCode == (code ?: defaultCode) }
    }
}
