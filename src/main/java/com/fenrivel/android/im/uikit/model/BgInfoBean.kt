/*
 * Holds an icon URL and a list of color strings, written to and read from an Android Parcel in the
 * same order: the string first, then the list. CREATOR rebuilds instances through the Parcel
 * constructor.
 */
package com.fenrivel.android.im.uikit.model

import android.os.Parcel
import android.os.Parcelable

data class BgInfoBean(var icon_url : String? = null,
                      var colors : MutableList<String>? = null) : Parcelable {
    /**
     * createStringArrayList reads back what writeStringList wrote, so a null list comes back as
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon_url)
        parcel.writeStringList(colors)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BgInfoBean> {
        override fun createFromParcel(parcel: Parcel): BgInfoBean {
            return BgInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<BgInfoBean?> {
            return arrayOfNulls(size)
        }
    }

}
