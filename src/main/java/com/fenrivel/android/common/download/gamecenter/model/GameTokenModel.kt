/*
 * Holds an access token, a refresh token and an open id. It passes them through an Android Parcel
 * by writing the three strings in a fixed order, which CREATOR reads back in the same order.
 */
package com.fenrivel.android.common.download.gamecenter.model

import android.os.Parcel
import android.os.Parcelable

data class GameTokenModel(
    var token: String? = "",
    var refresh_token: String? = "",
    var open_id: String? = ""
) : Parcelable {

    /**
     * The write order here must match the read order in createFromParcel, since the Parcel stores
     * no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(refresh_token)
        parcel.writeString(open_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GameTokenModel> {
        override fun createFromParcel(parcel: Parcel): GameTokenModel {
            return GameTokenModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GameTokenModel?> {
            return arrayOfNulls(size)
        }
    }

}
