/*
 * Holds one image URL and makes it Parcelable, so it can ride inside TopicInfoModel, where it
 * fills both the background and icon fields.
 */
package com.fenrivel.android.avatalk.mvvm.topic.model

import android.os.Parcel
import android.os.Parcelable

data class Background(
    var url: String? = "",
) : Parcelable {

    /**
     * Reads back the single string that writeToParcel writes, so a null url comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Background> {
        override fun createFromParcel(parcel: Parcel): Background {
            return Background(parcel)
        }

        override fun newArray(size: Int): Array<Background?> {
            return arrayOfNulls(size)
        }
    }
}
