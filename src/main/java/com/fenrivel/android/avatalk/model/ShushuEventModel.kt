/*
 * Parcelable event record made of a name and a properties string. writeToParcel writes name and
 * then properties, and the parcel constructor reads them in that same order. The defaults are
 * empty strings, but values read from a parcel can still be null.
 */
package com.fenrivel.android.avatalk.model

import android.os.Parcel
import android.os.Parcelable

data class ShushuEventModel(
    var name: String? = "",
    var properties: String? = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(), parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(properties)
    }

    companion object CREATOR : Parcelable.Creator<ShushuEventModel> {
        override fun createFromParcel(parcel: Parcel): ShushuEventModel {
            return ShushuEventModel(parcel)
        }

        override fun newArray(size: Int): Array<ShushuEventModel?> {
            return arrayOfNulls(size)
        }
    }
}
