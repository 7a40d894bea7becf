/*
 * Carries a ticket-gold string and an optional member list through Android Parcels, and also as a
 * Java Serializable. writeToParcel writes the string, then an int flag that is 0 when members is
 * null and 1 otherwise, then the count and each member. The Parcel constructor, reached through
 * CREATOR, reads these fields back in the same order.
 */
package com.fenrivel.android.avatalk.model.party

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class GameJoinModel(var total_ticket_gold: String = "",
                         var members: List<ChatRoomMember>?) : Parcelable, Serializable {
    /**
     * Reads must match writeToParcel field for field; a null string in the first slot makes the !!
     * throw.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            // presence flag, then size and serialized members
            if (parcel.readInt() == 0) {
                // Because of the flag, a null list comes back as null and an empty list comes back
                // as an empty list.
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<ChatRoomMember>(size)
                for (i in 0 until size) {
                    list.add(parcel.readSerializable() as ChatRoomMember)
                }
                list
            }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(total_ticket_gold)
        // Copied to a local so the null check can smart-cast the mutable property.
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

    companion object CREATOR : Parcelable.Creator<GameJoinModel> {
        override fun createFromParcel(parcel: Parcel): GameJoinModel {
            return GameJoinModel(parcel)
        }

        override fun newArray(size: Int): Array<GameJoinModel?> {
            return arrayOfNulls(size)
        }
    }
}
