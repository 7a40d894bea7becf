/*
 * Back face of a bottom matching card: a FrameLayout that only inflates its back-side layout
 * attached to itself when constructed and keeps the binding, with no further behavior.
 */
package com.fenrivel.android.game_pk.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.fenrivel.android.game_pk.databinding.ViewBottomMatchingCardBackBinding

class BottomMatchingCardBackView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attr, defStyleAttr) {
    private lateinit var binding: ViewBottomMatchingCardBackBinding
    
    init {
        binding = ViewBottomMatchingCardBackBinding.inflate(LayoutInflater.from(context),this,true)
    }
}
