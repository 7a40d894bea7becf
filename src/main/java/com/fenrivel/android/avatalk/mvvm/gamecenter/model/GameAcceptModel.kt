/*
 * Wraps an optional GameMatchInfo so it can travel in a Parcel. The nullable info is written as an
 * int presence flag, then the info's own fields only when present.
 */
package com.fenrivel.android.avatalk.mvvm.gamecenter.model

import android.os.Parcel
import android.os.Parcelable

class GameAcceptModel(
    var info: GameMatchInfo?
) : Parcelable {
    /**
     * Must read in the order writeToParcel writes. A 0 flag means null and nothing else follows;
     * any other value means a GameMatchInfo is inlined right after.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            GameMatchInfo.CREATOR.createFromParcel(parcel)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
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

    companion object CREATOR : Parcelable.Creator<GameAcceptModel> {
        override fun createFromParcel(parcel: Parcel): GameAcceptModel {
            return GameAcceptModel(parcel)
        }

        override fun newArray(size: Int): Array<GameAcceptModel?> {
            return arrayOfNulls(size)
        }
    }

}
