/*
 * Carries one page of AnchorModel entries together with paging values and assignment counts, and
 * converts it to and from an Android Parcel. writeToParcel writes the list length, then each
 * entry, then the scalar fields in a fixed order. Creator reads back in exactly that order, so any
 * field added or moved must change both sides at the same position.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 主播指定
 */
data class AnchorAssignMainModel(
    var list: List<AnchorModel> = emptyList(),
    /*家族id*/
    var gid: String = "",
    /*主播总数*/
    var total: String = "",
    /*页数*/
    var page: Int = 0,
    /*是否还有数据*/
    var isMore: Int = 0,
    /*已指定*/
    var assignCount: String = "",
    /*未指定*/
    var notAssignCount: String = "",
    /*主持占比*/
    var hallAssignCount: String = "",
    /*每页大小*/
    var pageSize: Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count goes first so the reader knows how many AnchorModel records follow; an empty
        // list writes only 0.
        out.writeInt(list.size)
        list.forEach { item ->
            item.writeToParcel(out, flags)
        }
        out.writeString(gid)
        out.writeString(total)
        out.writeInt(page)
        out.writeInt(isMore)
        out.writeString(assignCount)
        out.writeString(notAssignCount)
        out.writeString(hallAssignCount)
        out.writeInt(pageSize)
    }


    class Creator : Parcelable.Creator<AnchorAssignMainModel> {
        override fun createFromParcel(parcel: Parcel): AnchorAssignMainModel {
            // Reads the count, then calls AnchorModel's creator that many times; a count of 3
            // consumes three AnchorModel records before gid is read.
            val list = mutableListOf<AnchorModel>()
            (0 until parcel.readInt()).forEach { _ ->
                list.add(AnchorModel.CREATOR.createFromParcel(parcel))
            }
            // Reads follow constructor order and the write order: two strings, two ints, three
            // strings, one int. A null string read here throws at the !!.
            return AnchorAssignMainModel(
                list,
                parcel.readString()!!, parcel.readString()!!,
                parcel.readInt(), parcel.readInt(), parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AnchorAssignMainModel?> {
            return arrayOfNulls<AnchorAssignMainModel>(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnchorAssignMainModel> = Creator()
    }

}
