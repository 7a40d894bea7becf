/*
 * Represents a mall gift item that extends GoodsBaseModel with pricing, selection state and an
 * optional corner badge, and exposes it through IGiftModel. Parceling writes the base section
 * first, then these fields. The Creator reads a separate GoodsBaseModel to consume that section
 * and copies its values onto the new item. is_check backs the isCheck property, so selection
 * changes travel with the parcel.
 */
package com.fenrivel.android.avatalk.mvvm.mall.model

import android.os.Parcel
import android.os.Parcelable

import com.fenrivel.android.avatalk.mvvm.giftbackpack.listener.IGiftModel
import com.fenrivel.android.avatalk.mvvm.giftbackpack.model.BaseLangModel

class GiftMallItemModel(
    var discount_price:Long = 0,
    var original_price:Long = 0,
    var discount_type:String = "",
    var discount_tag:String = "",
    var sku_pid:Int,
    var is_check: Boolean=false,
    var corner_info:CornerInfo?
):GoodsBaseModel(),IGiftModel,Parcelable{

    /**
     * Writes the inherited GoodsBaseModel values (goods_id, goods_name, material, ...) first, in
     * that class's layout, then the constructor properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeLong(discount_price)
        parcel.writeLong(original_price)
        parcel.writeString(discount_type)
        parcel.writeString(discount_tag)
        parcel.writeInt(sku_pid)
        // Booleans are stored as 1 or 0; the reader treats any non-zero int as true.
        parcel.writeInt(if (is_check) 1 else 0)
        if (corner_info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            corner_info!!.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<GiftMallItemModel> {
        override fun createFromParcel(parcel: Parcel): GiftMallItemModel {
            // This must consume exactly what super.writeToParcel wrote, or every later read in the
            // constructor call shifts.
            val goods = GoodsBaseModel.CREATOR.createFromParcel(parcel)
            return GiftMallItemModel(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()!=0,
                if (parcel.readInt() == 0) null else CornerInfo.CREATOR.createFromParcel(parcel)
            ).apply {
                // The constructor only takes the subclass fields, so the base values read above
                // are assigned afterwards.
                goods_cate_pid = goods.goods_cate_pid
                goods_cate = goods.goods_cate
                goods_pid = goods.goods_pid
                goods_name = goods.goods_name
                goods_id = goods.goods_id
                goods_desc = goods.goods_desc
                material = goods.material
                goods_ext_data = goods.goods_ext_data
                risk_code = goods.risk_code
                expire_time = goods.expire_time
                currency = goods.currency
            }
        }

        override fun newArray(size: Int): Array<GiftMallItemModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftMallItemModel> = Creator()
    }

    override fun getBaseLangModel(): BaseLangModel? {
        return null
    }

    override fun getGiftID(): String {
        return goods_id
    }

    override fun getGiftIcon(): String {
        // Falls back to an empty string when material or its thumb_img is null.
        return material?.thumb_img?: ""
    }

    override fun getGiftAnimation(): String {
        // Any null along material, animation or url gives an empty string.
        return material?.animation?.url?:""
    }

    override fun getGiftLevel(): String? {
        return null
    }

    override fun getGiftName(): String {
        return goods_name
    }

    override fun getGiftNum(): Int {
        return 0
    }

    override fun getGiftPrice(): String {
        // Reports the discounted price, not original_price; for example, a discount_price of 1200
        // gives "1200".
        return discount_price.toString()
    }

    override fun getGoodsInfo(): GiftMallItemModel? {
        // Returns itself so that callers holding only an IGiftModel can reach the mall fields.
        return this
    }

    override fun getGrowType(): String? {
        return null
    }

    override fun getIsLock(): Boolean {
        return false
    }

    override fun getLockTip(): String {
        return ""
    }

    override var isCheck: Boolean
        get() = is_check
        set(isCheck) {
            is_check = isCheck
        }

}
