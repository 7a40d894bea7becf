/*
 * Wraps a parent comment ID as a CommentEntity entry with a fixed item type, and lets it travel
 * through a Parcel by writing and reading that single string.
 */
package com.fenrivel.android.avatalk.mvvm.world.model

import android.os.Parcel
import android.os.Parcelable

data class CommentDividerItemModel(var parentCid: String) : CommentEntity, Parcelable {
    override fun getCommentID(): String {
        return ""
    }

    override fun getParentCommentID(): String {
        return parentCid
    }

    override val itemType: Int
        get() {
            return 3
        }

    /**
     * Reads the one string writeToParcel wrote; the !! throws if the parcel holds null in that
     * slot.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parentCid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommentDividerItemModel> {
        override fun createFromParcel(parcel: Parcel): CommentDividerItemModel {
            return CommentDividerItemModel(parcel)
        }

        override fun newArray(size: Int): Array<CommentDividerItemModel?> {
            return arrayOfNulls(size)
        }
    }


}
