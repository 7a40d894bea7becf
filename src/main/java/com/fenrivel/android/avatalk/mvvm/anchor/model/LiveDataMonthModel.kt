/*
 * Holds a monthly summary of diamonds, live time and days, all as strings, and flattens them into
 * a Parcel for passing between Android components.
 */
package com.fenrivel.android.avatalk.mvvm.anchor.model

import android.os.Parcel
import android.os.Parcelable

data class LiveDataMonthModel(
    var diamond: String = "",
    var liveTime: String = "",
    var days: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(diamond)
        parcel.writeString(liveTime)
        parcel.writeString(days)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LiveDataMonthModel> {
        /**
         * Reads the three strings in the same order writeToParcel wrote them; reordering either
         * side swaps fields.
         */
        override fun createFromParcel(parcel: Parcel): LiveDataMonthModel =
            LiveDataMonthModel(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<LiveDataMonthModel?> = arrayOfNulls(size)
    }
}
