/*
 * Carries a page of mall goods and a flag for whether more exist through a Parcel. writeToParcel
 * writes the flag, a null marker, the size and each item inline, and CREATOR reads them back in
 * that order.
 */
package com.fenrivel.android.avatalk.mvvm.mall.model

import android.os.Parcel
import android.os.Parcelable

data class CategoryInfoModel(
    var is_more:Boolean = false,
    var goods_list:List<MallGoodsItemModel>? = emptyList()
):Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryInfoModel> =
            object : Parcelable.Creator<CategoryInfoModel> {
                override fun createFromParcel(parcel: Parcel): CategoryInfoModel {
                    // is_more must be read before the list marker because it was written first;
                    // any non-zero value counts as true.
                    val is_more = parcel.readInt() != 0
                    // A marker of 0 gives null, and an empty list is written as 1, 0 and reads
                    // back empty. For example, is_more true with three goods is written as 1, 1,
                    // 3, then the items.
                    val goods_list = if (parcel.readInt() == 0)null else {
                        val size = parcel.readInt()
                        ArrayList<MallGoodsItemModel>(size).also {
                            for (index in 0 until size) {
                                it.add(MallGoodsItemModel.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }

                    return CategoryInfoModel(
                        is_more,
                        goods_list
                    )
                }

                override fun newArray(size: Int): Array<CategoryInfoModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (is_more) 1 else 0)
        val goodsList = goods_list
        if (goodsList == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(goodsList.size)
            goodsList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }
}
