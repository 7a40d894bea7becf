/*
 * Bottom matching card that gives BaseMatchingCardItemView its two faces: each frontView or
 * backView call builds a new BottomMatchingCardFrontView or BottomMatchingCardBackView from this
 * view's context.
 */
package com.fenrivel.android.game_pk.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.fenrivel.android.game_pk.widget.base.BaseMatchingCardItemView

class BottomMatchingCardItemView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) : BaseMatchingCardItemView(context, attr, defStyleAttr) {
    override fun frontView(): View {
        return BottomMatchingCardFrontView(context)
    }

    override fun backView(): View {
        return BottomMatchingCardBackView(context)
    }

}
