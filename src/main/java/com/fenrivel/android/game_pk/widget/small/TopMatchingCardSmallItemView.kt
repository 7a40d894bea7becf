/*
 * Gives BaseMatchingCardItemView its two faces by overriding the front and back factories with the
 * small top card views.
 */
package com.fenrivel.android.game_pk.widget.small

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.fenrivel.android.game_pk.widget.base.BaseMatchingCardItemView

class TopMatchingCardSmallItemView : BaseMatchingCardItemView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)

    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attr,
        defStyleAttr
    )

    override fun frontView(): View {
        // Each call builds a fresh view from this view's context; nothing is cached here.
        return TopMatchingCardFrontSmallView(context)
    }

    override fun backView(): View {
        return TopMatchingCardBackSmallView(context)
    }
}
