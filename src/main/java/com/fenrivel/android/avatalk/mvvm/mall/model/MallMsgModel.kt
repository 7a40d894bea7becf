/*
 * Pairs an int cate_pid with a text string and parcels them as an int followed by a string.
 */
package com.fenrivel.android.avatalk.mvvm.mall.model

import android.os.Parcel
import android.os.Parcelable

data class MallMsgModel(
    var cate_pid : Int = 0,
    var text : String = ""
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(cate_pid)
        parcel.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<MallMsgModel> {
        /**
         * Fields are read in the same order they were written; swapping the two writes would
         * misalign readInt and readString.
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
