/*
 * Holds a comment's thumbs count as text, a thumbs flag as an int and the comment's cid, and
 * round-trips all three through a Parcel in one fixed order.
 */
package com.fenrivel.android.avatalk.mvvm.world.model

import android.os.Parcel
import android.os.Parcelable

data class CommentPraiseModel(
    var thumbs_count: String = "0",
    var is_thumbs: Int = 0,
    var cid: String = ""
) : Parcelable {
    /**
     * Reads must follow the string, int, string order that writeToParcel uses, because reordering
     * one field would shift every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(thumbs_count)
        parcel.writeInt(is_thumbs)
        parcel.writeString(cid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommentPraiseModel> {
        override fun createFromParcel(parcel: Parcel): CommentPraiseModel {
            return CommentPraiseModel(parcel)
        }

        override fun newArray(size: Int): Array<CommentPraiseModel?> {
            return arrayOfNulls(size)
        }
    }


}
