/*
 * Returns the cache key for the stored location country name, with a separate key while
 * LanguageUtil reports Arabic.
 */
package com.fenrivel.android.avatalk.location.utils

import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil

object CachedUtils {
    fun countryNameCachedSpKey(): String{
        return if(LanguageUtil.getInstance().isAr){
            "KEY_USER_LOCATION_COUNTRY_AR"
        }else{
            "KEY_USER_LOCATION_COUNTRY"
        }
    }
}
