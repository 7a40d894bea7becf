/*
 * Holds a comment count, a reply target and the inherited comment fields, and turns them into a
 * comment entity for display. createCommentItem picks the item type from reply_cid, copies the
 * shared comment fields, and fills the owner from the current user in UserInfoManager. The parcel
 * carries only the three fields declared here, in a fixed order.
 */
package com.fenrivel.android.avatalk.mvvm.world.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.user.UserInfoManager

data class PostCommentResultModel(
    var comments_count: Int = 0,
    var reply_owner_info: UserInfo? = null,
    var reply_cid: String = ""
) : CommentBaseModel(), Parcelable {

    /**
     * Builds a top-level comment when there is no reply target, otherwise a reply comment.
     */
    fun createCommentItem(): CommentEntity {
        // An empty reply_cid means there is no reply target: reply_cid = "" yields a
        // ParentCommentItemModel, while any non-empty id such as "c42" yields a
        // ChildCommentItemModel.
        val commentItem = if (reply_cid.isEmpty()) {
            ParentCommentItemModel()
        } else {
            ChildCommentItemModel()
        }
        commentItem.fid = fid
        commentItem.sitcom_id = sitcom_id
        commentItem.cid = cid
        commentItem.content = content
        commentItem.language = language
        commentItem.created = created
        commentItem.created_time = created_time
        commentItem.thumbs_count = thumbs_count
        commentItem.is_thumbs = is_thumbs
        // The owner comes from UserInfoManager when this method is called, not from any field of
        // this model.
        commentItem.comment_owner_info = UserInfoManager.getInstance().getUserInfo()
        if (commentItem is ChildCommentItemModel) {
            // A reply item also records whose comment it answers.
            commentItem.reply_owner_info = reply_owner_info
        } else if (commentItem is ParentCommentItemModel) {
            // A top-level item uses its own cid as its parent id.
            commentItem.parentCid = cid
        }
        return commentItem
    }

    /**
     * Compares only the three fields declared in this class, so inherited fields such as cid and
     * content do not affect equality; hashCode uses the same three fields so the two stay
     * consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostCommentResultModel) return false

        if (comments_count != other.comments_count) return false
        if (reply_owner_info != other.reply_owner_info) return false
        if (reply_cid != other.reply_cid) return false

        return true
    }

    override fun hashCode(): Int {
        var result = comments_count
        result = 31 * result + (reply_owner_info?.hashCode() ?: 0)
        result = 31 * result + reply_cid.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order is int, parcelable, string, and createFromParcel must read in the same
        // order.
        parcel.writeInt(comments_count)
        parcel.writeParcelable(reply_owner_info, flags)
        parcel.writeString(reply_cid)
    }

    companion object CREATOR : Parcelable.Creator<PostCommentResultModel> {
        override fun createFromParcel(parcel: Parcel): PostCommentResultModel {
            return PostCommentResultModel(
                parcel.readInt(),
                parcel.readParcelable(PostCommentResultModel::class.java.classLoader),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PostCommentResultModel?> {
            return arrayOfNulls(size)
        }
    }

}
