/*
 * Models a mall goods item's sale price, original price, discount type and discount tag on top of
 * GoodsBaseModel, and parcels these four values.
 */
package com.fenrivel.android.avatalk.mvvm.mall.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 商品
 */
class MallGoodsItemModel(
    var discount_price: Long = 0,// 实际售价
    var original_price: Long = 0,// 商品原价
    var discount_type: String = "",
    var discount_tag: String = "",// 商品折扣标签
) : GoodsBaseModel(), Parcelable {


    /**
     * Writes only the four constructor fields, as two longs and then two strings, and
     * createFromParcel reads them back in that same order to rebuild the item.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(discount_price)
        parcel.writeLong(original_price)
        parcel.writeString(discount_type)
        parcel.writeString(discount_tag)
    }

    companion object CREATOR : Parcelable.Creator<MallGoodsItemModel> {
        override fun createFromParcel(parcel: Parcel): MallGoodsItemModel {
            return MallGoodsItemModel(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MallGoodsItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
