/*
 * Holds the result of starting a match (match id, expiry time and optional room info) and carries
 * it across a Parcel in a fixed field order.
 */
package com.fenrivel.android.model_library.model.pk

import android.os.Parcel
import android.os.Parcelable

data class GameStartMatching(
        val match_id:String?,
        val expire_time:Long,
        val room:GameMatchingInfo?
) : Parcelable {
    /**
     * expire_time is a non-null Long, so it is read with no flag; only room carries a presence
     * flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readLong(),
        if (parcel.readInt() == 0) null else GameMatchingInfo.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(match_id)
        parcel.writeLong(expire_time)
        // The 0/1 flag lets the constructor skip GameMatchingInfo.CREATOR when room is null.
        if (room == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            room.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GameStartMatching> {
        override fun createFromParcel(parcel: Parcel): GameStartMatching {
            return GameStartMatching(parcel)
        }

        override fun newArray(size: Int): Array<GameStartMatching?> {
            return arrayOfNulls(size)
        }
    }
}
