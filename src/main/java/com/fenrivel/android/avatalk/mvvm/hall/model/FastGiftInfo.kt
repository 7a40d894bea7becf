/*
 * Pairs a gift id with an icon URL and carries them through a Parcel; either may be null, because
 * readString returns null for a string written as null.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import android.os.Parcel
import android.os.Parcelable

data class FastGiftInfo(
    var gift_id:String?,//礼物Id
    var icon:String? //礼物url
):Parcelable{
    /**
     * Reads gift_id then icon, matching writeToParcel.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(gift_id)
        dest.writeString(icon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FastGiftInfo> {
        override fun createFromParcel(parcel: Parcel): FastGiftInfo {
            return FastGiftInfo(parcel)
        }

        override fun newArray(size: Int): Array<FastGiftInfo?> {
            return arrayOfNulls(size)
        }
    }
}
