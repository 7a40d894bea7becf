/*
 * Parcels an optional on/off flag as a presence int followed, when the flag is present, by 1 or 0.
 */
package com.fenrivel.android.model_library.model.game.sud

import android.os.Parcel
import android.os.Parcelable

data class GameRTCState(
    var isOn:Boolean?
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        isOn = if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The argument is evaluated first, so the inner writeInt(1) lands before the outer write
        // of 1 or 0. When isOn is null, only a single 0 is written.
        parcel.writeInt(isOn?.let {
            parcel.writeInt(1)
            if (it){1} else {0}
        } ?: 0)
    }

    companion object CREATOR : Parcelable.Creator<GameRTCState> {
        override fun createFromParcel(parcel: Parcel): GameRTCState {
            return GameRTCState(parcel)
        }

        override fun newArray(size: Int): Array<GameRTCState?> {
            return arrayOfNulls(size)
        }
    }
}
