/*
 * Carries a page of user entries with a more-pages flag and an optional total, and makes it
 * Parcelable by hand. writeToParcel and CREATOR.createFromParcel must handle the same fields in
 * the same order: is_more first, then the list, then the total.
 */
package com.fenrivel.android.avatalk.mvvm.world.model

import android.os.Parcel
import android.os.Parcelable

import com.fenrivel.android.avatalk.model.UserInfo

import java.util.ArrayList

data class FollowListInfo(var is_more: Int = 1, var list: List<UserInfo>? = null, var total: Int? = null) :
        Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FollowListInfo> {
            override fun createFromParcel(parcel: Parcel): FollowListInfo {
                return FollowListInfo(
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else ArrayList<UserInfo>().apply {
                        repeat(parcel.readInt()) {
                            add(parcel.readParcelable(FollowListInfo::class.java.classLoader))
                        }
                    },
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<FollowListInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(is_more)
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list!!.size)
            list!!.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        // Total uses the same presence flag: 0 gives null on read, and 1 means the next int is the
        // value, so a total of 42 is written as 1, 42.
        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total!!)
        }
    }
}
