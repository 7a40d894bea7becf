/*
 * Holds one gift's id, icon, animation, level and Arabic and English names, and lets the whole
 * record be written to and rebuilt from an Android Parcel.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.model

import android.os.Parcel
import android.os.Parcelable

data class GiftInfo(
    var gift_id: String = "",
    var icon: String = "",
    var animation: String = "",
    var level: String = "",
    var level_num: Int = 0,
    var ar_name: String = "",
    var en_name: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gift_id)
        parcel.writeString(icon)
        parcel.writeString(animation)
        parcel.writeString(level)
        parcel.writeInt(level_num)
        parcel.writeString(ar_name)
        parcel.writeString(en_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GiftInfo> {
        override fun createFromParcel(parcel: Parcel): GiftInfo {
            // Reads the fields in exactly the order writeToParcel writes them, so reordering
            // either side corrupts every later field; the !! makes a null string in the parcel
            // throw NullPointerException.
            return GiftInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GiftInfo?> {
            return arrayOfNulls(size)
        }

    }
}
