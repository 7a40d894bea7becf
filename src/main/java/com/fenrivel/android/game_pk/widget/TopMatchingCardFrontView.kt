/*
 * Supplies the top-card front layout to BaseMatchingCardFrontView; the one- and two-argument
 * constructors delegate down to the three-argument one, defaulting attributes to null and the
 * style attribute to 0.
 */
package com.fenrivel.android.game_pk.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.fenrivel.android.game_pk.databinding.ViewTopMatchingCardBinding
import com.fenrivel.android.game_pk.widget.base.BaseMatchingCardFrontView

class TopMatchingCardFrontView : BaseMatchingCardFrontView<ViewTopMatchingCardBinding> {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)
    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attr,
        defStyleAttr
    )


    /**
     * Inflating attached to this view adds the root as a child before the binding is returned to
     * the base class.
     */
    override fun frontViewBinding(): ViewTopMatchingCardBinding {
        return ViewTopMatchingCardBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
