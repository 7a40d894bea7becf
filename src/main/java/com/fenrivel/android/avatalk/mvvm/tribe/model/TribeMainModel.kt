/*
 * Carries one page of tribe detail items plus paging counters, and serializes it through an
 * Android Parcel. writeToParcel writes a presence flag, then the list size and each item, then the
 * four ints. The Parcel constructor reads them back in that order and rebuilds the items with the
 * kotlinx.parcelize creator for TribeDetailModel.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class TribeMainModel (
    var list: List<TribeDetailModel>? = emptyList(),
    var total : Int = 0,
    var pageSize : Int = 0,
    var page : Int = 1,
    var isMore : Int = 0 // 0无数据，1不是最后一页，2是最后一页
): Parcelable {
    constructor(parcel: Parcel) : this(
        // a leading 0 marks a null list, otherwise the size and the items follow
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            // For example, a stored size of 3 gives three createFromParcel calls that consume
            // consecutive item data.
            ArrayList<TribeDetailModel>(size).apply {
                for (i in 0 until size) {
                    add(parcelableCreator<TribeDetailModel>().createFromParcel(parcel))
                }
            }
        },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list!!.size)
            list?.forEach {
                // Each item writes itself inline, so its layout must match what its creator reads
                // back.
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(total)
        parcel.writeInt(pageSize)
        parcel.writeInt(page)
        parcel.writeInt(isMore)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TribeMainModel> {
        override fun createFromParcel(parcel: Parcel): TribeMainModel {
            return TribeMainModel(parcel)
        }

        override fun newArray(size: Int): Array<TribeMainModel?> {
            return arrayOfNulls(size)
        }
    }
}
