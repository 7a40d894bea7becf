/*
 * Bundles one game's details as a Parcelable: ids, bet type, coin and diamond amounts, an action,
 * a JSON string and two flags, plus an optional nested GameData. writeToParcel writes every field
 * in a fixed order, putting a 0/1 presence flag before the nullable non-string values and writing
 * booleans as ints. The Parcel constructor consumes the same sequence, so adding or reordering a
 * field means editing both sides the same way.
 */
package com.fenrivel.android.model_library.model.game.sud

import android.os.Parcel
import android.os.Parcelable

data class GameInfoRepModel(
    var gameid: String? = "",
    var anotherGame: GameData? = null,
    var bet_type: String? = "",
    var gold_coin: Long? = 0,
    var diamond: Long? = 0,
    var record_id: String? = "",
    var game_room_id: String? = "",
    var action: String? = "",
    var dataJson: String? = "",
    var playAgain: Boolean = false,
    var runHandle: Boolean = true,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else GameData.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,

        ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gameid)
        if (anotherGame == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object is written inline with no class name, which is why the constructor
            // has to rebuild it through GameData.CREATOR directly.
            anotherGame!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(bet_type)
        if (gold_coin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(gold_coin!!)
        }
        if (diamond == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(diamond!!)
        }
        parcel.writeString(record_id)
        parcel.writeString(game_room_id)
        parcel.writeString(action)
        parcel.writeString(dataJson)
        // The booleans come last, matching the final two reads in the Parcel constructor.
        parcel.writeInt(if(playAgain) 1 else 0)
        parcel.writeInt(if(runHandle) 1 else 0)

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
