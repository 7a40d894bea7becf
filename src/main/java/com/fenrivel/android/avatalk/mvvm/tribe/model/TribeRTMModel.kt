/*
 * Carries a gid and muid pair across an Android Parcel, and the Creator rebuilds it by reading the
 * two strings in the order writeToParcel writes them.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.model

import android.os.Parcel
import android.os.Parcelable

data class TribeRTMModel(var gid: String = "", var muid: String = "") : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TribeRTMModel> = Creator()
    }

    class Creator : Parcelable.Creator<TribeRTMModel> {
        /**
         * The read order must mirror writeToParcel, gid then muid, or the two values swap
         * silently.
         */
        override fun createFromParcel(parcel: Parcel) = TribeRTMModel(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<TribeRTMModel?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(gid)
        writeString(muid)
    }
}
