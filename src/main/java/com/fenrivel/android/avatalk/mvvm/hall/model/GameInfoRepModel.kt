/*
 * Carries game record fields (ids, bet type, in-game coin and diamond counts, an optional nested
 * GameData, a JSON payload and two flags) so they can travel in a Parcel. writeToParcel flattens
 * them in a fixed order, and the Parcel constructor, reached through CREATOR, rebuilds the object
 * by reading them back in that same order.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.GameData

data class GameInfoRepModel(
    var gameid: String? = "",
    var anotherGame: GameData? = null,
    var bet_type: String? = "",
    var gold_coin: Int = 0, //游戏内金币
    var diamond: Int = 0, //游戏内钻石
    var record_id: String? = "",
    var game_room_id: String? = "",
    var action: String? = "",
    var dataJson: String? = "",
    var playAgain: Boolean = false,
    var runHandle: Boolean = true
):Parcelable{
    /**
     * Reads must mirror writeToParcel exactly, because a shifted or skipped read misaligns every
     * later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else GameData.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gameid)
        // A leading 0/1 flag records whether anotherGame exists, and the constructor checks it
        // before calling GameData's creator.
        if (anotherGame == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            anotherGame!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(bet_type)
        parcel.writeInt(gold_coin)
        parcel.writeInt(diamond)
        parcel.writeString(record_id)
        parcel.writeString(game_room_id)
        parcel.writeString(action)
        parcel.writeString(dataJson)
        // Booleans travel as ints, and the constructor treats any non-zero value as true.
        parcel.writeInt(if (playAgain) 1 else 0)
        parcel.writeInt(if (runHandle) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GameInfoRepModel> {
        override fun createFromParcel(parcel: Parcel): GameInfoRepModel {
            return GameInfoRepModel(parcel)
        }

        override fun newArray(size: Int): Array<GameInfoRepModel?> {
            return arrayOfNulls(size)
        }
    }
}
