/*
 * A small noble subscription entry. Init inflates the layout, loads its background image and
 * paints the label with a gradient. Clicks do nothing until buttonClick is called with the
 * activity and source scene, which are passed on to AppJumpHelper.subscribeNoble.
 */
package com.fenrivel.android.avatalk.view

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.databinding.ViewNobleSubscribeEntrySmallLayoutBinding
import com.fenrivel.android.avatalk.utils.AppJumpHelper

class NobleEntrySmallView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    private val viewBinding: ViewNobleSubscribeEntrySmallLayoutBinding

    init {
        viewBinding = ViewNobleSubscribeEntrySmallLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    private fun initView() {
        GlideUtil.loadSmallImage(context, R.drawable.bg_noble_entry_small, imageView = viewBinding.ivSubscribeNoble)

        // A vertical gradient from y 0 to y equal to the text size, with the three colors spread
        // evenly because positions are null. CLAMP extends the edge colors beyond that band, so
        // with a 40px text size everything past y 40 takes the last color.
        val mLinearGradient = LinearGradient(
            0f, 0f,
            0f, viewBinding.tvSubscribeNobleText.paint.textSize,
            intArrayOf(
                Color.parseColor("#FFFFFF"),
                Color.parseColor("#FFDE79"),
                Color.parseColor("#DA9665")
            ), null,
            Shader.TileMode.CLAMP
        )
        val mTextPaint = viewBinding.tvSubscribeNobleText.paint
        mTextPaint.shader = mLinearGradient
    }

    fun buttonClick(c: FragmentActivity, fromScene: String){
        viewBinding.layoutSubscribeNoble.clickWithTrigger {
            AppJumpHelper.subscribeNoble(c, fromScene)
        }
    }

}
