/*
 * Holds an optional vip level and an optional expiry time and passes them through an Android
 * Parcel.
 */
package com.fenrivel.android.model_library.model.tim

import android.os.Parcel
import android.os.Parcelable

data class VipMsgModel(
    val vip: Int? = null,
    val vip_expire_time: Long? = null
) : Parcelable {
    /**
     * Each value is preceded by an int flag: 0 means null and nothing more follows, nonzero means
     * the value comes next; for example vip = 3 with vip_expire_time = null is written as 1, 3, 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() != 0) parcel.readLong() else null
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (vip == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(vip)
        }
        if (vip_expire_time == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(vip_expire_time)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VipMsgModel> {
        override fun createFromParcel(parcel: Parcel): VipMsgModel {
            return VipMsgModel(parcel)
        }

        override fun newArray(size: Int): Array<VipMsgModel?> {
            return arrayOfNulls(size)
        }
    }

}
