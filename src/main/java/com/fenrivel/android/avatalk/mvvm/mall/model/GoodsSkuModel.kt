/*
 * Holds one SKU's names, ids, prices, discount info, currency and optional attributes, and
 * flattens them into a Parcel so they can pass between Android components. writeToParcel and
 * CREATOR.createFromParcel must use the same field order and types, because a Parcel is read
 * strictly in sequence.
 */
package com.fenrivel.android.avatalk.mvvm.mall.model

import android.os.Parcel
import android.os.Parcelable

/**
 * sku 相关
 */
data class GoodsSkuModel(
    var sku_name: String = "",// 商品名称
    var sku_desc: String = "",// 商品描述
    var sku_id: String = "",// 商品sku 编码
    var sku_pid: Int = 0,//平台商品id

    var discount_price: Long = 0,// 实际售价
    var original_price: Long = 0,// 商品原价

    var discount_tag: String = "",// 商品折扣标签
    var discount_type: String = "",//商品折扣类型
    var currency: String = "",// 货币单位
    var attr: SkuAttrModel? = SkuAttrModel(),

    ) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sku_name)
        parcel.writeString(sku_desc)
        parcel.writeString(sku_id)
        parcel.writeInt(sku_pid)
        parcel.writeLong(discount_price)
        parcel.writeLong(original_price)
        parcel.writeString(discount_tag)
        parcel.writeString(discount_type)
        parcel.writeString(currency)
        // A 0 or 1 marker records whether attr is present, and the nested attributes are written
        // inline after it, so the reader must check the marker before reading them.
        if (attr == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            attr?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodsSkuModel> {
        override fun createFromParcel(parcel: Parcel): GoodsSkuModel {
            // Reads the fields in exactly the order writeToParcel wrote them, and the !! reads
            // expect a string in each of those slots. A marker of 0 gives attr = null without
            // reading anything further.
            return GoodsSkuModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else SkuAttrModel.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<GoodsSkuModel?> {
            return arrayOfNulls(size)
        }
    }
}
