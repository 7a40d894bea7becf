/*
 * Describes one ranking entry (ranking, type, id, received_diamond, name, cover, is_in_rank, need)
 * and moves it through an Android Parcel. writeToParcel writes seven strings and one int in field
 * order, and the Creator reads them back in that same order, so both lists must change together.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Rank item data model; fields default to empty values.
 */
data class TribeRankItemModel(var ranking: String = "",
                              var type: String = "",
                              var id: String = "",
                              var received_diamond: String = "",
                              var name: String = "",
                              var cover: String = "",
                              var is_in_rank: Boolean = false,
                              var need: String = "") : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TribeRankItemModel> = Creator()
    }

    class Creator : Parcelable.Creator<TribeRankItemModel> {
        /**
         * The seventh value is read as an int to match the 1 or 0 that writeToParcel stores for
         * is_in_rank, and any nonzero value reads as true.
         */
        override fun createFromParcel(parcel: Parcel) = TribeRankItemModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!
        )

        /**
         * Filled with nulls, since the framework populates the slots afterwards.
         */
        override fun newArray(size: Int): Array<TribeRankItemModel?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(ranking)
        writeString(type)
        writeString(id)
        writeString(received_diamond)
        writeString(name)
        writeString(cover)
        writeInt(if (is_in_rank) 1 else 0)
        writeString(need)
    }
}
