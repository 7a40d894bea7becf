/*
 * Carries one page of tribe members along with its paging counters. It is parceled as a member
 * count, then each member's fields, then four ints. Each member goes through
 * TribeMemberInfoModel's own writeToParcel and CREATOR, so a change to that class's field order
 * also changes this layout.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.model

import android.os.Parcel
import android.os.Parcelable

data class TribeMemberMainModel(var list: List<TribeMemberInfoModel> = listOf(),
                                var total:Int = 0, //总数
                                var pageSize:Int = 0,
                                var page:Int = 0,
                                var isMore:Int = 0,
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writing the count first tells the reader how many members follow. For example, two
        // members give the int 2, then two member blocks, then total, pageSize, page and isMore.
        parcel.writeInt(list.size)
        for (item in list){
            // Calling writeToParcel directly writes no class name, so the reader must use
            // TribeMemberInfoModel.CREATOR to read each member.
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(total)
        parcel.writeInt(pageSize)
        parcel.writeInt(page)
        parcel.writeInt(isMore)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TribeMemberMainModel> {
        override fun createFromParcel(parcel: Parcel): TribeMemberMainModel {
            // items are written without a null marker, so read them back one by one
            val size = parcel.readInt()
            // A size of 0 skips the loop and yields an empty list.
            val items = ArrayList<TribeMemberInfoModel>(size)
            for (i in 0 until size) {
                items.add(TribeMemberInfoModel.CREATOR.createFromParcel(parcel))
            }
            // The four trailing ints are passed in write order: total, pageSize, page, isMore.
            return TribeMemberMainModel(
                items,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<TribeMemberMainModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android reads this static field to rebuild the model.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TribeMemberMainModel> = Creator()
    }
}
