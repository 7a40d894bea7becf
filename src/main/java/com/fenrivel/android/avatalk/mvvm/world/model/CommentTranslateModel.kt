/*
 * Tracks one comment's original and translated text along with one of two status constants,
 * starting at COMMENT_STATUS_ORIGIN.
 */
package com.fenrivel.android.avatalk.mvvm.world.model

/**
 * 评论翻译model
 */
class CommentTranslateModel(
    var cid: String = "",
    var translateStatus: Int = CommentTranslateModel.COMMENT_STATUS_ORIGIN,//翻译状态
    var originText: String = "",//原文
    var translateText: String = "" //翻译后的文本
) {


    companion object {
        const val COMMENT_STATUS_TRANSLATE = 1
        const val COMMENT_STATUS_ORIGIN = 2

    }
}
