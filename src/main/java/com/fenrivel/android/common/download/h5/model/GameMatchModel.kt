/*
 * Carries a waiting flag and an optional GameMatchInfo through a Parcel. Waiting is written as 1
 * or 0, then a presence int, then the info's fields inline.
 */
package com.fenrivel.android.common.download.h5.model

import android.os.Parcel
import android.os.Parcelable

class GameMatchModel(
    var waiting: Boolean,
    var info: GameMatchInfo ?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (waiting) 1 else 0)
        // Presence flag followed by the inline fields of info
        val info = this.info
        if (info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            info.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GameMatchModel> {
        override fun createFromParcel(parcel: Parcel): GameMatchModel {
            // Arguments are evaluated left to right, so waiting is read before the presence int,
            // in writeToParcel's order. Info's fields follow only when that int is nonzero.
            return GameMatchModel(
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else GameMatchInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<GameMatchModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameMatchModel> = Creator()
    }
}
