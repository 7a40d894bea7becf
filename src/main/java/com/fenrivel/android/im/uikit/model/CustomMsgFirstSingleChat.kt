/*
 * Keeps a title and summary for a first one-to-one chat notice and writes them to a Parcel as two
 * strings, title first.
 */
package com.fenrivel.android.im.uikit.model

import android.os.Parcel
import android.os.Parcelable

data class CustomMsgFirstSingleChat(
    val title: String,
    val summary: String
) : Parcelable {
    /**
     * The !! throws if a string reads back null, which writeToParcel never writes because both
     * fields are non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(summary)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomMsgFirstSingleChat> {
        override fun createFromParcel(parcel: Parcel): CustomMsgFirstSingleChat {
            return CustomMsgFirstSingleChat(parcel)
        }

        override fun newArray(size: Int): Array<CustomMsgFirstSingleChat?> {
            return arrayOfNulls(size)
        }
    }
}
