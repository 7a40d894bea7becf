/*
 * Carries a room's group name, host name and host info through a Parcel, with Gson reading the
 * keys group_name and host_name. Unlike the message classes beside it, this class extends only
 * Parcelable, so it supplies describeContents itself.
 */
package com.fenrivel.android.im.uikit.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CustomMsgRoom(
    @SerializedName("group_name")
    var groupName: String? = null,
    @SerializedName("host_name")
    var hostName: String? = null,
    var hoster: OwnInfo? = null
) : Parcelable {
    /**
     * Returns 0 because only strings and a nested Parcelable are written, with no file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupName)
        parcel.writeString(hostName)
        parcel.writeParcelable(hoster, flags)
    }

    companion object CREATOR : Parcelable.Creator<CustomMsgRoom> {
        override fun createFromParcel(parcel: Parcel): CustomMsgRoom {
            // Reads in write order; hoster may come back null.
            return CustomMsgRoom(
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(CustomMsgRoom::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<CustomMsgRoom?> {
            return arrayOfNulls(size)
        }
    }
}
