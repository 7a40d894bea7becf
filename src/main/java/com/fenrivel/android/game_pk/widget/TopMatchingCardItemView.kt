/*
 * Top matching card that gives BaseMatchingCardItemView its faces: each frontView or backView call
 * builds a new TopMatchingCardFrontView or TopMatchingCardBackView from this view's context, while
 * the constructors chain down to the three-argument form.
 */
package com.fenrivel.android.game_pk.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.fenrivel.android.game_pk.widget.base.BaseMatchingCardItemView

class TopMatchingCardItemView : BaseMatchingCardItemView {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)

    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attr,
        defStyleAttr
    )

    override fun frontView(): View {
        return TopMatchingCardFrontView(context)
    }

    override fun backView(): View {
        return TopMatchingCardBackView(context)
    }

}
