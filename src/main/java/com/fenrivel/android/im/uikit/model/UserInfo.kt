/*
 * Carries a chat user's relation, chat bubble, reply target and forward flag through a Parcel, on
 * top of BaseUserModel. writeToParcel and Creator.createFromParcel must handle these fields in the
 * same order, because a Parcel stores no field names.
 */
package com.fenrivel.android.im.uikit.model

import android.os.Parcel
import android.os.Parcelable

import com.fenrivel.android.avatalk.base.model.BaseUserModel
import com.fenrivel.android.avatalk.base.model.ChatBubble
import kotlinx.parcelize.parcelableCreator

data class UserInfo(
    var relation: String? = null,
    var chat_bubble: ChatBubble? = null,
    var messageReply: MessageReply? = null,
    var isforward: Boolean? = null
) : BaseUserModel(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(relation)
        parcel.writeParcelable(chat_bubble, flags)
        // Nullable values are prefixed with a presence flag
        val reply = messageReply
        if (reply == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The reply writes its own fields inline after the flag, so the reader passes the same
            // parcel position to MessageReply's creator.
            reply.writeToParcel(parcel, flags)
        }
        val forward = isforward
        if (forward == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A present value takes two ints: false is written as 1 then 0, while null is written
            // as a single 0.
            parcel.writeInt(if (forward) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            // Reads follow write order, and each flag is read before the value it guards, so
            // reordering one argument shifts every later read.
            return UserInfo(
                parcel.readString(),
                parcel.readParcelable(UserInfo::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcelableCreator<MessageReply>().createFromParcel(parcel),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfo> = Creator()
    }

}
