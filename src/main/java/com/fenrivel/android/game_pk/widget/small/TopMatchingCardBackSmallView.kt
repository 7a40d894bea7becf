/*
 * A FrameLayout that inflates the small top card-back layout into itself while it is being built.
 * It keeps only that binding and has no behavior of its own.
 */
package com.fenrivel.android.game_pk.widget.small

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.fenrivel.android.game_pk.databinding.ViewTopMatchingCardBackSmallBinding

class TopMatchingCardBackSmallView : FrameLayout {

    private var binding: ViewTopMatchingCardBackSmallBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attr: AttributeSet?) : this(context,attr, 0)

    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attr,
        defStyleAttr
    ) {
        // Passing true attaches the inflated root straight to this view, so no separate addView is
        // needed.
        binding = ViewTopMatchingCardBackSmallBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }
}
