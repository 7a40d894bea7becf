/*
 * Wraps an optional GameMatchInfo for a Parcel, and the writer and Creator must agree on the
 * layout: a 0 or 1 presence int, then the info's own fields written inline.
 */
package com.fenrivel.android.common.download.h5.model

import android.os.Parcel
import android.os.Parcelable

class GameAcceptModel(
    var info: GameMatchInfo?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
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

    class Creator : Parcelable.Creator<GameAcceptModel> {
        override fun createFromParcel(parcel: Parcel): GameAcceptModel {
            // A nonzero presence int passes the same parcel to GameMatchInfo's creator, which
            // reads exactly the fields its writeToParcel wrote.
            return GameAcceptModel(
                if (parcel.readInt() == 0) null else GameMatchInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<GameAcceptModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameAcceptModel> = Creator()
    }
}
