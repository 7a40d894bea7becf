/*
 * Carries an optional list of MyBagCate badge entries across a Parcel, using the same layout as
 * RedDotDataModel. A 0 or 1 flag marks null or present, followed by the size and each entry
 * written inline. createFromParcel must read exactly that sequence, or every later field shifts.
 */
package com.fenrivel.android.avatalk.mvvm.dao.model

import android.os.Parcel
import android.os.Parcelable

data class UserBadgeStatusResp(var badge_status: List<MyBagCate>?=null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (badge_status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // badge_status is a mutable var, so Kotlin cannot smart-cast it after the null check;
            // !! asserts it is still non-null on each read.
            parcel.writeInt(badge_status!!.size)
            for (item in badge_status!!) {
                item.writeToParcel(parcel, flags)
            }
        }

    }

    companion object CREATOR : Parcelable.Creator<UserBadgeStatusResp> {
        override fun createFromParcel(parcel: Parcel): UserBadgeStatusResp {
            return if (parcel.readInt() == 0) {
                UserBadgeStatusResp(null)
            } else {
                val size = parcel.readInt()
                // Capacity comes from the written size, and the loop then reads exactly that many
                // entries; a size of 0 yields an empty list, not null.
                val scenes = ArrayList<MyBagCate>(size)

                for (index in 0 until size) {
                    scenes.add(MyBagCate.createFromParcel(parcel))
                }
                UserBadgeStatusResp(scenes)
            }
        }

        override fun newArray(size: Int): Array<UserBadgeStatusResp?> {
            return arrayOfNulls(size)
        }
    }

}
