/*
 * Carries a ranking type and a count string for a gift and writes them to a Parcel as an int then
 * a string, which CREATOR reads back in that order.
 */
package com.fenrivel.android.avatalk.base.model

import android.os.Parcel
import android.os.Parcelable

data class GiftNumbers(
    var ranking_type: Int = 0,
    var nums: String = ""
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ranking_type)
        parcel.writeString(nums)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftNumbers> = object : Parcelable.Creator<GiftNumbers> {
            override fun createFromParcel(`in`: Parcel): GiftNumbers {
                // nums is a non-null String, so a parcel from writeToParcel always holds a string
                // here and the !! passes.
                return GiftNumbers(`in`.readInt(), `in`.readString()!!)
            }

            override fun newArray(size: Int): Array<GiftNumbers?> {
                return arrayOfNulls(size)
            }
        }
    }
}
