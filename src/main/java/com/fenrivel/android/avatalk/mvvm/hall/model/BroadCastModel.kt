/*
 * Wraps a message type, id, expiry and optional BroadCastMsgModel body and carries them through a
 * Parcel, marking whether the body is present with an int flag so a null body can be restored.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import android.os.Parcel
import android.os.Parcelable

class BroadCastModel(
    var msg_type: String?,
    var id: String? = null,
    var expire_time: Long = 0,
    var body: BroadCastMsgModel?
) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        if (parcel.readInt() == 0) {
            null
        } else {
            BroadCastMsgModel.CREATOR.createFromParcel(parcel)
        }
    )
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(msg_type)
        parcel.writeString(id)
        parcel.writeLong(expire_time)
        // The flag goes before the body so the reader knows whether to parse one.
        if (body == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            body?.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BroadCastModel> {
        override fun createFromParcel(parcel: Parcel): BroadCastModel {
            return BroadCastModel(parcel)
        }

        override fun newArray(size: Int): Array<BroadCastModel?> {
            return arrayOfNulls(size)
        }
    }
}
