/*
 * A reply comment: extends CommentBaseModel with reply_owner_info and, as a CommentEntity, reports
 * item type 1, cid and parentCid. Parceling writes the base fields and then reply_owner_info;
 * CREATOR reads them back in that order and copies the base values onto a new instance.
 */
package com.fenrivel.android.avatalk.mvvm.world.model

import android.os.Parcel
import android.os.Parcelable

import com.fenrivel.android.avatalk.model.UserInfo

import kotlinx.parcelize.parcelableCreator

data class ChildCommentItemModel(
    var reply_owner_info: UserInfo? = null
) : CommentBaseModel(), CommentEntity, Parcelable {

    override fun getCommentID(): String {
        return cid
    }

    /**
     * Fixed at 1 for every instance of this class.
     */
    override val itemType: Int get() {
        return 1
    }

    override fun getParentCommentID(): String {
        return parentCid
    }

    /**
     * The inherited comment fields are written first, in CommentBaseModel's layout, then
     * reply_owner_info; createFromParcel reads them back in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeParcelable(reply_owner_info, flags)
    }

    companion object CREATOR : Parcelable.Creator<ChildCommentItemModel> {
        override fun createFromParcel(parcel: Parcel): ChildCommentItemModel {
            // Consumes exactly what super.writeToParcel wrote, so the next read lands on
            // reply_owner_info.
            val comment = parcelableCreator<CommentBaseModel>().createFromParcel(parcel)
            // The observables were built from constructor defaults before these copies, so they
            // show default thumb, count and text until updateThumb or initComment runs.
            return ChildCommentItemModel(parcel.readParcelable(UserInfo::class.java.classLoader)).apply {
                fid = comment.fid
                sitcom_id = comment.sitcom_id
                cid = comment.cid
                content = comment.content
                language = comment.language
                created = comment.created
                created_time = comment.created_time
                thumbs_count = comment.thumbs_count
                is_thumbs = comment.is_thumbs
                comment_owner_info = comment.comment_owner_info
                parentCid = comment.parentCid
            }
        }

        override fun newArray(size: Int): Array<ChildCommentItemModel?> {
            return arrayOfNulls(size)
        }
    }

}
