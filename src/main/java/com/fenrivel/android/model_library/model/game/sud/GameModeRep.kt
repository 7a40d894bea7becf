/*
 * Wraps an optional GameMode for parcelling: a presence int comes first, then, only if the
 * GameMode is present, its fields are written inline by calling its writeToParcel directly.
 */
package com.fenrivel.android.model_library.model.game.sud

import android.os.Parcel
import android.os.Parcelable

data class GameModeRep(
    val gameMode: GameMode? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        gameMode = if (parcel.readInt() == 0) null else GameMode.createFromParcel(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * No class name is written, so a reader must call GameMode.createFromParcel itself, as the
     * private constructor does.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        gameMode?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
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
