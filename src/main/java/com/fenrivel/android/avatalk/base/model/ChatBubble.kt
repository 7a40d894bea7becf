/*
 * Describes a chat bubble by image url, goods id and expiry time. It copies itself through a
 * Parcel, with url and goods_id as plain strings and expire_time behind a 0/1 presence flag.
 */
package com.fenrivel.android.avatalk.base.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class ChatBubble(
    var url: String? = null,
    var goods_id: String? = null,
    var expire_time: Long? = null
):Serializable ,Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(goods_id)
        // A null expire_time writes only the 0, so the reader must check the flag before reading a
        // long; createFromParcel does this in the same field order.
        if (expire_time == null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeLong(expire_time!!.toLong() )
        }
    }

    companion object CREATOR : Parcelable.Creator<ChatBubble> {
        override fun createFromParcel(parcel: Parcel): ChatBubble {
            return ChatBubble(
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else
                    parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<ChatBubble?> {
            return arrayOfNulls(size)
        }
    }
}
