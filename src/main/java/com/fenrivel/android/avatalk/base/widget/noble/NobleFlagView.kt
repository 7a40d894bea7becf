/*
 * Shows one noble medal icon by level; setNobleStyle hides the image for a null, zero or unmapped
 * level and otherwise loads the mapped resource through Glide, while bindNobleClick routes taps on
 * that same image to the caller's callback.
 */
package com.fenrivel.android.avatalk.base.widget.noble

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.model.NobleInfo
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.widget.databinding.ItemNobleLayoutBinding

class NobleFlagView : RelativeLayout {

    /**
     * Inflated and attached as a property initializer, so the image exists before any constructor
     * finishes.
     */
    private val binding = ItemNobleLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    )

    fun setNobleStyle(level: Int?, isExpire: Boolean) {
        if (level == null || level == 0) {
            binding.ivNoble.isVisible = false
            return
        }
        binding.ivNoble.isVisible = true

        // The image stays visible only when medalNobleImgRes has an entry for the level; with no
        // entry, run hides it again.
        NobleInfo.medalNobleImgRes[level]?.let { nobleImgRes ->
            GlideUtil.loadSmallImage(context, nobleImgRes, imageView = binding.ivNoble)
        } ?: run {
            binding.ivNoble.isVisible = false
        }

    }

    fun bindNobleClick(click: () -> Unit) {
        binding.ivNoble.clickWithTrigger { click.invoke() }
    }

}
