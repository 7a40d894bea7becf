package com.fenrivel.android.avatalk.mvvm.world.model

import android.os.Parcelable

import com.fenrivel.android.avatalk.model.UserInfo

import kotlinx.parcelize.Parcelize

@Parcelize
data class ChildCommentItemModel(
    var reply_owner_info: UserInfo? = null
) : CommentBaseModel(), CommentEntity, Parcelable {

    override fun getCommentID(): String {
        return cid
    }

    override val itemType: Int get() {
        // Item type 1 marks a child comment row.
        return 1
    }

    /**
     * Links this reply to its parent through the inherited parentCid.
     */
    override fun getParentCommentID(): String {
        return parentCid
    }

}
