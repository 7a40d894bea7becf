/*
 * Back face of a top matching card: the one- and two-argument constructors chain into the
 * three-argument one, defaulting attributes to null and style to 0, which hands them to
 * FrameLayout and then inflates the layout.
 */
package com.fenrivel.android.game_pk.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.fenrivel.android.game_pk.databinding.ViewTopMatchingCardBackBinding

class TopMatchingCardBackView : FrameLayout {

    private lateinit var binding: ViewTopMatchingCardBackBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)
    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attr,
        defStyleAttr
    ) {
        // Attached inflation adds the back-side root as a child here.
        binding = ViewTopMatchingCardBackBinding.inflate(LayoutInflater.from(context), this, true)
    }

}
