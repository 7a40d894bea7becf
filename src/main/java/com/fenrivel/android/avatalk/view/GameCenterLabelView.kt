/*
 * A ConstraintLayout that inflates its game-centre layout into itself from whichever constructor
 * is used. userOnline loads a fixed drawable into the heads image and, when a count is given,
 * shows it in the online text.
 */
package com.fenrivel.android.avatalk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.databinding.ViewGameCenterBinding

class GameCenterLabelView :  ConstraintLayout{
    private val viewBinding: ViewGameCenterBinding

    constructor(context: Context) : super(context) {
        viewBinding = ViewGameCenterBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        viewBinding = ViewGameCenterBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        viewBinding = ViewGameCenterBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun userOnline(onlineNum: String?){
        GlideUtil.loadSmallImage(context,R.drawable.hall_broadcast_game,
            imageView = viewBinding.layoutHeads)
        // A null onlineNum leaves tvOnline untouched: it is neither hidden nor cleared, so any
        // text and visibility from an earlier call stay.
        onlineNum?.let {
            viewBinding.tvOnline.visibility = View.VISIBLE
            viewBinding.tvOnline.text = it
        }
    }
}
