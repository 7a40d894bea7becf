package com.fenrivel.android.avatalk.mvvm.mall.model

import android.os.Parcel
import android.os.Parcelable

data class MallModModel(
    var icon : String = "",
    var title : String = ""
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeString(icon)
        p0.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<MallModModel> {
        override fun createFromParcel(p0: Parcel): MallModModel {
            return MallModModel(
                p0.readString()!!,
                p0.readString()!!
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<MallModModel>(size)
    }
}
