/*
 * Carries a nullable list of player-to-role pairs, each an optional Int role id plus a uid string.
 * The list is parcelled as a presence flag and an element count, then a flag and the fields for
 * each element. The nested PlayersRoleId type parcels itself inline, so its read and write orders
 * must match. The two enums list role codes as Int values, but the parcel code stores roleId as a
 * raw Int and does not refer to them.
 */
package com.fenrivel.android.model_library.model.game.sud

import android.os.Parcel
import android.os.Parcelable

data class GamePlayersRoleState(
    val playersRoleId: List<PlayersRoleId?>?

) :
    Parcelable {
    private constructor(parcel: Parcel) : this(
        playersRoleId = if (parcel.readInt() == 0) null else {
            // List(n) calls the lambda for indices 0 to n-1 in order, so each call consumes
            // exactly one element's bytes. A count of 0 gives an empty list.
            List<PlayersRoleId?>(parcel.readInt()) {
                if (parcel.readInt() == 0) null else PlayersRoleId.createFromParcel(parcel)
            }
        }
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, a list [A, null] is written as 1, 2, then 1 followed by A's fields, then 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        playersRoleId?.let{
            parcel.writeInt(1)
            parcel.writeInt(playersRoleId.count())
            playersRoleId.forEach {
                it?.let {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                } ?: kotlin.run {
                    parcel.writeInt(0)
                }
            }
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
    }

    data class PlayersRoleId(
        val roleId: Int?,
        val uid: String?
    ) : Parcelable {
        private constructor(parcel: Parcel) : this(
            roleId = if (parcel.readInt() == 0) null else parcel.readInt(),
            uid = parcel.readString()
        ) {
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            roleId?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: run {
                parcel.writeInt(0)
            }
            // writeString accepts null and readString returns it, so uid needs no separate
            // presence flag.
            parcel.writeString(uid)
        }

        companion object CREATOR : Parcelable.Creator<PlayersRoleId> {
            override fun createFromParcel(parcel: Parcel): PlayersRoleId {
                return PlayersRoleId(parcel)
            }

            override fun newArray(size: Int): Array<PlayersRoleId?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * These codes start at 1, unlike the enum below, which uses 0 for unknown.
     */
    enum class ROLE_WHOIS_UNDERCOVER(val value: Int) {
        ROLE_WHOIS_UNDERCOVER_NOCOVER(1), // 不是卧底玩家
        ROLE_WHOIS_UNDERCOVER_UNDERCOVER(2) // 卧底玩家
    }

    enum class ROLE_WEREWOLF_KILLING(val value: Int) {
        ROLE_WEREWOLF_KILLING_UNKNOWN(0), // 未知
        ROLE_WEREWOLF_KILLING_WOLF(1), // 狼人玩家
        ROLE_WEREWOLF_KILLING_FARMER(2), // 农民玩家
        ROLE_WEREWOLF_KILLING_PROPHET(3), // 预言家
        ROLE_WEREWOLF_KILLING_WITCH(4), // 女巫
        ROLE_WEREWOLF_KILLING_HUNTER(5), // 猎人
        ROLE_WEREWOLF_KILLING_GUARD(6) // 守卫
    }

    companion object CREATOR : Parcelable.Creator<GamePlayersRoleState> {
        override fun createFromParcel(parcel: Parcel): GamePlayersRoleState {
            return GamePlayersRoleState(parcel)
        }

        override fun newArray(size: Int): Array<GamePlayersRoleState?> {
            return arrayOfNulls(size)
        }
    }
}
