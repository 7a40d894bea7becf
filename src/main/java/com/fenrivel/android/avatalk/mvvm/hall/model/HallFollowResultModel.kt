/*
 * Carries the result of following a hall, the hall id and a success flag, parcelled as a string
 * followed by a 1 or 0 int.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 关注房间成功返回逻辑对象
 */
data class HallFollowResultModel(
    var hid: String? = "",
    var success: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(hid)
        out.writeInt(if (success) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<HallFollowResultModel> {
        override fun createFromParcel(parcel: Parcel): HallFollowResultModel {
            // Reads hid then the flag, in the same order writeToParcel uses; a null hid stays
            // null.
            return HallFollowResultModel(parcel.readString(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<HallFollowResultModel?> {
            return arrayOfNulls(size)
        }
    }
}
