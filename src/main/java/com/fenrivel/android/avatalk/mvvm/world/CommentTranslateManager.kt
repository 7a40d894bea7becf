/*
 * Keeps a process-wide, in-memory map from comment id to a model holding its original text,
 * translated text and a status flag, reached through one lazily created INSTANCE. Status updates
 * only reach ids already added, and lookups return null for ids never added.
 */
package com.fenrivel.android.avatalk.mvvm.world

import com.fenrivel.android.avatalk.mvvm.world.model.CommentTranslateModel

import kotlin.LazyThreadSafetyMode

class CommentTranslateManager {
    companion object {
        val INSTANCE: CommentTranslateManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CommentTranslateManager() }
    }

    private var mCommentTranslate = HashMap<String, CommentTranslateModel>()

    //添加翻译数据
    fun addTransModel(cid: String, originText: String, translateText: String) {
        val model = CommentTranslateModel(cid)
        model.originText = originText
        model.translateText = translateText
        // Every added entry starts at status 1, and assigning by cid replaces any earlier model
        // for the same comment.
        model.translateStatus = 1
        mCommentTranslate[cid] = model
    }

    //更新翻译状态
    fun updateTranslateStatus(cid: String, status: Int) {
        mCommentTranslate[cid]?.let {
            it.translateStatus = status
        }
    }


    fun getCacheTranslateModel(cid: String): CommentTranslateModel? {
        return mCommentTranslate.get(cid)
    }

}
