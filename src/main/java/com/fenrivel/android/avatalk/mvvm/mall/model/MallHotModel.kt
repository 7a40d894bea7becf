/*
 * Holds a MallModModel and a list of goods items and moves them through an Android Parcel.
 * writeToParcel emits, for each field, a 0/1 presence int followed by its value.
 * CREATOR.createFromParcel reads the same sequence back in the same order, so the two methods must
 * change together.
 */
package com.fenrivel.android.avatalk.mvvm.mall.model

import android.os.Parcel
import android.os.Parcelable

data class MallHotModel(
    var mod : MallModModel? = MallModModel(),
    var hot_list : List<MallGoodsItemModel>? = listOf()
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (mod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mod!!.writeToParcel(parcel, flags)
        }
        // A null list writes only 0, while an empty list writes 1 and then a size of 0, so the
        // reader rebuilds it as an empty list rather than null.
        if (hot_list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(hot_list!!.size)
            hot_list!!.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<MallHotModel> {
        override fun createFromParcel(parcel: Parcel): MallHotModel {
            return MallHotModel(
                if (parcel.readInt() == 0) null else MallModModel.CREATOR.createFromParcel(parcel),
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

        override fun newArray(size: Int): Array<MallHotModel?> {
            return arrayOfNulls(size)
        }
    }
}
