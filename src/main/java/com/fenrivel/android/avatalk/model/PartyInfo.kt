/*
 * Holds a party's id, room_id and name, and can be sent as Parcelable or Serializable. Both
 * strings go through writeString and readString, so null values come back as null.
 */
package com.fenrivel.android.avatalk.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class PartyInfo(
    var id: String? = "",
    var room_id: Int = 0,
    var name: String? = ""
) : Parcelable, Serializable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(room_id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PartyInfo> {
        /**
         * Reads in write order: id, room_id, name.
         */
        override fun createFromParcel(inParcel: Parcel) =
            PartyInfo(inParcel.readString(), inParcel.readInt(), inParcel.readString())
        override fun newArray(size: Int) = arrayOfNulls<PartyInfo>(size)
    }
}
