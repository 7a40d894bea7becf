/*
 * Wraps a single online count and carries it across a Parcel as one long value, with no null
 * handling because count cannot be null.
 */
package com.fenrivel.android.model_library.model.pk

import android.os.Parcel
import android.os.Parcelable

data class RTCOnlineCountModel(
        val count:Long
):Parcelable {
    /**
     * Reads back the single long written by writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(count)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RTCOnlineCountModel> {
        override fun createFromParcel(parcel: Parcel): RTCOnlineCountModel {
            return RTCOnlineCountModel(parcel)
        }

        override fun newArray(size: Int): Array<RTCOnlineCountModel?> {
            return arrayOfNulls(size)
        }
    }
}
