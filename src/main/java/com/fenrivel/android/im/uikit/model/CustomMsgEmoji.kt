/*
 * Describes a GIF emoji message, with Gson names for JSON and a Parcel form for Android. The
 * Parcel holds gifId, then an int flag with the UserInfo sender following when the flag is 1, then
 * gifUrl, gifLocalPath and gifType. The constructor reads them in exactly that order.
 */
package com.fenrivel.android.im.uikit.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CustomMsgEmoji(
    @SerializedName("gif_id")
    var gifId: String? = null,
    var sender: UserInfo? = null,
    @SerializedName("gif_url")
    var gifUrl: String? = null,
    @SerializedName("gif_local_path")
    var gifLocalPath: String? = null,
    @SerializedName("gif_type")
    var gifType: String? = "Normal"
) : CustomMsgBase(), Parcelable {
    /**
     * gifType is taken from the parcel as written, so a stored null stays null rather than falling
     * back to "Normal".
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else UserInfo.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gifId)
        // Presence flag followed by the sender itself
        val userInfo = sender
        if (userInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            userInfo.writeToParcel(parcel, flags)
        }
        parcel.writeString(gifUrl)
        parcel.writeString(gifLocalPath)
        parcel.writeString(gifType)
    }

    companion object CREATOR : Parcelable.Creator<CustomMsgEmoji> {
        override fun createFromParcel(parcel: Parcel): CustomMsgEmoji {
            return CustomMsgEmoji(parcel)
        }

        override fun newArray(size: Int): Array<CustomMsgEmoji?> {
            return arrayOfNulls(size)
        }
    }
}
