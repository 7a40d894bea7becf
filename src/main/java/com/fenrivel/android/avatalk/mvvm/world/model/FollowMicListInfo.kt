/*
 * Wraps an optional list of user entries and writes it to a Parcel as a presence flag, a count and
 * then each entry. createFromParcel reads them back in exactly that order, so both sides must
 * change together.
 */
package com.fenrivel.android.avatalk.mvvm.world.model

import android.os.Parcel
import android.os.Parcelable

import com.fenrivel.android.avatalk.model.UserInfo

import java.util.ArrayList

data class FollowMicListInfo(var users: List<UserInfo>? = null) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FollowMicListInfo> {
            override fun createFromParcel(parcel: Parcel): FollowMicListInfo {
                // A 0 flag restores null; any other flag reads a count, so three users arrive as
                // 1, 3 and three parcelables.
                return FollowMicListInfo(
                    if (parcel.readInt() == 0) null else ArrayList<UserInfo>().apply {
                        repeat(parcel.readInt()) {
                            add(parcel.readParcelable(FollowMicListInfo::class.java.classLoader))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<FollowMicListInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Null is written as a single 0 so the reader can tell it apart from an empty list, which
        // is written as 1, 0.
        if (users == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(users!!.size)
            users!!.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
    }
}
