/*
 * Holds a menu type and an icon-font string and passes them through a Parcel, writing and reading
 * the two strings in the same order.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import android.os.Parcel
import android.os.Parcelable

class CardMenu(var menuType: String, var menuIconfont: String) : Parcelable {
    /**
     * The !! calls throw if either string was written as null, so both fields are required.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
                                      )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(menuType)
        parcel.writeString(menuIconfont)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardMenu> {
        override fun createFromParcel(parcel: Parcel): CardMenu {
            return CardMenu(parcel)
        }

        override fun newArray(size: Int): Array<CardMenu?> {
            return arrayOfNulls(size)
        }
    }
}
