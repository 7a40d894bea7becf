/*
 * Represents a top-level comment that can carry a page of its replies in comment_data, and
 * identifies itself by cid for the comment interface and for equality. Its parcel form is a
 * presence flag followed by the nested reply page.
 */
package com.fenrivel.android.avatalk.mvvm.world.model

import android.os.Parcel
import android.os.Parcelable

data class ParentCommentItemModel(
    var comment_data: SecondCommentMainModel? = null,
) : CommentBaseModel(), CommentEntity, Parcelable {

    override val itemType: Int get() {
        return 0
    }

    override fun getCommentID(): String {
        return this.cid
    }

    override fun getParentCommentID(): String {
        return this.parentCid
    }

    /**
     * Equality and hashing look only at cid, so two instances with the same cid but different
     * reply data are equal in sets and maps.
     */
    override fun equals(other: Any?): Boolean {
        return other is ParentCommentItemModel && other.cid == this.cid
    }

    override fun hashCode(): Int {
        return cid.hashCode()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading flag marks whether comment_data follows
        val data = comment_data
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ParentCommentItemModel> {
        override fun createFromParcel(parcel: Parcel): ParentCommentItemModel {
            // Reads the flag written by writeToParcel: 0 gives null, and any other value reads the
            // nested model from the following bytes.
            return ParentCommentItemModel(
                if (parcel.readInt() == 0) null else SecondCommentMainModel.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ParentCommentItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
