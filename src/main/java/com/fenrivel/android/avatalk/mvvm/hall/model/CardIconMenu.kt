/*
 * Holds a menu's type, name and int resource value and writes them to a Parcel in that order,
 * which the Parcel constructor reads back.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import android.os.Parcel
import android.os.Parcelable

class CardIconMenu(var menuType: String, var menuName: String, var menuResource: Int) : Parcelable {
    /**
     * Both strings must have been written non-null, or the !! throws.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt()
                   )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(menuType)
        parcel.writeString(menuName)
        // The resource value is written last, so it must also be read last.
        parcel.writeInt(menuResource)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardIconMenu> {
        override fun createFromParcel(parcel: Parcel): CardIconMenu {
            return CardIconMenu(parcel)
        }

        override fun newArray(size: Int): Array<CardIconMenu?> {
            return arrayOfNulls(size)
        }
    }


}
