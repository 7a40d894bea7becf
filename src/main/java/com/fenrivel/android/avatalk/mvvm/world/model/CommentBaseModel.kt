/*
 * Holds one feed comment and mirrors its thumb state, thumb count and displayed text into
 * ObservableFields. The observables are seeded once from the field values at construction. Later
 * writes to is_thumbs, thumbs_count or content reach them only through updateThumb, updateComment
 * or initComment. initComment takes the displayed text from CommentTranslateManager's cache for
 * cid, falling back to content.
 */
package com.fenrivel.android.avatalk.mvvm.world.model

import android.os.Parcelable

import androidx.databinding.ObservableField

import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.mvvm.world.CommentTranslateManager
import com.fenrivel.android.avatalk.utils.DisplayTimeUtils

import kotlinx.parcelize.Parcelize

@Parcelize
open class CommentBaseModel(
    var fid: String = "",
    var sitcom_id: String = "",
    var cid: String = "",
    var content: String = "",
    var language: String = "",
    var created: String = "",
    var created_time: Long = 0,
    var thumbs_count: String = "0",
    var is_thumbs: Int = 0,
    var comment_owner_info: UserInfo? = null,
    var parentCid: String = ""
) : Parcelable {

    var needShowBackgroundChangeAnim: Boolean = false

    /**
     * Seeded at construction only; updateThumb() resyncs it and the count with the current fields.
     */
    var thumbObservable: ObservableField<Boolean> = ObservableField(commentIsThumb())

    var thumbCountObservable: ObservableField<String> = ObservableField(thumbs_count)

    var commentObservable: ObservableField<String> = ObservableField(content)

    /**
     * Starts at 1 and changes only through updateTranslateStatus; initComment does not copy the
     * cached status into it.
     */
    var translateStatus: ObservableField<Int> = ObservableField(1)

    open fun isParentComment() = false

    /**
     * Recomputed from created_time on every read; the created string is not used.
     */
    val formatTime: String get() = DisplayTimeUtils.formatTime(created_time)

    fun commentIsThumb(): Boolean {
        return is_thumbs == 1
    }

    /**
     * For example, updateThumb(1, "12") makes commentIsThumb() true and pushes true and "12" to
     * the two observables.
     */
    fun updateThumb(thumbs: Int, thumbs_count: String) {
        this.is_thumbs = thumbs
        this.thumbs_count = thumbs_count
        updateThumb()
    }

    fun updateThumb() {
        thumbObservable.set(commentIsThumb())
        thumbCountObservable.set(thumbs_count)
    }

    /**
     * A cached status other than 1 or 2 leaves commentObservable unchanged; with no cache entry
     * the raw content is shown.
     */
    fun initComment() {
        val translateModel = CommentTranslateManager.INSTANCE.getCacheTranslateModel(cid)
        if (translateModel != null) {
            // 1: show the translated text, 2: show the original text
            when (translateModel.translateStatus) {
                1 -> {
                    commentObservable.set(translateModel.translateText)
                }
                2 -> {
                    commentObservable.set(translateModel.originText)
                }
            }
        } else {
            commentObservable.set(this.content)
        }
    }

    /**
     * Keeps content and the displayed text in step; CommentTranslateManager is not consulted.
     */
    fun updateComment(newComment: String) {
        content = newComment
        commentObservable.set(newComment)
    }

    fun updateTranslateStatus(status: Int) {
        translateStatus.set(status)
    }

}
