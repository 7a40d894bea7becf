package com.fenrivel.android.avatalk.base.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Colour of a user's nickname, as a colour string such as "#FFB200" in [value].
 */
data class ColorNameConf(var value: String? = null) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ColorNameConf> {
        override fun createFromParcel(parcel: Parcel): ColorNameConf = ColorNameConf(parcel)

        override fun newArray(size: Int): Array<ColorNameConf?> = arrayOfNulls(size)
    }
}
