/*
 * A reply view variant that gets its content by inflating its own layout into itself; the one- and
 * two-argument constructors pass null attributes and a zero style attribute down to the
 * three-argument one, which hands everything to BaseReplyView.
 */
package com.fenrivel.android.im.uikit.component.input.reply

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.fenrivel.android.im.uikit.R

class ViewReplyContent2 : BaseReplyView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)

    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attr,
        defStyleAttr
    )

    override fun replyView(): View {
        // With attachToRoot set to true, the layout's views become children of this view and the
        // returned View is this view itself, not the layout's top element.
        return LayoutInflater.from(context).inflate(R.layout.view_reply_content_layout_2, this, true)
    }


}
