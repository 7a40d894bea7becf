/*
 * Holds one VIP price plan and passes it between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the twelve fields in the same order. equals decides which
 * plans count as the same.
 */
package com.fenrivel.android.avatalk.mvvm.vip.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 价格套餐模型数据
 *
 * @formatter:on
 * @param product_id 商品id
 * @param payment_type 购买方式
 * @param times_month 时长（月）
 * @param payment_title 价格套餐标题
 * @param price 商品价格
 * @param saleintro 活动介绍
 * @param desc 描述
 * @param country_code 国家代码
 * @param currency 货币
 * @param googleQueryPrice 调用google接口后的价格
 * @formatter:off
 */
class VipSubscribeItem(
    var product_id: String,
    var payment_type: Int,
    var times_month: Int,
    var payment_title: String,
    var price: String?,
    var saleintro: String?,
    var desc: String,
    var country_code: String,
    var currency: String,
    var googleQueryPrice: String? = null,
    var unitPrice: String? = null, // 单价
    var originalUnitPrice: String? = null, // 原价单价
) : Parcelable {
    /**
     * Two plans are equal when product id, months, price, sale intro, title and description match.
     * Payment type, country, currency and the three later price strings are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (other is VipSubscribeItem) {
            val targetItemModel = other
            return targetItemModel.product_id == this.product_id && targetItemModel.times_month == this.times_month
                    && targetItemModel.price == this.price && targetItemModel.saleintro == this.saleintro
                    && targetItemModel.payment_title == this.payment_title && targetItemModel.desc == this.desc
        }
        // For any other type this falls back to Any.equals, which compares identity, so the result
        // is false.
        return super.equals(other)
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. The !! reads throw if a
     * non-null field comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Nullable strings may be written as null, and the constructor reads those back without !!.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(product_id)
        parcel.writeInt(payment_type)
        parcel.writeInt(times_month)
        parcel.writeString(payment_title)
        parcel.writeString(price)
        parcel.writeString(saleintro)
        parcel.writeString(desc)
        parcel.writeString(country_code)
        parcel.writeString(currency)
        parcel.writeString(googleQueryPrice)
        parcel.writeString(unitPrice)
        parcel.writeString(originalUnitPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it as the static CREATOR field when unparcelling. newArray
     * returns an all-null array for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<VipSubscribeItem> {
        override fun createFromParcel(parcel: Parcel): VipSubscribeItem {
            return VipSubscribeItem(parcel)
        }

        override fun newArray(size: Int): Array<VipSubscribeItem?> {
            return arrayOfNulls(size)
        }
    }

}
