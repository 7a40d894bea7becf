/*
 * Wraps the backpack gift list and a last-bag-gift timestamp so both can travel in a Parcel.
 * writeToParcel emits a presence flag, then the list size and each item, then the timestamp, and
 * createFromParcel reads them back in that same order.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.model

import android.os.Parcel
import android.os.Parcelable

data class GiftBackPackMainModel(
    var gift_list: List<GiftBackPackModel>? = emptyList(),
    var last_bag_gift_time: Long = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // An empty list writes 1 then 0 and reads back as an empty ArrayList, so it stays
            // distinct from null.
            if (gift_list == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(gift_list?.size ?: 0)
                // Items are written inline by their own writeToParcel, so they must be read back
                // with GiftBackPackModel.CREATOR.
                gift_list?.forEach { it.writeToParcel(this, flags) }
            }
            writeLong(last_bag_gift_time);
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GiftBackPackMainModel> {
        override fun createFromParcel(parcel: Parcel): GiftBackPackMainModel {
            // A leading 0 marks a null list; otherwise the size and the items follow
            val list = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<GiftBackPackModel>(size).apply {
                    repeat(size) { add(GiftBackPackModel.CREATOR.createFromParcel(parcel)) }
                }
            }
            // The timestamp is read last because it follows all the items.
            return GiftBackPackMainModel(list, parcel.readLong())
        }

        override fun newArray(size: Int): Array<GiftBackPackMainModel?> {
            return arrayOfNulls(size)
        }
    }
}
