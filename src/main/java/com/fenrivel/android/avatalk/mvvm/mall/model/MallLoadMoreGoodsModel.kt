/*
 * Wraps one nullable list of goods items for passing through a Parcel; as a plain class rather
 * than a data class, it has no generated equals or copy.
 */
package com.fenrivel.android.avatalk.mvvm.mall.model

import android.os.Parcel
import android.os.Parcelable

class MallLoadMoreGoodsModel(
    var new_list : List<MallGoodsItemModel>? = listOf()
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (new_list == null) {
            parcel.writeInt(0)
        } else {
            // The layout is 1, then the size, then each item's own bytes; createFromParcel reads
            // the size first and loops that many times, so each item must write and read
            // symmetrically.
            parcel.writeInt(1)
            parcel.writeInt(new_list!!.size)
            new_list!!.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<MallLoadMoreGoodsModel> {
        override fun createFromParcel(parcel: Parcel): MallLoadMoreGoodsModel {
            return MallLoadMoreGoodsModel(
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = arrayListOf<MallGoodsItemModel>()
                    for (i in 0 until size) {
                        list.add(MallGoodsItemModel.CREATOR.createFromParcel(parcel))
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
