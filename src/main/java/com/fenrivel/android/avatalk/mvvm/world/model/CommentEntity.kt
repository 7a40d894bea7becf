/*
 * Common shape of mixed comment-list entries: an item type and two IDs.
 */
package com.fenrivel.android.avatalk.mvvm.world.model

/**
 * 复合型评论界面的数据实体
 */
interface CommentEntity {


    val itemType: Int

    fun getCommentID(): String

    fun getParentCommentID(): String
}
