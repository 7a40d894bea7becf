package com.fenrivel.android.avatalk.mvvm.mall.model

import android.os.Parcel
import android.os.Parcelable

data class MallHotModel(
    var mod : MallModModel? = MallModModel(),
    var hot_list : List<MallGoodsItemModel>? = listOf()
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Each nullable field is written after a 1/0 presence flag. createFromParcel reads flags and
     * fields in this same order, so reordering either side misaligns every later read.
     */
    override fun writeToParcel(p0: Parcel, p1: Int) {
        if (mod == null) {
            p0.writeInt(0)
        } else {
            p0.writeInt(1)
            mod!!.writeToParcel(p0, p1)
        }
        if (hot_list == null) {
            p0.writeInt(0)
        } else {
            p0.writeInt(1)
            // Null and empty lists stay distinct: null writes only 0, while empty writes 1 then
            // size 0.
            p0.writeInt(hot_list!!.size)
            hot_list!!.forEach { it.writeToParcel(p0, p1) }
        }
    }

    companion object CREATOR : Parcelable.Creator<MallHotModel> {
        override fun createFromParcel(p0: Parcel): MallHotModel {
            return MallHotModel(
                if (p0.readInt() == 0) null else MallModModel.CREATOR.createFromParcel(p0),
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

        override fun newArray(size: Int): Array<MallHotModel?> {
            return arrayOfNulls(size)
        }
    }
}
