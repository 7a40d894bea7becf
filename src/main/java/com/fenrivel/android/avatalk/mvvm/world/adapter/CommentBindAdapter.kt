/*
 * Data-binding adapters for comment rows. Each reads its observable field once per binding pass
 * and maps the value onto a view: the expand status sets the load-more label and arrow icon, the
 * liked flag and count drive the praise view, the comment text goes through the emoji renderer,
 * and the translate status sets the visibility and state of the translation view.
 */
package com.fenrivel.android.avatalk.mvvm.world.adapter

import android.text.SpannableStringBuilder
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableField
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.trimMiddle
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.widget.IconfontTextView
import com.fenrivel.android.avatalk.base.widget.TextTranslationView
import com.fenrivel.android.avatalk.mvvm.world.ui.view.PraiseCommentView
import com.fenrivel.android.im.uikit.component.face.FaceManager

// status: 1 = expanded, 0 = collapsed
@BindingAdapter("status")
fun bindLoadMoreTipView(textView: AppCompatTextView, status: ObservableField<Int>) {
    // Only 1 and 0 are handled, so null or any other status leaves the previous label in place.
    when (status.get()) {
        1 -> {
            textView.text = ResourcesUtils.getStr(R.string.world_less)
        }

        0 -> {
            textView.text = ResourcesUtils.getStr(R.string.world_more)
        }
    }

}

/**
 * This adapter shares the "status" attribute with the label adapter but targets IconfontTextView,
 * showing an up arrow when expanded and a down arrow when collapsed; other values leave the glyph
 * unchanged.
 */
@BindingAdapter("status")
fun bindLoadMoreIcon(iconfView: IconfontTextView, status: ObservableField<Int>) {
    when (status.get()) {
        1 -> {
            iconfView.text = ResourcesUtils.getStr(R.string.iconf_arrow_up)
        }

        0 -> {
            iconfView.text = ResourcesUtils.getStr(R.string.iconf_arrow_down)
        }
    }

}

@BindingAdapter("thumbs", "thumbCount")
fun bindCommentThumb(
    thumbView: PraiseCommentView,
    thumbs: ObservableField<Boolean>,
    thumbCount: ObservableField<String>
) {
    // A null flag counts as not liked and a null count as "0", so update always receives non-null
    // values.
    val thumbs = thumbs.get() ?: false
    val thumbCount = thumbCount.get() ?: "0"
    thumbView.update(thumbs, thumbCount)
}

@BindingAdapter("comment")
fun bindComment(textView: AppCompatTextView, comment: ObservableField<String>) {
    // The text is passed through trimMiddle before emoji rendering.
    FaceManager.getInstance().handlerEmojiTextForConversation(
        textView,
        comment.get()?.trimMiddle(), false
    )
}

// translate status 1 hides the view; the translation type 2 is used for comments
@BindingAdapter("translateStatus")
fun bindCommentTranslateStatus(textView: TextTranslationView, status: ObservableField<Int>) {
    // Only status 1 hides the view; null and every other value keep it visible.
    if (status.get() == 1) {
        textView.visibility = View.GONE
    } else {
        textView.visibility = View.VISIBLE
    }
    // A null status is passed on as 0, together with an empty text argument.
    textView.updateTranslationState(
        status.get() ?: 0,
        "",
        2
    )
}
