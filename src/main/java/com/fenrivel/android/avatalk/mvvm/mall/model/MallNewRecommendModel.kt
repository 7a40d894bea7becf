/*
 * Carries a module model and a list of goods items and writes both to a Parcel by hand. Each
 * nullable field goes out as an int flag, 0 for null or 1 for present, followed by its payload.
 * createFromParcel reads the same flags in the same order, so the two methods must be changed
 * together.
 */
package com.fenrivel.android.avatalk.mvvm.mall.model

import android.os.Parcel
import android.os.Parcelable

data class MallNewRecommendModel(
    var mod: MallModModel? = MallModModel(),
    var new_list: List<MallGoodsItemModel>? = listOf(),
    ) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (mod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mod!!.writeToParcel(parcel, flags)
        }
        if (new_list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the items so the reader can presize its ArrayList and loop that
            // many times. An empty list writes 1 then 0 and reads back as an empty list, not null.
            parcel.writeInt(new_list!!.size)
            new_list!!.forEach {
                it.writeToParcel(parcel,flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<MallNewRecommendModel> {
        override fun createFromParcel(parcel: Parcel): MallNewRecommendModel {
            val mode: MallModModel? = if (parcel.readInt() == 0) null
            else MallModModel.CREATOR.createFromParcel(parcel)
            val bean: ArrayList<MallGoodsItemModel>? = if (parcel.readInt() == 0) null else {
                val length = parcel.readInt()
                val bean1 = ArrayList<MallGoodsItemModel>(length)
                for (i in 0 until length) {
                    bean1.add(MallGoodsItemModel.CREATOR.createFromParcel(parcel))
                }
                bean1
            }
            return MallNewRecommendModel(
                mod = mode,
                new_list = bean,
            )
        }

        override fun newArray(size: Int): Array<MallNewRecommendModel?> {
            return arrayOfNulls(size)
        }
    }

}
