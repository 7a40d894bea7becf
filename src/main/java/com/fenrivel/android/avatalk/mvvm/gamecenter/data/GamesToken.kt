/*
 * Carries a game's token and refresh token, with an optional game id, through a Parcel as three
 * strings in declaration order.
 */
package com.fenrivel.android.avatalk.mvvm.gamecenter.data

import android.os.Parcel
import android.os.Parcelable

/**
 * 游戏token
 * @param token token
 * @param refresh_token 刷新的token
 * @param game_id 游戏ID
 * @return GamesToken
 */
data class GamesToken(
    val game_id: String? = "",
    val refresh_token: String,
    val token: String
) : Parcelable {
    /**
     * The two tokens are read with !!, so a null at either position throws. game_id can come back
     * null despite its "" default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(game_id)
        parcel.writeString(refresh_token)
        parcel.writeString(token)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GamesToken> {
        override fun createFromParcel(parcel: Parcel): GamesToken {
            return GamesToken(parcel)
        }

        override fun newArray(size: Int): Array<GamesToken?> {
            return arrayOfNulls(size)
        }
    }
}
