/*
 * Carries two strings, icon and title, which are parcelled in declaration order and read back in
 * that same order.
 */
package com.fenrivel.android.avatalk.mvvm.mall.model

import android.os.Parcel
import android.os.Parcelable

data class MallModModel(
    var icon : String = "",
    var title : String = ""
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<MallModModel> {
        /**
         * Both strings are non-null when written, so readString()!! throws only if the parcel was
         * not laid out by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): MallModModel {
            return MallModModel(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<MallModModel>(size)
    }
}
