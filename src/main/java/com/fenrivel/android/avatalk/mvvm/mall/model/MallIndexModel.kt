package com.fenrivel.android.avatalk.mvvm.mall.model

import android.os.Parcel
import android.os.Parcelable

data class MallIndexModel(
    var categories : List<CategoryDetailModel>? = listOf(),
    var hot_mod : MallHotModel? = MallHotModel(),
    var new_mod : MallNewRecommendModel? = MallNewRecommendModel()
) : Parcelable {
    override fun describeContents() = 0
    /**
     * The order is categories, hot_mod, new_mod, each behind a 0/1 flag. Parcel data carries no
     * field names, so the creator must read in exactly this order.
     */
    override fun writeToParcel(p0: Parcel, p1: Int) {
        if (categories == null) {
            p0.writeInt(0)
        } else {
            p0.writeInt(1)
            // The count tells the reader how many CategoryDetailModel entries to consume before
            // the hot_mod flag.
            p0.writeInt(categories!!.size)
            categories!!.forEach { it.writeToParcel(p0, p1) }
        }

        if (hot_mod == null) {
            p0.writeInt(0)
        } else {
            p0.writeInt(1)
            hot_mod!!.writeToParcel(p0, p1)
        }

        if (new_mod == null) {
            p0.writeInt(0)
        } else {
            p0.writeInt(1)
            new_mod!!.writeToParcel(p0, p1)
        }

    }

    companion object CREATOR : Parcelable.Creator<MallIndexModel> {
        override fun createFromParcel(p0: Parcel): MallIndexModel {
            return MallIndexModel(
                if (p0.readInt() == 0) null else {
                    // A count of 0 gives an empty list, not null.
                    val size = p0.readInt()
                    val list = arrayListOf<CategoryDetailModel>()
                    for (i in 0 until size) {
                        list.add(CategoryDetailModel.CREATOR.createFromParcel(p0))
                    }
                    list
                },
                if (p0.readInt() == 0) null else MallHotModel.CREATOR.createFromParcel(p0),
                if (p0.readInt() == 0) null else MallNewRecommendModel.CREATOR.createFromParcel(p0)
            )
        }

        override fun newArray(size: Int): Array<MallIndexModel?> {
            return arrayOfNulls(size)
        }

    }
}
