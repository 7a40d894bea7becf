/*
 * Shows a bubble made of a background image, an icon and an optional count text, with an optional
 * background animation. Each property setter pushes its value straight into the inflated binding.
 * `init` inflates the binding first, because every setter touches it. It then assigns the XML
 * style and text size through their setters, so the layout matches those attributes from
 * construction.
 */
package com.fenrivel.android.activity.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.fenrivel.android.activity.databinding.ViewBubbleBinding
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.widget_library.R
import org.jetbrains.anko.margin

/**
 * 泡小组件
 */
class BubbleWidget@JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attr, defStyleAttr) {
    private var binding: ViewBubbleBinding

    /**
     *  值 HAS_TEXT 表示有文字
     *  值 NO_TEXT 表示无文字
     */
    var bubbleStyle = HAS_TEXT
        set(value) {
            field = value
            // Only `NO_TEXT` hides the count and puts a 6dp margin on all four sides of the icon.
            // Any other string counts as the text style and resets that margin to 0.
            if (value == NO_TEXT) {
                binding.count.visibility = View.GONE
                val params = binding.bubbleIcon.layoutParams as MarginLayoutParams
                params.margin = DisplayUtils.dp2px(6F)
                binding.bubbleIcon.layoutParams = params
            } else {
                binding.count.visibility = View.VISIBLE
                val params = binding.bubbleIcon.layoutParams as MarginLayoutParams
                params.margin = 0
                binding.bubbleIcon.layoutParams = params
            }
        }

    var bubbleIconUrl: String? = null
        set(value) {
            field = value
            // Loads from the field that was just assigned; a null URL is passed to the loader as
            // is.
            GlideUtil.loadSmallImage(context, bubbleIconUrl, null, null, -1, binding.bubbleIcon)
        }

    var bubbleBgUrl: String? = null
        set(value) {
            field = value
            GlideUtil.loadSmallImage(context, bubbleBgUrl, null, null, -1, binding.bubble)
        }

    var bubbleTextSize = 11F
        set(value) {
            field = value
            // The value is passed on unconverted; from XML it arrives in pixels, because
            // `getDimension` resolves dimensions to pixels.
            binding.count.mTextSize = bubbleTextSize
        }

    var bubbleText = ""
        set(value) {
            field = value
            binding.count.text = value
            // The text colour and stroke colour are set again on every text change, overriding any
            // colour set on the count view elsewhere.
            binding.count.setTextColor(ResourcesUtils.getColor(R.color.text_common))
            binding.count.setStrokeColor(ResourcesUtils.getColor(R.color.game_color_1B9F9B))
        }

    var showAnim = false
        set(value) {
            field = value
            binding.bgAnim.visibility = if (field) View.VISIBLE else View.GONE
            // Hiding stops the animation, but showing only makes it visible and does not start it.
            if(!field) binding.bgAnim.stopAnimation()
        }

    init {
        binding = ViewBubbleBinding.inflate(LayoutInflater.from(context), this, true)
        val obtainStyled = context.obtainStyledAttributes(attr, R.styleable.BubbleWidget)
        // When the attribute is absent, the style falls back to `HAS_TEXT`; the typed array is
        // recycled once both reads are done.
        bubbleStyle = obtainStyled.getString(R.styleable.BubbleWidget_bubble_style)?:HAS_TEXT
        bubbleTextSize = obtainStyled.getDimension(R.styleable.BubbleWidget_bubble_text_size, 11F)
        obtainStyled.recycle()
    }

    /**
     * The styles are strings because they are read with `getString` from the `bubble_style`
     * attribute.
     */
    companion object {
        const val HAS_TEXT = "1"
        const val NO_TEXT = "2"
    }
}
