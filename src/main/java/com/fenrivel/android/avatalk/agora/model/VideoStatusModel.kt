/*
 * Carries a uid, a state and a nullable reason as a Parcelable, written and read in one fixed
 * order by writeToParcel and the nested Creator.
 */
package com.fenrivel.android.avatalk.agora.model

import android.os.Parcel
import android.os.Parcelable

class VideoStatusModel(
    var uid: Int = 0,
    var state: Int = 0,
    var reason: Int? = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.let {
             it.writeInt(uid)
             it.writeInt(state)
            // reason is written as a presence flag followed by its value
            if (reason == null) it.writeInt(0) else {
                it.writeInt(1)
                it.writeInt(reason?:0)
            }
        }
    }

    class Creator : Parcelable.Creator<VideoStatusModel> {
        override fun createFromParcel(parcel: Parcel): VideoStatusModel {
            // Must read in write order; e.g. uid 7, state 2, reason 5 arrives as 7, 2, 1, 5, and a
            // null reason arrives as 7, 2, 0.
            return VideoStatusModel(parcel.readInt(),parcel.readInt(),if (parcel.readInt()==0) null else parcel.readInt())
        }
        override fun newArray(size: Int): Array<VideoStatusModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoStatusModel> = Creator()
    }
}
