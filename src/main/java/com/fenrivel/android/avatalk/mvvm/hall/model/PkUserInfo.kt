/*
 * Holds one player's entry in a team (ids, a number, a fire score, a team and an optional user
 * profile) as a Parcelable that PkTeamModel writes and reads one element at a time. Fields are
 * written and read in the same fixed order.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.model.UserInfo

data class PkUserInfo(
    var hid: String = "",
    var number: Int = 0,
    var uid: String = "",
    var fire: Int = 0,
    var team: Int = 0,
    var user_info: UserInfo? = null
) : Parcelable {
    /**
     * The two strings are read with !!, so a null in those positions throws; writeToParcel always
     * writes the non-null hid and uid there.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readParcelable(PkUserInfo::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hid)
        parcel.writeInt(number)
        parcel.writeString(uid)
        parcel.writeInt(fire)
        parcel.writeInt(team)
        // user_info may be null; writeParcelable records this, and readParcelable in the
        // constructor then returns null.
        parcel.writeParcelable(user_info, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PkUserInfo> {
        override fun createFromParcel(parcel: Parcel): PkUserInfo {
            return PkUserInfo(parcel)
        }

        override fun newArray(size: Int): Array<PkUserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
