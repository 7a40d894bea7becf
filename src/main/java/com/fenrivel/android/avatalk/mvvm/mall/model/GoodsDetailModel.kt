/*
 * Extends the base goods data with a SKU list, extra data, an ownership tag and a jump target, and
 * parcels the whole object on top of the base layout. writeToParcel lets GoodsBaseModel write its
 * fields first, so createFromParcel must read them through the base CREATOR before it reads its
 * own.
 */
package com.fenrivel.android.avatalk.mvvm.mall.model

import android.os.Parcel
import android.os.Parcelable

import com.fenrivel.android.avatalk.base.model.BannerModel

data class GoodsDetailModel(
    var sku_list: List<GoodsSkuModel>? = listOf(),
    var ext_data: ExtDataModel? = ExtDataModel(),
    var belong: String? = null,
    var jump_info:BannerModel?=null
):GoodsBaseModel(),Parcelable {
    /**
     * Only these five exact strings make isNobleGoods true: belong "noble_3" gives true, while
     * "noble_6" or null gives false. This array is declared in the class body, so the data class
     * equals and copy do not include it.
     */
    val goodsBelongArr = arrayOf("noble_1","noble_2","noble_3","noble_4","noble_5")
    fun isNobleGoods():Boolean{
        return belong?.let {
            goodsBelongArr.contains(it)
        }?:false
    }

    /**
     * Order: the inherited GoodsBaseModel values, in that class's layout; sku_list flag, then size
     * and items; ext_data flag, then contents; belong; jump_info. createFromParcel reads in the same
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        val sku_list = sku_list
        if (sku_list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sku_list.size)
            for (i in sku_list) {
                i.writeToParcel(dest, flags)
            }
        }
        val ext_data = ext_data
        if (ext_data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            ext_data.writeToParcel(dest, flags)
        }
        dest.writeString(belong)
        // jump_info is written with Java serialization, so BannerModel must be Serializable, and a
        // null value comes back as null.
        dest.writeSerializable(jump_info)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsDetailModel> = object : Parcelable.Creator<GoodsDetailModel> {
            override fun createFromParcel(source: Parcel): GoodsDetailModel = source.run {
                // The base fields sit at the front of the parcel, so they are read here before any
                // GoodsDetailModel field.
                val goods = GoodsBaseModel.CREATOR.createFromParcel(source)
                GoodsDetailModel(
                    sku_list = if (readInt() == 0) null else mutableListOf<GoodsSkuModel>().apply {
                        repeat(readInt()) { _ ->
                            add(GoodsSkuModel.CREATOR.createFromParcel(source))
                        }
                    },
                    ext_data = if (readInt() == 0) null else ExtDataModel.CREATOR.createFromParcel(source),
                    belong = readString(),
                    jump_info = readSerializable() as BannerModel?
                ).apply {
                    // The primary constructor takes no base parameters, so the base values read
                    // above are copied onto the new object one by one.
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

            override fun newArray(size: Int): Array<GoodsDetailModel?> = arrayOfNulls(size)
        }
    }
}
