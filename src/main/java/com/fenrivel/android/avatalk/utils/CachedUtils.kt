/*
 * Returns the cache key for the user's country name: one key for English, another for any other
 * language.
 */
package com.fenrivel.android.avatalk.utils

import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil

object CachedUtils {

    fun countryNameCachedSpKey(): String {
        return if (LanguageUtil.getInstance().isEnglish) "KEY_USER_LOCATION_COUNTRY"
        else "KEY_USER_LOCATION_COUNTRY_AR"
    }

}
