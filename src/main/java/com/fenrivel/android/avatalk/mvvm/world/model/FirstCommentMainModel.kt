/*
 * Holds one page of top-level comments together with the page number, the total count and an
 * is_more flag. It parcels the list as a null flag, then a size, then each element inline.
 */
package com.fenrivel.android.avatalk.mvvm.world.model

import android.os.Parcel
import android.os.Parcelable

data class FirstCommentMainModel(
    var page: Int = 0,
    var comments_count: Int = 0,
    var is_more: Int = 0,
    var comments: List<ParentCommentItemModel>? = null,
) : Parcelable {
    /**
     * Reads in writeToParcel's order: three ints, then the null flag. When the flag is 1, a size
     * follows, and that many ParentCommentItemModel entries are read into an ArrayList.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else ArrayList<ParentCommentItemModel>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                this.add(
                    ParentCommentItemModel.CREATOR.createFromParcel(parcel)
                )
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(page)
        parcel.writeInt(comments_count)
        parcel.writeInt(is_more)
        // Two comments are written as 1, 2 and then both items; an empty list is written as 1, 0
        // and reads back empty, not null.
        if (comments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(comments!!.size)
            for (obj in comments!!) {
                obj.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FirstCommentMainModel> {
            override fun createFromParcel(parcel: Parcel): FirstCommentMainModel {
                return FirstCommentMainModel(parcel)
            }

            override fun newArray(size: Int): Array<FirstCommentMainModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
