/*
 * Carries one page of gift mall items and an is_more flag, and flattens both into a Parcel so the
 * page can pass between Android components. The parcel holds is_more as 0 or 1, then a presence
 * int for list, then its size and each item in order, and CREATOR reads back that same sequence.
 */
package com.fenrivel.android.avatalk.mvvm.mall.model

import android.os.Parcel
import android.os.Parcelable

////////////////////////////  response
data class GiftMallListModel(
    var is_more : Boolean = false,
    var list: List<GiftMallItemModel>?  = listOf()
):Parcelable{
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (is_more) 1 else 0)
        val list = list
        // A null list is written as a lone 0 and an empty one as 1 followed by size 0, so the
        // reader can tell null and empty apart.
        if (list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(list.size)
            for (i in list) {
                i.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftMallListModel> = object : Parcelable.Creator<GiftMallListModel> {
            override fun createFromParcel(source: Parcel): GiftMallListModel = GiftMallListModel().apply {
                is_more = source.readInt() != 0
                list = if (source.readInt() == 0) null else mutableListOf<GiftMallItemModel>().apply {
                    repeat(source.readInt()) {
                        add(GiftMallItemModel.CREATOR.createFromParcel(source))
                    }
                }
            }

            override fun newArray(size: Int): Array<GiftMallListModel?> = arrayOfNulls(size)
        }
    }
}
