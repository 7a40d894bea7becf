/*
 * Holds a category id and a text as a Parcelable, written as an int then a string and read back in
 * that order.
 */
package com.fenrivel.android.im.uikit.model

import android.os.Parcel
import android.os.Parcelable

data class MallMsgModel(var cate_pid: Int = 0, var text: String = "") : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(cate_pid)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MallMsgModel> {
        /**
         * The text is forced non-null with !!, matching the non-null field, so a null string in
         * the parcel would throw here.
         */
        override fun createFromParcel(parcel: Parcel): MallMsgModel {
            return MallMsgModel(
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MallMsgModel?> {
            return arrayOfNulls(size)
        }
    }

}
