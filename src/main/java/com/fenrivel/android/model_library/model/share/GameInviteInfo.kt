/*
 * Bundles an optional Game, MatchRule, room id and timId into one Parcelable. The layout is a flag
 * plus an inline Game, a flag plus an inline MatchRule, then the two strings. The Parcel
 * constructor reads that same sequence, and a flag of 0 yields null without any nested read.
 */
package com.fenrivel.android.model_library.model.share

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.model_library.model.home.Game
import com.fenrivel.android.model_library.model.home.MatchRule

data class GameInviteInfo(val game: Game? = null,val matchRule: MatchRule? = null,val roomId: String? = null,val timId: String? = null) : Parcelable {
    /**
     * Left-to-right argument evaluation makes each readInt consume the flag just before its own
     * nested object.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Game.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else MatchRule.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nested object is preceded by a presence flag
        if (game == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Game's fields go straight into this parcel, so Game.CREATOR must consume exactly
            // what this call writes.
            game.writeToParcel(parcel, flags)
        }
        if (matchRule == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            matchRule.writeToParcel(parcel, flags)
        }
        parcel.writeString(roomId)
        parcel.writeString(timId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GameInviteInfo> {
        override fun createFromParcel(parcel: Parcel): GameInviteInfo {
            return GameInviteInfo(parcel)
        }

        override fun newArray(size: Int): Array<GameInviteInfo?> {
            return arrayOfNulls(size)
        }
    }
}
