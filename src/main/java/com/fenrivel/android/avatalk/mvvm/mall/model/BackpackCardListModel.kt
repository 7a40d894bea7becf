/*
 * Holds one page of backpack cards, with a has-more flag and a used flag, and parcels itself by
 * hand. The write order is is_more, then a null marker, then the count and each item inline, then
 * is_used, and createFromParcel reads back in that same order.
 */
package com.fenrivel.android.avatalk.mvvm.mall.model

import android.os.Parcel
import android.os.Parcelable

data class BackpackCardListModel(
    var is_more:Boolean=false,
    var goods_list:List<BackpackCardItemModel>? = listOf(),
    var is_used:Boolean=false
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (is_more)1 else 0)
        // A 0 marker means the list is null. A 1 marker is followed by the size and then each
        // item's own fields.
        if (goods_list==null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(goods_list!!.size)
            goods_list!!.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(if (is_used)1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<BackpackCardListModel> {
        override fun createFromParcel(parcel: Parcel): BackpackCardListModel {
            val is_more = parcel.readInt()!=0
            val goods_list = if (parcel.readInt()==0) null else {
                val size = parcel.readInt()
                // Each item is rebuilt through BackpackCardItemModel's creator, so every restored
                // item registers itself with MallTimer again.
                ArrayList<BackpackCardItemModel>(size).apply { for (i in 0 until size) this.add(BackpackCardItemModel.createFromParcel(parcel)) }
            }
            val is_used = parcel.readInt() != 0
            return BackpackCardListModel(is_more, goods_list, is_used)
        }

        override fun newArray(size: Int): Array<BackpackCardListModel?> {
            return arrayOfNulls(size)
        }
    }

}
