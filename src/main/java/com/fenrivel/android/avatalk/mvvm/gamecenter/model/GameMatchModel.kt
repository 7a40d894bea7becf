/*
 * Pairs a waiting flag with an optional GameMatchInfo for parcel transport. waiting is written as
 * 1 or 0, then info follows with the same presence-flag scheme.
 */
package com.fenrivel.android.avatalk.mvvm.gamecenter.model

import android.os.Parcel
import android.os.Parcelable

class GameMatchModel(
    var waiting: Boolean,

    var info: GameMatchInfo?
) : Parcelable {
    /**
     * Reads waiting first because writeToParcel writes it first, and any nonzero int becomes true.
     * A zero presence flag leaves info null, and nothing further is read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) {
            null
        } else {
            GameMatchInfo.CREATOR.createFromParcel(parcel)
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (waiting) 1 else 0)
        if (info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            info?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GameMatchModel> {
        override fun createFromParcel(parcel: Parcel): GameMatchModel {
            return GameMatchModel(parcel)
        }

        override fun newArray(size: Int): Array<GameMatchModel?> {
            return arrayOfNulls(size)
        }
    }

}
