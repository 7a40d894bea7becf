/*
 * Parcelable record of one chat member: an optional MemberEnum, a user id and a channel id.
 * writeToParcel writes a presence flag, then the enum name only when the enum is present, then the
 * two strings. CREATOR reads them back in that same order, so both sides must change together.
 */
package com.fenrivel.android.avatalk.mvvm.chatroom.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.ui.chatroom.type.MemberEnum

data class RtmMemberModel constructor(val memberEnum: MemberEnum?, val userId: String?, var channelId: String?) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 flag marks a null memberEnum, and no name string follows it.
        if (memberEnum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(memberEnum.name)
        }
        parcel.writeString(userId)
        parcel.writeString(channelId)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RtmMemberModel> = object : Parcelable.Creator<RtmMemberModel> {
            override fun createFromParcel(parcel: Parcel): RtmMemberModel {
                // The flag is read first, and 1 means the next string is an enum name.
                // MemberEnum.valueOf throws if that name matches no constant.
                return RtmMemberModel(
                    if (parcel.readInt() == 0) null else MemberEnum.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readString())
            }

            override fun newArray(size: Int): Array<RtmMemberModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
