/*
 * Parcels an optional list of chat room members, also usable as a Java Serializable. writeToParcel
 * writes an int flag, 0 for a null list or 1 followed by the count and each member through
 * writeSerializable. The Parcel constructor, reached through CREATOR, reads that layout back in
 * the same order.
 */
package com.fenrivel.android.avatalk.model.party

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class GameOverModel(var members: List<ChatRoomMember>?) : Parcelable, Serializable {
    constructor(parcel: Parcel) : this(
            // presence flag, then size and serialized members
            if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<ChatRoomMember>(size)
                for (i in 0 until size) {
                    // Each entry is cast back to ChatRoomMember, so entries must have been written
                    // as that type.
                    list.add(parcel.readSerializable() as ChatRoomMember)
                }
                list
            }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Local copy lets the null check smart-cast the mutable property.
        val members = members
        if (members == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(members.size)
            for (member in members) {
                parcel.writeSerializable(member)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GameOverModel> {
        override fun createFromParcel(parcel: Parcel): GameOverModel {
            return GameOverModel(parcel)
        }

        override fun newArray(size: Int): Array<GameOverModel?> {
            return arrayOfNulls(size)
        }
    }
}
