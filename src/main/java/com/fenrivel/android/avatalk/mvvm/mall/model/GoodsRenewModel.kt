/*
 * Holds three renewal strings and serializes them to an Android Parcel, including when nested
 * inside GoodsInstructionModel's parcel. Reads and writes follow the same fixed order: key_type,
 * key_value, unit_content.
 */
package com.fenrivel.android.avatalk.mvvm.mall.model

import android.os.Parcel
import android.os.Parcelable

data class GoodsRenewModel(
    var key_type: String = "",
    var key_value: String = "",
    var unit_content: String = ""
): Parcelable {
    /**
     * Each !! throws if the parcel yields null. The fields are non-null types, so writeToParcel
     * never writes a null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key_type)
        parcel.writeString(key_value)
        parcel.writeString(unit_content)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodsRenewModel> {
        override fun createFromParcel(parcel: Parcel): GoodsRenewModel {
            return GoodsRenewModel(parcel)
        }

        override fun newArray(size: Int): Array<GoodsRenewModel?> {
            return arrayOfNulls(size)
        }
    }
}
