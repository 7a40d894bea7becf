/*
 * Holds a user's VIP level, head-image flag, two head image URLs and expiry time, and makes them
 * Parcelable and Serializable. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them. Each nullable Int or Boolean is preceded by a 0/1 presence marker, so
 * the two methods must change together. isVip, vipExpired and isSubscribed all derive state from
 * vip_expire_time; the first two compare the clock with its checkTimeMillis result.
 */
package com.fenrivel.android.model_library.model.login

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.model_library.ext.checkTimeMillis
import java.io.Serializable

data class VipInfo(
    var vip: Int? = 0,
    var vip_headimg_enable: Boolean? = false,
    var thumbnail_head_url: String? = null,
    var original_head_url: String? = null,
    var vip_expire_time: Long = 0,
) : Parcelable, Serializable {
    constructor(parcel: Parcel) : this(
        kotlin.run {
            // A leading 0 means null was written; otherwise the next int holds the value.
            if (parcel.readInt() == 0) {
                return@run null
            }
            parcel.readInt()
        },
        kotlin.run {
            if (parcel.readInt() == 0) {
                return@run null
            }
            // Booleans travel as ints: true as 1, false as 0.
            parcel.readInt() != 0
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        vip.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(vip!!)
            }
        }
        this.vip_headimg_enable.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (vip_headimg_enable == true) 1 else 0)
            }
        }

        parcel.writeString(thumbnail_head_url)
        parcel.writeString(original_head_url)
        parcel.writeLong(vip_expire_time)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * 是否是vip，过期时间经checkTimeMillis统一换算后比较
     */
    fun isVip() : Boolean {
        // Needs both a positive level and an unexpired time, so vip 0 with a future expiry still
        // returns false.
        return vip != null && vip!! > 0 && System.currentTimeMillis() < vip_expire_time.checkTimeMillis()
    }
    /**
     * 过期vip
     */
    fun vipExpired() : Boolean {
        return vip_expire_time > 0 && System.currentTimeMillis() > vip_expire_time.checkTimeMillis()
    }

    /**
     * 包括已经过期的
     */
    fun isSubscribed():Boolean{
        return vip_expire_time > 0
    }
    companion object CREATOR : Parcelable.Creator<VipInfo> {
        override fun createFromParcel(parcel: Parcel): VipInfo {
            return VipInfo(parcel)
        }

        override fun newArray(size: Int): Array<VipInfo?> {
            return arrayOfNulls(size)
        }
    }
}
