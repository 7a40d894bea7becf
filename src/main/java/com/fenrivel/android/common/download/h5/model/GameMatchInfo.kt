/*
 * Holds the ids of one game match, a nullable fresh flag and a game name, and writes them to a
 * Parcel in a fixed order: four strings, then fresh as a tri-state, then game_name as a nested
 * Parcelable. Creator reads the same sequence back, so adding or reordering a field means changing
 * both sides.
 */
package com.fenrivel.android.common.download.h5.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.base.model.BaseLangModel

data class GameMatchInfo(
    var game_room_id: String ?= null, // 房间ID
    var game_id: String ?= null, // 游戏ID
    var hall_id: String ?= null, // 大厅ID
    var match_id: String ?= null, // 匹配ID
    var fresh: Boolean ?= null,
    var game_name: BaseLangModel ?= null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(game_room_id)
        parcel.writeString(game_id)
        parcel.writeString(hall_id)
        parcel.writeString(match_id)
        // Null is a single 0; otherwise a 1 followed by the value
        val fresh = this.fresh
        if (fresh == null) {
            parcel.writeInt(0)
        } else {
            // For example, true writes 1, 1 and false writes 1, 0, while null writes only a single
            // 0.
            parcel.writeInt(1)
            parcel.writeInt(if (fresh) 1 else 0)
        }
        parcel.writeParcelable(game_name, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GameMatchInfo> {
        override fun createFromParcel(parcel: Parcel): GameMatchInfo {
            return GameMatchInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                when {
                    // The second readInt runs only when the first was nonzero, so a null fresh
                    // uses up one int, as written.
                    parcel.readInt() == 0 -> null
                    else -> parcel.readInt() != 0
                },
                parcel.readParcelable(GameMatchInfo::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<GameMatchInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameMatchInfo> = Creator()
    }
}
