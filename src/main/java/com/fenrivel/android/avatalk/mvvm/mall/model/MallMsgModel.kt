package com.fenrivel.android.avatalk.mvvm.mall.model

import android.os.Parcel
import android.os.Parcelable

data class MallMsgModel(
    var cate_pid : Int = 0,
    var text : String = ""
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeInt(cate_pid)
        p0.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<MallMsgModel> {
        override fun createFromParcel(p0: Parcel): MallMsgModel {
            return MallMsgModel(
                p0.readInt(),
                p0.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MallMsgModel?> {
            return arrayOfNulls(size)
        }
    }
}
