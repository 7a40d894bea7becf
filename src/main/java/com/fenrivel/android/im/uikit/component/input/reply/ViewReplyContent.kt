/*
 * Concrete reply preview that inflates its layout straight into itself.
 */
package com.fenrivel.android.im.uikit.component.input.reply

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.fenrivel.android.im.uikit.R

// 回复
class ViewReplyContent @JvmOverloads constructor(
        context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseReplyView(context, attr, defStyleAttr) {

    override fun replyView(): View {
        // With attachToRoot true, inflate returns this view as the root, so the base class finds
        // its ids among the attached children.
        return LayoutInflater.from(context).inflate(R.layout.view_reply_content_layout, this, true)
    }
}
