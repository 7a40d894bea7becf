/*
 * Bundles category entries, a hot-goods section and a new-recommendation section into one
 * Parcelable. Each field is written as a 0/1 presence int plus its payload: categories first, then
 * hot_mod, then new_mod. createFromParcel consumes them in exactly that order, because a Parcel
 * has no field names and a mismatch would read later bytes as the wrong field.
 */
package com.fenrivel.android.avatalk.mvvm.mall.model

import android.os.Parcel
import android.os.Parcelable

data class MallIndexModel(
    var categories : List<CategoryDetailModel>? = listOf(),
    var hot_mod : MallHotModel? = MallHotModel(),
    var new_mod : MallNewRecommendModel? = MallNewRecommendModel()
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (categories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categories!!.size)
            categories!!.forEach { it.writeToParcel(parcel, flags) }
        }

        // Nested models are written directly without a class name, so the reader must call the
        // matching CREATOR, and hot_mod's bytes are laid out by MallHotModel.writeToParcel.
        if (hot_mod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            hot_mod!!.writeToParcel(parcel, flags)
        }

        if (new_mod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            new_mod!!.writeToParcel(parcel, flags)
        }

    }

    companion object CREATOR : Parcelable.Creator<MallIndexModel> {
        override fun createFromParcel(parcel: Parcel): MallIndexModel {
            return MallIndexModel(
                if (parcel.readInt() == 0) null else {
                    // For example, two categories arrive as 1, 2 and then two category payloads;
                    // this reads the 2 and loops twice.
                    val size = parcel.readInt()
                    val list = arrayListOf<CategoryDetailModel>()
                    for (i in 0 until size) {
                        list.add(CategoryDetailModel.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                if (parcel.readInt() == 0) null else MallHotModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else MallNewRecommendModel.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MallIndexModel?> {
            return arrayOfNulls(size)
        }

    }
}
