/*
 * Loads a country list from a bundled JSON asset and answers lookups by country name with an icon,
 * a code or a filled LocationBean. init must run first, because until a parse succeeds
 * resultJsonBean stays null and every lookup returns an empty string or a default LocationBean.
 * All three lookups take the first entry whose name contains the given text, so list order decides
 * which entry wins.
 */
package com.fenrivel.android.avatalk.location.utils

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.location.bean.JsonResultBean
import com.fenrivel.android.avatalk.location.bean.LocationBean
import java.io.ByteArrayOutputStream

class CountryIconHelper {

    var resultJsonBean: JsonResultBean? = null

    fun init(context: Context, isEnglish: Boolean) {
        // Once a table is loaded, later calls return at once even with a different isEnglish, so
        // the first loaded language stays in use.
        if (resultJsonBean == null) {
            context.getAssets().open(if (isEnglish) "location_country_en.json" else "location_country_ar.json").use { stream ->
                val buffer = ByteArray(1024)
                var len: Int = 0
                val bos = ByteArrayOutputStream()
                // The asset is copied in 1024-byte chunks, and read returns -1 at end of stream,
                // which ends the loop.
                while (stream.read(buffer).also { len = it } > 0) {
                    bos.write(buffer, 0, len)
                }
                // Only parsing failures are logged; read errors propagate to the caller
                kotlin.runCatching {
                    val gson = Gson()
                    var jsonString = String(bos.toByteArray(), Charsets.UTF_8);
                    Log.d("CountryIconHelper=", "CountryIconHelper jsonString:${jsonString}")
                    resultJsonBean = gson.fromJson(jsonString, JsonResultBean::class.java)
                }.onFailure {
                    LogUtils.printStackTrace("CountryIconHelper", it)
                }
            }
        }
    }

    fun getIcon(countryName: String): String {
        if (countryName.isEmpty()) {
            return ""
        }
        // This is a substring match: with entries Niger then Nigeria, the query Niger returns
        // Niger's icon, while the query Nigeria skips Niger because Niger does not contain that
        // text.
        return resultJsonBean?.data?.country_list?.firstOrNull {
            it.name?.contains(countryName) == true
        }?.icon ?: ""
    }

    fun getCountryCode(countryName: String): String {
        if (countryName.isEmpty()) {
            return ""
        }
        return resultJsonBean?.data?.country_list?.firstOrNull {
            it.name?.contains(countryName) == true
        }?.code ?: ""
    }

    fun getLocation(countryName: String): LocationBean {
        val locationBean = LocationBean()
        if (countryName.isEmpty()) {
            return locationBean
        }
        val countryBean = resultJsonBean?.data?.country_list?.firstOrNull {
            it.name?.contains(countryName) == true
        }
        if (countryBean != null) {
            locationBean.code = countryBean.code ?: ""
            locationBean.country = countryBean.name ?: ""
            // Missing coordinates become 0.0, and with no matching entry every field keeps
            // LocationBean's defaults.
            locationBean.latitude = countryBean.lat?.toDouble() ?: 0.0
            locationBean.longitude = countryBean.lng?.toDouble() ?: 0.0
            locationBean.icon = countryBean.icon ?: ""
        }
        return locationBean
    }

    companion object {
        val INSTANCE: CountryIconHelper = CountryIconHelper()
    }

}
