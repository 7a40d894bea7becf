/*
 * Holds a page of UserInfo entries with a more flag and an optional total, and carries them
 * through a Parcel. Each nullable field is written after a leading 0/1 marker, so the parcel
 * constructor can tell null from a present value while reading in the same order.
 */
package com.fenrivel.android.avatalk.mvvm.world.model

import android.os.Parcel
import android.os.Parcelable

import com.fenrivel.android.avatalk.model.UserInfo

data class FansListInfo(
    var is_more: Int = 1,
    var list: List<UserInfo>? = null,
    var total: Int? = null
) : Parcelable {


    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt().let { if (it == 0) null else mutableListOf<UserInfo>().also{ p ->
            repeat(parcel.readInt()) {
                parcel.readParcelable<UserInfo>(FansListInfo::class.java.classLoader)?.let { it1 ->
                    p.add(
                        it1
                    )
                }
            }
        } },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() }
    )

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
        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total!!.toInt())
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FansListInfo> {
        override fun createFromParcel(parcel: Parcel): FansListInfo {
            return FansListInfo(parcel)
        }

        override fun newArray(size: Int): Array<FansListInfo?> {
            return arrayOfNulls(size)
        }
    }
}
