/*
 * Relative path of the country-list request, matched by suffix on responses.
 */
package com.fenrivel.android.avatalk.location.utils

internal object LocationUrlConstants {
    //获取国家列表
    const val SET_GET_COUNTRY_LIST = "v1/setting/getcountrylist"
}
