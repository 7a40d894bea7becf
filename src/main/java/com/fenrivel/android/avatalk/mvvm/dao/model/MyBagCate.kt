/*
 * Parcelable record holding a display flag, a count, a scene string and a version. writeToParcel
 * and CREATOR must agree on field order: Int, Int, String, Long.
 */
package com.fenrivel.android.avatalk.mvvm.dao.model

import android.os.Parcel
import android.os.Parcelable

data class MyBagCate(
    var display: Int = 1,
    var count: Int = 0,
    var scene: String = "",
    var version: Long = 0L
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(display)
        parcel.writeInt(count)
        parcel.writeString(scene)
        parcel.writeLong(version)
    }

    companion object CREATOR : Parcelable.Creator<MyBagCate> {
        override fun createFromParcel(parcel: Parcel): MyBagCate {
            // The read order matches the write order. scene is a non-null String, so the value
            // read back is expected to be non-null, and !! relies on that.
            return MyBagCate(parcel.readInt(), parcel.readInt(), parcel.readString()!!, parcel.readLong())
        }

        override fun newArray(size: Int): Array<MyBagCate?> {
            return arrayOfNulls(size)
        }
    }
}
