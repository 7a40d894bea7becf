/*
 * Holds a hall's two online counts and carries them through a Parcel as two ints in fixed order.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import android.os.Parcel
import android.os.Parcelable

class HallOnlineMemberModel(
    var online: Int,
    var noble_online: Int
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.online)
        parcel.writeInt(this.noble_online)
    }

    companion object CREATOR : Parcelable.Creator<HallOnlineMemberModel> {
        override fun createFromParcel(parcel: Parcel): HallOnlineMemberModel {
            // Arguments evaluate left to right, so the first int read fills online and the second
            // fills noble_online, matching writeToParcel.
            return HallOnlineMemberModel(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<HallOnlineMemberModel?> {
            return arrayOfNulls(size)
        }
    }


}
