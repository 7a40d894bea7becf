/*
 * Holds a nullable id string and a nullable Long t and moves them through a Parcel, with t guarded
 * by a presence flag.
 */
package com.fenrivel.android.avatalk.base.model

import android.os.Parcel
import android.os.Parcelable

data class Mp4Info(
    val id: String? = null,
    val t: Long? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Writes 1 and then the long when t is set, or only 0 when it is null, so reading 0
        // restores null rather than 0L.
        if (t == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(t)
        }
    }

    companion object CREATOR : Parcelable.Creator<Mp4Info> {
        override fun createFromParcel(parcel: Parcel): Mp4Info {
            return Mp4Info(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<Mp4Info?> {
            return arrayOfNulls(size)
        }
    }
}
