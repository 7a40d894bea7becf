/*
 * Carries uid, state and a nullable reason through a Parcel. A presence flag before reason lets a
 * null reason survive the round trip.
 */
package com.fenrivel.android.model_library.model.agora

import android.os.Parcel
import android.os.Parcelable

class VideoStatusModel(
    var uid: Int = 0,
    var state: Int = 0,
    var reason: Int? = 0

) : Parcelable {

    /**
     * Reads in the same order writeToParcel writes. The flag comes before reason: flag 0 gives
     * null, and flag 1 then reads the value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(uid)
        parcel.writeInt(state)
        reason?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoStatusModel> {
        override fun createFromParcel(parcel: Parcel): VideoStatusModel {
            return VideoStatusModel(parcel)
        }

        override fun newArray(size: Int): Array<VideoStatusModel?> {
            return arrayOfNulls(size)
        }
    }

}
