/*
 * Carries a gift id and a mark URL across Android parcels, writing both strings in a fixed order
 * and reading them back in that same order.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.model

import android.os.Parcel
import android.os.Parcelable

data class WeekStarListData(var gift_id : String,var mark_url :String) : Parcelable{
    companion object CREATOR : Parcelable.Creator<WeekStarListData> {
        override fun createFromParcel(parcel: Parcel): WeekStarListData {
            // Reads must follow the write order, gift_id then mark_url, and a null string in the
            // parcel fails the non-null assertion.
            return WeekStarListData(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<WeekStarListData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gift_id)
        parcel.writeString(mark_url)
    }
}
