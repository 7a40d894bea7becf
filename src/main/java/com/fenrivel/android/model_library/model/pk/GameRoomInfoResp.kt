/*
 * Holds a game room response (result code, room id, match rule, match status, game info, user ids
 * and tim_id) and carries it across a Parcel. writeToParcel writes the fields in one fixed order,
 * and the Parcel constructor reads them back in that same order. Each nullable number or nested
 * object is preceded by an int flag, 0 for null and 1 for present. Nested objects are written
 * inline by their own writeToParcel and rebuilt through their CREATOR. The nested
 * GameConfigMatchRule uses the same flag scheme for its betting fields.
 */
package com.fenrivel.android.model_library.model.pk

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.model_library.model.home.Game

open class GameRoomInfoResp(
        val code:String?=null,
        val room_id:String?=null,
        val rule: GameConfigMatchRule?=null,
        val match_status:Long?=null,
        val game_info: Game?=null,
        val uids: List<String>?=null,
        val tim_id:String?=null,
) : Parcelable {
    /**
     * Reads must mirror writeToParcel exactly. For example, a null rule leaves only a 0 flag, so
     * the next int read is already the match_status flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else GameConfigMatchRule.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else Game.CREATOR.createFromParcel(parcel),
        parcel.createStringArrayList(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(room_id)
        // For rule null and match_status 3, the parcel gets int 0, then int 1, then long 3.
        if (rule == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rule.writeToParcel(parcel, flags)
        }
        if (match_status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(match_status)
        }
        if (game_info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            game_info.writeToParcel(parcel, flags)
        }
        // A null list is written so that createStringArrayList gives back null rather than an
        // empty list.
        parcel.writeStringList(uids)
        parcel.writeString(tim_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the Android Parcelable machinery can find the factory.
     */
    companion object CREATOR : Parcelable.Creator<GameRoomInfoResp> {
        override fun createFromParcel(parcel: Parcel): GameRoomInfoResp {
            return GameRoomInfoResp(parcel)
        }

        override fun newArray(size: Int): Array<GameRoomInfoResp?> {
            return arrayOfNulls(size)
        }
    }


    /**
     * Unlike the other fields, entry_type has no default value, so every caller must pass it, even
     * when passing null.
     */
    data class GameConfigMatchRule(
        val match_type:String?=null,
        val match_mode:String?=null,
        val bet_piece:Long?=null,
        val win_piece:Long?=null,
        val entry_type:Int?,
    ):Parcelable {
        /**
         * Reads the two strings, then three flag-guarded numbers, in write order.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readInt()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(match_type)
            parcel.writeString(match_mode)
            if (bet_piece == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(bet_piece)
            }
            if (win_piece == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(win_piece)
            }
            // An Int field uses the same flag scheme, but its value is written with writeInt, not
            // writeLong.
            if (entry_type == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(entry_type)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<GameConfigMatchRule> {
            override fun createFromParcel(parcel: Parcel): GameConfigMatchRule {
                return GameConfigMatchRule(parcel)
            }

            override fun newArray(size: Int): Array<GameConfigMatchRule?> {
                return arrayOfNulls(size)
            }
        }
    }
}
