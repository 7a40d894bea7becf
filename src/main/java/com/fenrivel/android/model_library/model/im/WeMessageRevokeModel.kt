/*
 * Carries the id of the user who revoked a message. Its parcel form holds only operateUserId, so
 * inherited message fields come back as defaults, and as a data class its equality uses
 * operateUserId rather than msgId and msgType.
 */
package com.fenrivel.android.model_library.model.im

import android.os.Parcel
import android.os.Parcelable

/**
 * 撤回消息录
 * @param operateUserId 操作人id
 */
data class WeMessageRevokeModel (var operateUserId: String? = null) : WeMessageModel() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(operateUserId)
    }

    companion object CREATOR : Parcelable.Creator<WeMessageRevokeModel> {
        override fun createFromParcel(parcel: Parcel): WeMessageRevokeModel {
            return WeMessageRevokeModel(parcel.readString())
        }

        override fun newArray(size: Int): Array<WeMessageRevokeModel?> {
            return arrayOfNulls(size)
        }
    }
}
