package com.fenrivel.android.model_library.model.pay

import android.os.Parcel
import android.os.Parcelable

/**
 * As a data class, equality and hashing cover both vip and vip_expire_time.
 */
data class VIPInfo(
    val vip: Int?, // 0:普通用户   非0:会员
    val vip_expire_time: Long? // 会员过期时间 ms 时间戳
    ) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // 每个可空字段前写一个标记：0 表示 null，1 表示后面跟着值
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The 0/1 flag keeps a null vip distinct from vip 0, which marks an ordinary user.
        if (vip == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(vip)
        }
        if (vip_expire_time == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeLong(vip_expire_time)
        }
    }

    class Creator : Parcelable.Creator<VIPInfo> {
        /**
         * Create a new instance of the Parcelable class, instantiating it
         * from the given Parcel whose data had previously been written by
         * [writeToParcel].
         *
         * @param parcel The Parcel to read the object's data from.
         * @return Returns a new instance of the Parcelable class.
         */
        override fun createFromParcel(parcel: Parcel): VIPInfo {
            // Mirrors writeToParcel: flag then value, vip before vip_expire_time. Reading out of
            // step would misread every following value.
            val vip = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val vipExpireTime = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readLong()
            }
            return VIPInfo(vip, vipExpireTime)
        }

        /**
         * Create a new array of the Parcelable class.
         *
         * @param size Size of the array.
         * @return Returns an array of the Parcelable class, with every entry
         * initialized to null.
         */
        override fun newArray(size: Int): Array<VIPInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VIPInfo> = Creator()
    }


}
