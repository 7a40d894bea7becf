/*
 * Holds one page of replies under a parent comment, with a page number and a flag that tells
 * whether more replies remain. Its parcel format is written and read by hand, so the nested reply
 * items are stored inline after the scalar fields.
 */
package com.fenrivel.android.avatalk.mvvm.world.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class SecondCommentMainModel(var is_more: Int = 0,
                                  var parentCid: String = "",
                                  var page: Int = 0,
                                  var secondary_comment_list: MutableList<ChildCommentItemModel>? = null) : Parcelable {

    fun getIsMore(): Boolean {
        // Only the value 1 counts as more, so 0 or any other number gives false.
        return is_more == 1
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(is_more)
        parcel.writeString(parentCid)
        parcel.writeInt(page)
        // A leading flag marks whether the list follows, then its size and items
        val list = secondary_comment_list
        // For example, a list of two items writes 1, 2, then both items, while an empty list
        // writes 1, 0 and is read back as an empty list, not null.
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach { it.writeToParcel(parcel, flags) }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SecondCommentMainModel> {
        override fun createFromParcel(parcel: Parcel): SecondCommentMainModel {
            // The parcel has no field names, so reads must follow the exact write order of
            // writeToParcel.
            val isMore = parcel.readInt()
            val parentCid = parcel.readString()!!
            val page = parcel.readInt()
            val list: MutableList<ChildCommentItemModel>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val items = ArrayList<ChildCommentItemModel>(size)
                for (i in 0 until size) {
                    items.add(parcelableCreator<ChildCommentItemModel>().createFromParcel(parcel))
                }
                items
            }
            return SecondCommentMainModel(isMore, parentCid, page, list)
        }

        override fun newArray(size: Int): Array<SecondCommentMainModel?> {
            return arrayOfNulls(size)
        }
    }

}
