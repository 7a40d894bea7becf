/*
 * Holds an optional GameInfoModel for Parcel or Java-serialization transport. It writes a 0/1
 * presence flag followed by the game's own parcel data, and it reads them back in that order.
 */
package com.fenrivel.android.avatalk.model.party

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class GameStartModel(var game: GameInfoModel? = null) : Parcelable, Serializable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // Without the flag the reader could not tell a missing game from one whose data starts
            // immediately.
            if (game == null) {
                writeInt(0)
            } else {
                writeInt(1)
                game?.writeToParcel(dest,flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GameStartModel> {
        override fun createFromParcel(parcel: Parcel): GameStartModel {
            var games: GameInfoModel? = null
            // GameInfoModel reads only the bytes that its own writeToParcel produced, so the two
            // must stay in sync.
            if (parcel.readInt() != 0) {
                games = GameInfoModel.createFromParcel(parcel)
            }
            return GameStartModel(
                games
            )
        }

        override fun newArray(size: Int): Array<GameStartModel?> {
            return arrayOfNulls(size)
        }
    }
}
