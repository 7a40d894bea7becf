/*
 * Describes a user in a room message: a uid, a nickname, a host flag stored as an Int defaulting
 * to 0, and the uid of a new host. The user is parceled field by field, with createFromParcel
 * reading in the same order that writeToParcel writes.
 */
package com.fenrivel.android.im.uikit.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CustomMsgUser(
    var uid: String? = null,
    var nickname: String? = null,
    @SerializedName("is_host")
    var isHost: Int = 0,
    @SerializedName("new_host_uid")
    var newHostUid: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeString(nickname)
        // isHost is non-null, so it is written directly as an int, without the presence marker
        // that nullable numbers such as CustomMsgInvite's timestamp need.
        parcel.writeInt(isHost)
        parcel.writeString(newHostUid)
    }

    companion object CREATOR : Parcelable.Creator<CustomMsgUser> {
        /**
         * Reading mirrors writeToParcel: two strings, then the int, then one string.
         */
        override fun createFromParcel(parcel: Parcel): CustomMsgUser {
            return CustomMsgUser(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CustomMsgUser?> {
            return arrayOfNulls(size)
        }
    }
}
