package com.fenrivel.android.avatalk.mvvm.mall.model

import android.os.Parcel
import android.os.Parcelable

/**
 * This is not a data class, so equality is by identity and there is no copy().
 */
class MallLoadMoreGoodsModel(
    var new_list : List<MallGoodsItemModel>? = listOf()
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(p0: Parcel, p1: Int) {
        if (new_list == null) {
            p0.writeInt(0)
        } else {
            p0.writeInt(1)
            // The layout is flag, count, items. For example, two items write 1, 2, item, item.
            p0.writeInt(new_list!!.size)
            new_list!!.forEach { it.writeToParcel(p0, p1) }
        }
    }

    companion object CREATOR : Parcelable.Creator<MallLoadMoreGoodsModel> {
        override fun createFromParcel(p0: Parcel): MallLoadMoreGoodsModel {
            return MallLoadMoreGoodsModel(
                if (p0.readInt() == 0) null else {
                    val size = p0.readInt()
                    val list = arrayListOf<MallGoodsItemModel>()
                    for (i in 0 until size) {
                        list.add(MallGoodsItemModel.CREATOR.createFromParcel(p0))
                    }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<MallLoadMoreGoodsModel?> {
            return arrayOfNulls(size)
        }
    }
}
