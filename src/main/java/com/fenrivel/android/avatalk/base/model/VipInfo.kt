/*
 * Holds a user's VIP level, avatar URLs and expiry time, and answers status checks against the
 * current clock. It parcels itself with presence flags for the nullable level and avatar switch.
 */
package com.fenrivel.android.avatalk.base.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.model_library.ext.checkTimeMillis
import java.io.Serializable

data class VipInfo(
    var vip: Int? = 0,
    var vip_headimg_enable: Boolean? = false,
    var thumbnail_head_url: String? = null,
    var original_head_url: String? = null,
    var vip_expire_time: Long = 0
):
    Parcelable, Serializable {
    /**
     * 當前vip時間有效才為vip
     */
    fun isVip(): Boolean {
        // A null level counts as 0. The expiry goes through checkTimeMillis before it is compared
        // with the clock in milliseconds. At the exact expiry instant, neither this check nor
        // vipExpired holds.
        return (vip ?: 0) > 0 && System.currentTimeMillis() < vip_expire_time.checkTimeMillis()
    }

    /**
     * vip到期
     */
    fun vipExpired(): Boolean {
        // The level is ignored here. An expiry of 0 means the user never subscribed, so it never
        // counts as expired.
        return vip_expire_time > 0 && System.currentTimeMillis() > vip_expire_time.checkTimeMillis()
    }

    /**
     * 訂閱過
     */
    fun isSubscribed(): Boolean {
        // Any positive expiry counts, whether it is past or future.
        return vip_expire_time > 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (vip == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(vip ?: 0)
        }
        if (vip_headimg_enable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (vip_headimg_enable == true) 1 else 0)
        }
        dest.writeString(thumbnail_head_url)
        dest.writeString(original_head_url)
        // The expiry is non-null, so it needs no flag. createFromParcel reads it last with
        // readLong.
        dest.writeLong(vip_expire_time)
    }

    companion object CREATOR : Parcelable.Creator<VipInfo> {
        override fun createFromParcel(parcel: Parcel): VipInfo {
            return VipInfo(if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<VipInfo?> {
            return arrayOfNulls(size)
        }
    }
}
