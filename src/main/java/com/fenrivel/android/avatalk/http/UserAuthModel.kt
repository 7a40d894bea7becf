/*
 * Holds an access token and a uid that can travel between Android components as a Parcelable; both
 * strings are written in field order and read back in that order, and a null value survives the
 * round trip.
 */
package com.fenrivel.android.avatalk.http

import android.os.Parcel
import android.os.Parcelable

class UserAuthModel(
    var access_token: String? = null,
    var uid: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(access_token)
        parcel.writeString(uid)
    }

    /**
     * The named companion becomes the static CREATOR field that Parcel looks up.
     */
    companion object CREATOR : Parcelable.Creator<UserAuthModel> {
        override fun createFromParcel(parcel: Parcel): UserAuthModel {
            return UserAuthModel(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<UserAuthModel?> {
            return arrayOfNulls(size)
        }
    }
}
