/*
 * Wraps an optional GameMode so it can travel in a Parcel, writing a 0/1 presence flag and, when
 * the GameMode is present, handing the rest to GameMode's own writer and creator.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import android.os.Parcel
import android.os.Parcelable

data class GameModeRep(
    val gameMode: GameMode? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else GameMode.CREATOR.createFromParcel(parcel)
    ) {
    }

    /**
     * When gameMode is null only the 0 flag is written, so the reader consumes a single int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (gameMode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            gameMode.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GameModeRep> {
        override fun createFromParcel(parcel: Parcel): GameModeRep {
            return GameModeRep(parcel)
        }

        override fun newArray(size: Int): Array<GameModeRep?> {
            return arrayOfNulls(size)
        }
    }
}
