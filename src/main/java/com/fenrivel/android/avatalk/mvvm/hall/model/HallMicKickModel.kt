/*
 * Carries the hall id and user id for a mic kick as a Parcelable, writing hid then uid and reading
 * them back in that same order.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import android.os.Parcel
import android.os.Parcelable

data class HallMicKickModel(
        var hid: String = "",
        var uid: String? = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(hid)
        dest.writeString(uid)
    }

    companion object CREATOR : Parcelable.Creator<HallMicKickModel> {
        override fun createFromParcel(parcel: Parcel): HallMicKickModel {
            // hid is always non-null when written, so the !! holds; uid stays nullable.
            return HallMicKickModel(parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<HallMicKickModel?> {
            return arrayOfNulls(size)
        }
    }
}
