/*
 * Holds a token, a refresh token and an open id. It writes them to a Parcel as three strings in
 * declaration order, and the Parcel constructor reads them back in that same order; CREATOR routes
 * unparceling through that constructor.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import android.os.Parcel
import android.os.Parcelable

data class GameTokenModel(
    var token: String? = "",
    var refresh_token: String? = "",
    var open_id: String? = "",
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Parcel strings keep null apart from empty, so a null field comes back as null rather than as
     * the "" default.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(refresh_token)
        parcel.writeString(open_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GameTokenModel> {
        override fun createFromParcel(parcel: Parcel): GameTokenModel {
            return GameTokenModel(parcel)
        }

        override fun newArray(size: Int): Array<GameTokenModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameTokenModel> = Creator()
    }
}
