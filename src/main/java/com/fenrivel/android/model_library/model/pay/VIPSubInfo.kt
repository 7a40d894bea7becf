/*
 * Flattens subscription offers into an Android Parcel and rebuilds them in the same order.
 * VIPSubInfo holds a nullable list of VIPProductInfo entries, a nullable VIPInfo and a product
 * type. VIPSubInfo.writeToParcel writes each product and the VIPInfo inline into one parcel, and
 * the two CREATOR objects read them back. Every reader takes values by position, so write and read
 * sequences must stay in lockstep or all later fields shift.
 */
package com.fenrivel.android.model_library.model.pay

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class VIPSubInfo (
    val list : List<VIPProductInfo>?,
    val vip_info : VIPInfo?,
    val product_type : String? =  "subs") :Parcelable {
    /**
     * product_type defaults to "subs" only when a caller omits it; the parcel reader always passes
     * the string it reads.
     */
    data class VIPProductInfo (
        val avg_desc : String? = null, //平均每月价格描述
        val avg_price : Double? = null, // 平均每月价格
        val base_plan_id : String? = null,
        val coupon_desc : String? = null, // 活动描述
        val coupon_over_time : Long? = null, // 活动结束时间
        val dis_count : Double? = null, // 折扣
        val offer_id : String? = null,
        val price : Double? = null, // 原价
        val product_id : String?,
        val sale_key : String? = null,
        val sale_price : Double? = null, // 优惠价格
        val sale_type : Int? = null, // 优惠类型
        val time_desc : String? = null, // 优惠时间
        var sale_price_str : String? = null, // 优惠价格
        var price_str : String? = null, // 原价
        var avg_price_str : String? = null, // 平均价
        val product_type : String? =  "subs"
    ):Parcelable{
        enum class S {


        }

        companion object CREATOR : Parcelable.Creator<VIPProductInfo> {
            override fun createFromParcel(parcel: Parcel): VIPProductInfo {
                // Arguments follow constructor order, which matches the write order; each nullable
                // number has an int flag first, and 0 means null, with no value to read.
                return VIPProductInfo(
                    parcel.readString(),
                    if(parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    if(parcel.readInt() == 0) null else parcel.readLong(),
                    if(parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    if(parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    if(parcel.readInt() == 0) null else parcel.readDouble(),
                    if(parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(),
                    parcel.readString(),
                    parcel.readString(), parcel.readString(),
                    parcel.readString()

                )
            }

            override fun newArray(size: Int): Array<VIPProductInfo?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Strings are written directly, since a Parcel string carries its own null; each Double,
         * Long or Int field gets a 0 or 1 flag first.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(avg_desc)
            if(avg_price == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeDouble(avg_price)
            }
            parcel.writeString(base_plan_id)
            parcel.writeString(coupon_desc)
            if(coupon_over_time == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeLong(coupon_over_time)
            }
            if(dis_count == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeDouble(dis_count)
            }
            parcel.writeString(offer_id)
            if(price == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeDouble(price)
            }
            parcel.writeString(product_id)
            parcel.writeString(sale_key)
            if(sale_price == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeDouble(sale_price)
            }
            if(sale_type == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeInt(sale_type)
            }
            parcel.writeString(time_desc)
            parcel.writeString(sale_price_str)
            parcel.writeString(price_str)
            parcel.writeString(avg_price_str)
            parcel.writeString(product_type)
        }
    }

    /**
     * With two products the stream starts with 1, then 2, then both product blocks back to back
     * with no per-item header.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only 0; an empty list writes 1 and then size 0, and reads back as an
        // empty list, not null.
        if(list == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach {

                it.writeToParcel(parcel, flags)
            }

        }
        if(vip_info == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // VIPInfo is written inline, not as a nested Parcelable, so reading calls its creator
            // right after the flag.
            vip_info.writeToParcel(parcel, flags)
        }
        parcel.writeString(product_type)

    }
    companion object CREATOR : Parcelable.Creator<VIPSubInfo> {
        override fun createFromParcel(parcel: Parcel): VIPSubInfo {
            // The list is read before the constructor call because it comes before the vip_info
            // flag in the stream.
            var list1 = if(parcel.readInt() == 0){
                null
            }else{
                val size = parcel.readInt()
                ArrayList<VIPProductInfo>(size).apply {
                    var s = size
                    // Counts down from size, so a size of 0 skips the loop.
                    while (s > 0){
                        add(VIPProductInfo.createFromParcel(parcel))
                        s--
                    }
                }
            }

            return VIPSubInfo(
                list1,
            if(parcel.readInt() == 0) null else VIPInfo.CREATOR.createFromParcel(parcel),
                parcel.readString())

        }

        override fun newArray(size: Int): Array<VIPSubInfo?> {
            return arrayOfNulls(size)
        }


    }
    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }


}
