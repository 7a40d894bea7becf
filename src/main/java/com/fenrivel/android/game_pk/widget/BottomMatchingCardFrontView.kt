/*
 * Supplies the bottom-card front layout to BaseMatchingCardFrontView through frontViewBinding,
 * while the Kotlin overloads let it be created from code with only a context or from XML with
 * attributes.
 */
package com.fenrivel.android.game_pk.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.fenrivel.android.game_pk.databinding.ViewBottomMatchingCardBinding
import com.fenrivel.android.game_pk.widget.base.BaseMatchingCardFrontView

class BottomMatchingCardFrontView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseMatchingCardFrontView<ViewBottomMatchingCardBinding>(
        context,
        attr,
        defStyleAttr
    ) {

    /**
     * Inflating with attachToParent set adds the layout's root as a child of this view before the
     * binding is returned.
     */
    override fun frontViewBinding(): ViewBottomMatchingCardBinding {
        return ViewBottomMatchingCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

}
