/*
 * Pairs a phrase number and text with the sending UserModel, and parcels the three in order. The
 * user's fields are embedded directly rather than written as a tagged Parcelable.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import com.fenrivel.android.im.uikit.model.UserModel

import android.os.Parcel
import android.os.Parcelable

data class MessageModel(
        val phrase: Int,
        val text: String,
        val user: UserModel
) : Parcelable {
    /**
     * UserModel is read through its CREATOR with no class name or presence flag, so these reads
     * must follow writeToParcel exactly or later fields shift.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            UserModel.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(phrase)
        parcel.writeString(text)
        user.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MessageModel> {
        override fun createFromParcel(parcel: Parcel): MessageModel {
            return MessageModel(parcel)
        }

        override fun newArray(size: Int): Array<MessageModel?> {
            return arrayOfNulls(size)
        }
    }
}
