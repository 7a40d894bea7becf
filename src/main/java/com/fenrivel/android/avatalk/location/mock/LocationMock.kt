/*
 * Builds sample location data: for each letter A to N, five beans named like "BCountry3", 70 in
 * all, each tagged with its letter.
 */
package com.fenrivel.android.avatalk.location.mock

import com.fenrivel.android.avatalk.location.bean.LocationBean

object LocationMock {
    fun getData(): MutableList<LocationBean> {
        val list = ArrayList<LocationBean>()
        val first = arrayListOf<String>("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N")
        for (i in first) {
            for (index in 0 until 5) {
                list.add(LocationBean(country = i + "Country" + index, firstLetter = i))
            }
        }
        return list
    }
}
