/*
 * Wraps a single, possibly null, invite code string, passed between components as a Parcelable
 * with one string field.
 */
package com.fenrivel.android.avatalk.model

import android.os.Parcel
import android.os.Parcelable

data class UserInviteCodeModel(
    val use_code: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(use_code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserInviteCodeModel> {
        override fun createFromParcel(parcel: Parcel): UserInviteCodeModel {
            // Reads back the one string written by writeToParcel, so null stays null.
            return UserInviteCodeModel(parcel.readString())
        }

        override fun newArray(size: Int): Array<UserInviteCodeModel?> {
            return arrayOfNulls(size)
        }
    }
}
