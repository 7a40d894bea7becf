/*
 * Holds a game match's room, game, hall and match ids, an optional fresh flag and a localized
 * name. It writes these to a Parcel in declaration order, and the Parcel constructor reads them
 * back in that same order.
 */
package com.fenrivel.android.avatalk.mvvm.gamecenter.model

import android.os.Parcel
import android.os.Parcelable

import com.fenrivel.android.avatalk.base.model.BaseLangModel

data class GameMatchInfo(
    var game_room_id: String? = null,
    var game_id: String? = null,
    var hall_id: String? = null,
    var match_id: String? = null,
    var fresh: Boolean? = null,
    var game_name: BaseLangModel? = null,
) : Parcelable {
    /**
     * Field order must mirror writeToParcel exactly. The four strings can come back null, since
     * writeString accepts null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readParcelable(GameMatchInfo::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(game_room_id)
        parcel.writeString(game_id)
        parcel.writeString(hall_id)
        parcel.writeString(match_id)
        // A null flag is written as a single 0; otherwise a 1 followed by the value
        if (fresh == null) {
            parcel.writeInt(0)
        } else {
            // Example: fresh = false writes 1 then 0. The reader sees flag 1 and evaluates 0 != 0,
            // giving false rather than null.
            parcel.writeInt(1)
            parcel.writeInt(if (fresh == true) 1 else 0)
        }
        // writeParcelable records the class name so readParcelable can rebuild game_name with this
        // class's loader. A null name is written as null and read back as null.
        parcel.writeParcelable(game_name, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GameMatchInfo> {
        override fun createFromParcel(parcel: Parcel): GameMatchInfo {
            return GameMatchInfo(parcel)
        }

        override fun newArray(size: Int): Array<GameMatchInfo?> {
            return arrayOfNulls(size)
        }
    }

}
