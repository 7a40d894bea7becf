/*
 * Holds a user's phone, id, signature, name and avatar, and moves them through a Parcel as five
 * strings. writeToParcel and Creator.createFromParcel use the same fixed order, and CREATOR is the
 * static field Android looks up to rebuild the object.
 */
package com.fenrivel.android.im.uikit.model

import android.os.Parcel
import android.os.Parcelable

class UserModel(var phone: String? = null,
                var userId: String? = null,
                var userSig: String? = null,
                var userName: String? = null,
                var userAvatar: String? = null) : Parcelable {
    override fun toString(): String {
        return "UserModel{phone='$phone', userId='$userId', userSig='$userSig', userName='$userName', userAvatar='$userAvatar'}"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order must match the positional constructor arguments in createFromParcel, and
     * writeString accepts null, so absent fields come back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phone)
        parcel.writeString(userId)
        parcel.writeString(userSig)
        parcel.writeString(userName)
        parcel.writeString(userAvatar)
    }

    class Creator : Parcelable.Creator<UserModel> {
        override fun createFromParcel(parcel: Parcel): UserModel {
            return UserModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<UserModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserModel> = Creator()
    }

}
