/*
 * Holds three nullable image URL strings and writes them to a Parcel in head, original, virtual
 * order.
 */
package com.fenrivel.android.avatalk.mvvm.mall.model

import android.os.Parcel
import android.os.Parcelable

data class WearHeadInfoModel(
    var head_url: String? = "",
    var original_url: String? = "",
    var virtual_url: String? = ""
    ) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel.writeString accepts null and readString returns it, so a null field round-trips
        // as null with no presence flag. The nested models elsewhere in this package need such a
        // flag.
        parcel.writeString(head_url)
        parcel.writeString(original_url)
        parcel.writeString(virtual_url)
    }

    companion object CREATOR : Parcelable.Creator<WearHeadInfoModel> {
        override fun createFromParcel(parcel: Parcel): WearHeadInfoModel {
            return WearHeadInfoModel(
                head_url = parcel.readString(),
                original_url = parcel.readString(),
                virtual_url = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WearHeadInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
