/*
 * Holds one hall's display data (ids, cover, name, anchor counts, role and anchor flag) and
 * flattens it to and from an Android Parcel. The secondary constructor reads fields in exactly the
 * order writeToParcel writes them, and CREATOR links the two for the framework.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.model

import android.os.Parcel
import android.os.Parcelable

data class TribeHallModel(
    var hid: String = "",
    var no: String = "",
    var cover: String = "",
    var hName: String = "",
    var maxAnchor: Int = 0,
    var nowAnchor: Int = 0,
    var hallRole: String = "", // 工会内职务
    var isAnchor: Boolean = false // 是否是主播
) : Parcelable {
    /**
     * The reads must mirror writeToParcel field for field, since any reordering shifts values
     * silently. Each string read is asserted non-null with !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hid)
        parcel.writeString(no)
        parcel.writeString(cover)
        parcel.writeString(hName)
        parcel.writeInt(maxAnchor)
        parcel.writeInt(nowAnchor)
        parcel.writeString(hallRole)
        // The flag is stored as 1 or 0 and read back as true for any nonzero int.
        parcel.writeInt(if (isAnchor) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TribeHallModel> {
        override fun createFromParcel(parcel: Parcel): TribeHallModel {
            return TribeHallModel(parcel)
        }

        override fun newArray(size: Int): Array<TribeHallModel?> {
            return arrayOfNulls(size)
        }
    }
}
