/*
 * Holds three strings and flattens them into a Parcel in declaration order, with no header of its
 * own, so other models can embed it inline.
 */
package com.fenrivel.android.avatalk.mvvm.anchor.model

import android.os.Parcel
import android.os.Parcelable

data class AnchorGuideModel(
    var url: String = "",
    var dirName: String = "",
    var sourceUrl: String = "",
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(dirName)
        parcel.writeString(sourceUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AnchorGuideModel> {
        /**
         * Reads strictly by position: reordering the writes in writeToParcel without matching them
         * here would put one string into another field. A null read becomes an empty string.
         */
        override fun createFromParcel(parcel: Parcel): AnchorGuideModel {
            return AnchorGuideModel(
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                )
        }

        override fun newArray(size: Int): Array<AnchorGuideModel?> = arrayOfNulls(size)
    }

}
