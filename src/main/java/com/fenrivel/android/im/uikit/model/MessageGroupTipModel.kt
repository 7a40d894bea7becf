/*
 * Describes a group event tip: group name, acting user's id and nickname, action type, content,
 * and lists of target user names and ids. Fields are parceled in declaration order, and
 * createFromParcel must read them in that same order.
 */
package com.fenrivel.android.im.uikit.model

import android.os.Parcel
import android.os.Parcelable

data class MessageGroupTipModel(
    var groupName: String? = "",
    var targetUserNames: List<String>? = null,
    var from_uid: String? = "",
    var from_nickname: String? = "",
    var actionType: String? = "",
    var targetUserIds: List<String>? = null,
    var content: String? = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeStringList records a null list as a marker that createStringArrayList turns back into
     * null, so null target lists survive the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupName)
        parcel.writeStringList(targetUserNames)
        parcel.writeString(from_uid)
        parcel.writeString(from_nickname)
        parcel.writeString(actionType)
        parcel.writeStringList(targetUserIds)
        parcel.writeString(content)
    }

    companion object CREATOR : Parcelable.Creator<MessageGroupTipModel> {
        /**
         * Strings read here may come back null even though the constructor defaults are empty
         * strings.
         */
        override fun createFromParcel(parcel: Parcel): MessageGroupTipModel {
            return MessageGroupTipModel(
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MessageGroupTipModel?> {
            return arrayOfNulls(size)
        }
    }


}
