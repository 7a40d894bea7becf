package com.fenrivel.android.im.uikit.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Extra data of a hall notice card: the label of its action button.
 */
class ExtData(var action_title: String? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action_title)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ExtData> {
        override fun createFromParcel(parcel: Parcel): ExtData = ExtData(parcel.readString())

        override fun newArray(size: Int): Array<ExtData?> = arrayOfNulls(size)
    }
}
