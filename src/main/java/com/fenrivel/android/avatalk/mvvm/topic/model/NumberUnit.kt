/*
 * Pairs a number string with a unit string, as used for the count fields of TopicInfoModel, and
 * writes both to a Parcel in number-then-unit order.
 */
package com.fenrivel.android.avatalk.mvvm.topic.model

import android.os.Parcel
import android.os.Parcelable

data class NumberUnit(
    var number: String? = "",
    var unit: String? = "",
) : Parcelable {

    /**
     * Reads number and then unit, mirroring writeToParcel; a mismatch in order would silently swap
     * the two values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(number)
        parcel.writeString(unit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NumberUnit> {
        override fun createFromParcel(parcel: Parcel): NumberUnit {
            return NumberUnit(parcel)
        }

        override fun newArray(size: Int): Array<NumberUnit?> {
            return arrayOfNulls(size)
        }
    }
}
