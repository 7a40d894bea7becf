/*
 * Holds a notification with a title, text, a timestamp kept as a string, a party id read from
 * party_id, and a sender, and passes it through a Parcel. createFromParcel mirrors the write order
 * exactly: title, text, timestamp, partyId, sender. The class is open, but CREATOR always builds a
 * plain CustomMsgNotification and never a subclass.
 */
package com.fenrivel.android.im.uikit.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class CustomMsgNotification(
    var title: String? = null,
    var text: String? = null,
    var timestamp: String? = null,
    @SerializedName("party_id")
    var partyId : String? = null,
    var sender: OwnInfo? = null
) : CustomMsgBase(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(text)
        parcel.writeString(timestamp)
        parcel.writeString(partyId)
        parcel.writeParcelable(sender, flags)
    }

    companion object CREATOR : Parcelable.Creator<CustomMsgNotification> {
        override fun createFromParcel(parcel: Parcel): CustomMsgNotification {
            return CustomMsgNotification(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(CustomMsgNotification::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<CustomMsgNotification?> {
            return arrayOfNulls(size)
        }
    }
}
