/*
 * Pairs an integer attribute type with an optional string value and makes the pair Parcelable. It
 * writes the int and then the string, and the Parcel constructor reads them back in that same
 * order.
 */
package com.fenrivel.android.avatalk.mvvm.recharge.model

import android.os.Parcel
import android.os.Parcelable

data class SpecModel(
    var attr_type:Int,
    var attr_value:String?="",
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * attr_value needs no presence flag, because writeString and readString carry null themselves.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(attr_type)
        parcel.writeString(attr_value)
    }

    companion object CREATOR : Parcelable.Creator<SpecModel> {
        override fun createFromParcel(parcel: Parcel): SpecModel {
            return SpecModel(parcel)
        }

        override fun newArray(size: Int): Array<SpecModel?> {
            return arrayOfNulls(size)
        }
    }
}
