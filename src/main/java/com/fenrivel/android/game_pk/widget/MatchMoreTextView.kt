/*
 * Shows a "+N" count label, inflating its layout in the two-argument constructor that the
 * one-argument constructor delegates to, so viewBinding is ready before moreNum can be assigned.
 */
package com.fenrivel.android.game_pk.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.fenrivel.android.game_pk.databinding.ViewMatchMoreTextBinding

class MatchMoreTextView : FrameLayout {
    var moreNum: Int? = null
        set(value) {
            field = value
            // A value of 6 shows "+5"; null or anything below 6 hides the whole view instead of
            // clearing the text.
            if (value != null && (value ?: 0) >= 6) {
                visibility = View.VISIBLE
                viewBinding.moreText.text = "+" + (field!! - 1)
            } else {
                visibility = View.GONE
            }
        }
    private lateinit var viewBinding: ViewMatchMoreTextBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewBinding = ViewMatchMoreTextBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
