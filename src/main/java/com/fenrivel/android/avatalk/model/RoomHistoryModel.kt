/*
 * Records a visited room, either a hall or a chat room, and carries it between Android components
 * as a Parcelable. Equality and hashing use partyID only, so two entries for the same party
 * compare equal even when their names, icons or times differ, and a set keeps one entry per room.
 * The two copy methods overwrite this entry in place from a chat room or a hall. writeToParcel and
 * Creator.createFromParcel must keep the same field order.
 */
package com.fenrivel.android.avatalk.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.model.party.ChatRoomModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallBasicInfoModel
import com.fenrivel.android.avatalk.utils.ResourcesUtils

data class RoomHistoryModel(
    var isHall: Boolean = false,
    var partyID: String = "",
    var roomName: String = "",
    var roomID: String = "",
    var roomIcon: String = "",
    var modifyTime: Long = System.currentTimeMillis()
) : Parcelable {
    // Two history entries refer to the same room when their party IDs match.
    override fun equals(other: Any?): Boolean {
        return other is RoomHistoryModel && partyID == other.partyID
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fills this entry from a chat room: roomID becomes the room_id resource string followed by
     * room_id, the icon comes from the caller, and modifyTime is left unchanged.
     */
    fun copyToChatRoomModel(chatModel: ChatRoomModel, icon: String) {
        this.isHall = false
        this.roomName = chatModel.name
        this.roomID = ResourcesUtils.getString(R.string.room_id) + chatModel.room_id
        this.partyID = chatModel.party_id
        this.roomIcon = icon
    }

    /**
     * Same as the chat room copy but for a hall; a null cover becomes "" so roomIcon stays
     * non-null.
     */
    fun copyToHallModel(hallBasicInfo: HallBasicInfoModel) {
        this.isHall = true
        this.roomName = hallBasicInfo.name
        this.roomID = ResourcesUtils.getString(R.string.room_id) + hallBasicInfo.no
        this.partyID = hallBasicInfo.hid
        this.roomIcon = hallBasicInfo.cover ?: ""
    }

    /**
     * Must agree with equals, so only partyID is hashed and equal entries share a hash.
     */
    override fun hashCode(): Int {
        return partyID.hashCode()
    }

    class Creator : Parcelable.Creator<RoomHistoryModel> {
        override fun createFromParcel(parcel: Parcel): RoomHistoryModel {
            // Reads in write order: flag int, partyID, roomName, roomID, roomIcon, then
            // modifyTime; each !! throws if a string slot holds null.
            return RoomHistoryModel(
                parcel.readInt() != 0, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<RoomHistoryModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomHistoryModel> = Creator()
    }

    override fun toString(): String {
        return "RoomHistoryModel(isHall=$isHall, partyID=$partyID, roomName=$roomName, roomID=$roomID, roomIcon=$roomIcon, modifyTime=$modifyTime)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored as 1 or 0, and the Creator reads any nonzero value as true.
        parcel.writeInt(if (isHall) 1 else 0)
        parcel.writeString(partyID)
        parcel.writeString(roomName)
        parcel.writeString(roomID)
        parcel.writeString(roomIcon)
        parcel.writeLong(modifyTime)
    }

}
