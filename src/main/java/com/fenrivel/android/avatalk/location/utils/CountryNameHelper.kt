/*
 * Holds English and Arabic country tables parsed from assets and maps a China name to the entry
 * with code CN in one of them. The single instance is built in the companion, so both assets are
 * read through BaseApp.context on first access to INSTANCE, and that context must already be set
 * by then.
 */
package com.fenrivel.android.avatalk.location.utils

import com.google.gson.Gson
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.location.bean.JsonResultBean
import java.io.ByteArrayOutputStream
import java.util.Locale

class CountryNameHelper private constructor() {

    private var jsonResultBeanEn: JsonResultBean? = null
    private var jsonResultBeanAr: JsonResultBean? = null

    init {
        val gson = Gson()
        val countryEnJson = getJson("location_country_en.json")
        val countryArJson = getJson("location_country_ar.json")
        jsonResultBeanEn = gson.fromJson(countryEnJson, JsonResultBean::class.java)
        jsonResultBeanAr = gson.fromJson(countryArJson, JsonResultBean::class.java)
    }

    // Only names for China are localized; any other name is returned unchanged
    fun getCountryName(originalCountryName: String): String {
        // Matches 中国 exactly, or china in any letter case under the default locale, so China and
        // CHINA both qualify.
        if(originalCountryName == "中国" || originalCountryName.lowercase(Locale.getDefault()) == "china"){
            // A null onIsEnglishGet or a false result selects the Arabic table, and if the chosen
            // table has no CN entry the input comes back unchanged.
            if(LocationHttpHelper.INSTANCE.onIsEnglishGet?.invoke() == true){
                return jsonResultBeanEn?.data?.country_list?.firstOrNull {
                    it.code == "CN"
                }?.name ?: originalCountryName
            }else{
                return  jsonResultBeanAr?.data?.country_list?.firstOrNull {
                    it.code == "CN"
                }?.name ?: originalCountryName
            }
        }
        return originalCountryName
    }

    private fun getJson(assetsFile: String): String {
        val bos = ByteArrayOutputStream()
        BaseApp.context.assets.open(assetsFile).use {
            val buffer = ByteArray(1024)
            var len: Int
            while (it.read(buffer).also { size -> len = size } > 0) {
                bos.write(buffer, 0, len)
            }
        }
        // Decodes the whole asset as UTF-8 after copying it in 1024-byte chunks.
        return String(bos.toByteArray(), Charsets.UTF_8)
    }

    companion object {
        val INSTANCE: CountryNameHelper = CountryNameHelper()
    }
}
