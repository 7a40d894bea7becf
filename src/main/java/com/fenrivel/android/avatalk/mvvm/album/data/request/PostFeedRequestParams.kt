/*
 * Carries the parameters of a feed-posting request as constructor properties on top of
 * BaseRequestParam, with companion constants giving the accepted values for has_image, feed_type
 * and show_type.
 */
package com.fenrivel.android.avatalk.mvvm.album.data.request

import com.fenrivel.android.avatalk.base.BaseRequestParam

/**
 *  发布动态
 */
class PostFeedRequestParams(
    val has_image: Int = 0,
    val images_md5: MutableList<String>? = mutableListOf(),
    val content: String = "",
    val feed_type: String = "",
    val show_type: String,
    val background_id: String? = "",
    val topic_ids: MutableList<Int>? = mutableListOf(),
    var category: String? = null,
    var draft_fid: String? = null,
    var post_action: String? = null,
    var rich_content: String? = null,
    var share_content: String? = null,
    var image_stint: Int? = null
) : BaseRequestParam() {

    companion object {
        //是否有图片 1有0无
        const val NO_IMAGE = 0
        /**
         * Pairs with NO_IMAGE as the 1/0 value for has_image, whose default of 0 equals NO_IMAGE.
         */
        const val HAS_IMAGE = 1

        const val FEED_TYPE_ORDINARY = "ordinary"   //普通动态
        const val FEED_TYPE_CARD = "card"

        /**
         * Values for show_type, which has no default, so every caller must pass one such as
         * SHOW_TYPE_ALL.
         */
        const val SHOW_TYPE_ALL = "all"
        const val SHOW_TYPE_SQUARE = "square" //广场

        const val SHOW_TYPE_WOMAN = "woman"
    }

}
