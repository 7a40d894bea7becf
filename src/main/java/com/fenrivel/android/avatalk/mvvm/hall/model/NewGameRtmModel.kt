/*
 * Writes a game's bet rule, ids, source, display flags and wealth level to an Android Parcel and
 * rebuilds them from it. The nullable bet_rule and stop_push_pull_stream each get a 0/1 presence
 * int first, and the other booleans become 0/1 ints. Strings go through writeString, which accepts
 * null. createFromParcel reads by position in exactly the order writeToParcel writes.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

data class NewGameRtmModel(
        val bet_rule: SingleBetRule? = null,
        val game_id: String,
        val game_room_id: String? = "",
        val hall_id: String = "",
        val open_uid: String? = "",
        val close_uid: String? = "",
        val source: String? = "",
        var is_ticket: Boolean = true,
        var enable_effects: Boolean = true,
        var show_settle: Boolean = true,
        var stop_push_pull_stream: Boolean? = false,
        var wealth_level: Int = 0
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<NewGameRtmModel> {
        override fun createFromParcel(parcel: Parcel): NewGameRtmModel {
            // Kotlin evaluates these arguments left to right, so each read lines up with its
            // matching write. game_id and hall_id use !! because they are non-null and are always
            // written that way.
            return NewGameRtmModel(
                    if (parcel.readInt() == 0) null else parcelableCreator<SingleBetRule>().createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt()!=0,
                    parcel.readInt()!=0,
                    parcel.readInt()!=0,
                    if (parcel.readInt() == 0) null else parcel.readInt()!=0,
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<NewGameRtmModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence marker precedes the nullable value
        if (bet_rule == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bet_rule.writeToParcel(parcel, flags)
        }
        parcel.writeString(game_id)
        parcel.writeString(game_room_id)
        parcel.writeString(hall_id)
        parcel.writeString(open_uid)
        parcel.writeString(close_uid)
        parcel.writeString(source)
        // Booleans are stored as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (is_ticket) 1 else 0)
        parcel.writeInt(if (enable_effects) 1 else 0)
        parcel.writeInt(if (show_settle) 1 else 0)
        // The property is a var, so a null check alone cannot smart-cast it, and it is copied to a
        // local first. It is encoded as 0 for null, 1 then 0 for false, and 1 then 1 for true.
        val stopPushPullStream = stop_push_pull_stream
        if (stopPushPullStream == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (stopPushPullStream) 1 else 0)
        }
        parcel.writeInt(wealth_level)
    }
}
