/*
 * Describes the quoted or forwarded message that a reply refers to, and moves it across a Parcel.
 * Plain strings are written directly because Parcel's writeString accepts null and readString
 * returns it. The emoji object and the Boolean flag are each preceded by an int presence marker.
 * The Parcel constructor must mirror writeToParcel field by field.
 */
package com.fenrivel.android.model_library.model.im

import android.os.Parcel
import android.os.Parcelable

data class ImMessageReply(
    var messageAbstract: String? = null, //消息摘要
    var messageEmoji: WeCustomMsgEmoji? = null, //自定义表情
    var messageType: String? = null,// 消息类型文本
    var messageSender: String? = null,//消息发送者
    var messageID: String? = null, // 消息ID
    var messageImg: String? = null,//图片内容
    var isforward: Boolean? = null, // 是否是转发的消息
): Parcelable {
    /**
     * Field order here matches writeToParcel; reordering either side misreads every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) WeCustomMsgEmoji.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(messageAbstract)
        if (messageEmoji == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            messageEmoji!!.writeToParcel(parcel, flags)
        }

        parcel.writeString(messageType)
        parcel.writeString(messageSender)
        parcel.writeString(messageID)
        parcel.writeString(messageImg)

        // Example: isforward = false writes 1 then 0, so it reads back as false, not null.
        if (isforward == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isforward == true) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImMessageReply> {
        override fun createFromParcel(parcel: Parcel): ImMessageReply {
            return ImMessageReply(parcel)
        }

        override fun newArray(size: Int): Array<ImMessageReply?> {
            return arrayOfNulls(size)
        }
    }

}
