/*
 * Relative request paths for listing, posting and thumbing feed comments and loading secondary
 * comment lists.
 */
package com.fenrivel.android.avatalk.mvvm.world.domain

object WorldUrlConstant {
    const val WORLD_COMMENT_LIST = "feed/v2/comments"
    const val WORLD_POST_COMMENT = "feed/v1/postcomment"
    const val COMMENT_PRAISE = "feed/v2/commentThumb"
    const val LOAD_MORE_COMMENT = "feed/v2/secondaryCommentList"
}
