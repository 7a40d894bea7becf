/*
 * Holds a party's string id, numeric room_id and name. It is parceled as string, int, string in
 * that fixed order and is also marked Serializable.
 */
package com.fenrivel.android.avatalk.base.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

 data class PartyInfo(
    var id: String? = "",
    var room_id: Int = 0,
    var name: String? = "",

) : Parcelable,Serializable{
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(id)
            writeInt(room_id)
            writeString(name)

        }

    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PartyInfo> {
            override fun createFromParcel(parcel: Parcel): PartyInfo {
                // Reads in write order: id, room_id, name. A null id or name survives the round
                // trip because writeString and readString both carry null.
                return PartyInfo(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString()

                )
            }

            override fun newArray(size: Int): Array<PartyInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

}
