/*
 * Carries an invite-style message (type, text, sender uid and nickname) that Gson maps from JSON
 * via the SerializedName keys and that is passed between components as a Parcelable. The four
 * strings are written and read back in the same order, and each may be null.
 */
package com.fenrivel.android.im.uikit.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class InviteMsgData(
    @SerializedName("message_type")
    var messageType: String? = null,
    var text: String? = null,
    @SerializedName("from_uid")
    var fromUid: String? = null,
    @SerializedName("from_nickname")
    var fromNickname: String? = null
) : Parcelable {

    /**
     * The order here must match the four readString calls in createFromParcel, or the fields come
     * back swapped.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(messageType)
        parcel.writeString(text)
        parcel.writeString(fromUid)
        parcel.writeString(fromNickname)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InviteMsgData> = object : Parcelable.Creator<InviteMsgData> {
            override fun createFromParcel(parcel: Parcel): InviteMsgData {
                return InviteMsgData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<InviteMsgData?> {
                return arrayOfNulls(size)
            }
        }

        //跳转链接
        const val TYPE_HYPERLINK = 0

        //视频,语音弹屏
        const val TYPE_PUSH_TEXT_VIDEO = 1

        //添加好友
        const val TYPE_INVITE_FRIEND = "friend_add"

        //同意好友邀请
        const val TYPE_INVITE_FRIEND_PASS = "friend_pass"

        //拒绝好友邀请
        const val TYPE_INVITE_FRIEND_DENY = "friend_deny"
    }
}
