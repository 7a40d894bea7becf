/*
 * Shows a two-option tab header, all platform and friends, inflating its layout and wiring each
 * label's tap. A tap bolds the tapped label, unbolds the other, moves the motion layout to its
 * start or end, then runs the matching callback. selectedAllPlatform and selectedFriend move only
 * the motion layout, leaving typefaces and callbacks untouched.
 */
package com.fenrivel.android.avatalk.mvvm.medal.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.databinding.ViewRankTabBinding

class RankTabHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    var binding: ViewRankTabBinding? = null

    init {
        binding = ViewRankTabBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_rank_tab,this,true))
        // Must run after binding is set, since the listeners are attached through binding.
        initEvent()
    }

    private fun initEvent() {
        binding?.tvAllPlatform?.clickWithTrigger {
            it.typeface = Typeface.DEFAULT_BOLD
            binding?.tvFriends?.typeface = Typeface.DEFAULT
            binding?.tabMotionLayout?.transitionToStart()
            onAllPlatformClick?.invoke()
        }

        binding?.tvFriends?.clickWithTrigger {
            it.typeface = Typeface.DEFAULT_BOLD
            binding?.tvAllPlatform?.typeface = Typeface.DEFAULT
            binding?.tabMotionLayout?.transitionToEnd()
            onFriendClick?.invoke()
        }
    }

    /**
     * Read when a tap happens, so assigning after construction still takes effect.
     */
    var onAllPlatformClick: (() -> Unit)? = null
    var onFriendClick: (() -> Unit)? = null

    fun selectedAllPlatform(){
        binding?.tabMotionLayout?.transitionToStart()
    }

    fun selectedFriend(){
        binding?.tabMotionLayout?.transitionToEnd()
    }
}
