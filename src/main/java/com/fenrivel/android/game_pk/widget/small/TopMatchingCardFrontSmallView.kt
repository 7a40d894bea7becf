/*
 * Supplies the small top card-front layout to BaseMatchingCardFrontView through the
 * frontViewBinding override. The base class decides when to call it and how the returned binding
 * is used.
 */
package com.fenrivel.android.game_pk.widget.small

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.fenrivel.android.game_pk.databinding.ViewTopMatchingCardSmallBinding
import com.fenrivel.android.game_pk.widget.base.BaseMatchingCardFrontView

class TopMatchingCardFrontSmallView  : BaseMatchingCardFrontView<ViewTopMatchingCardSmallBinding> {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)

    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attr,
        defStyleAttr
    )

    override fun frontViewBinding(): ViewTopMatchingCardSmallBinding {
        // With attachToParent true, the binding's root is already a child of this view when the
        // base class receives it.
        return ViewTopMatchingCardSmallBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }
}
