/*
 * Holds one player's result (award, escape flag, killer id, rank and uid) as a Parcelable whose
 * constructor reads the five fields in the order writeToParcel writes them.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import android.os.Parcel
import android.os.Parcelable

data class Result(
    val award: Int,
    val isEscaped: Int,
    val killerId: String,
    val rank: Int,
    val uid: String
) : Parcelable {

    /**
     * Both strings are non-null and read with !!; changing the order on either side would misread
     * the ints and strings.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(award)
        parcel.writeInt(isEscaped)
        parcel.writeString(killerId)
        parcel.writeInt(rank)
        parcel.writeString(uid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Result> {
        override fun createFromParcel(parcel: Parcel): Result {
            return Result(parcel)
        }

        override fun newArray(size: Int): Array<Result?> {
            return arrayOfNulls(size)
        }
    }
}
