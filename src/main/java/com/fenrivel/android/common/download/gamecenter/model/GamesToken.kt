/*
 * Pairs a game id with its refresh token and token so they can travel through a Parcel.
 * H5GameTokenModel writes and reads each list entry inline through these methods.
 */
package com.fenrivel.android.common.download.gamecenter.model

import android.os.Parcel
import android.os.Parcelable

data class GamesToken(
    val game_id: String? = "",
    val refresh_token: String,
    val token: String
) : Parcelable {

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
            // readString can return null, and then the !! throws, because refresh_token and token
            // cannot be null.
            return GamesToken(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GamesToken?> {
            return arrayOfNulls(size)
        }
    }

}
