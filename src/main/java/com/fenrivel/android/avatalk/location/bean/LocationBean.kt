package com.fenrivel.android.avatalk.location.bean

/**
 * One place: a geocoded fix (coordinates plus the address parts the geocoder names) or one row of
 * the country list (name, ISO code, calling code, flag icon and index letter).
 */
data class LocationBean(
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    /** Country name as shown to the user. */
    var country: String? = null,
    var province: String? = null,
    var city: String? = null,
    var district: String? = null,
    var feature: String? = null,
    /** ISO country code, e.g. "SA". */
    var code: String? = null,
    /** Calling code, e.g. 966; -1 when there is none. */
    var ccCode: Int = -1,
    /** Flag icon: a path below the image base URL, or a full URL. */
    var icon: String? = null,
    /** Index letter the list groups by. */
    var firstLetter: String? = null,
    var itemType: Int = ITEM_TYPE_ITEM,
) {
    companion object {
        /** An ordinary country row. */
        const val ITEM_TYPE_ITEM = 0

        /** The "current location" row at the top of the list. */
        const val ITEM_TYPE_CURRENT_POSITION = 1
    }
}
