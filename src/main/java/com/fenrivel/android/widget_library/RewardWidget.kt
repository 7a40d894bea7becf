package com.fenrivel.android.widget_library

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.widget_library.databinding.ViewRewardBinding
import com.fenrivel.android.widget_library.drawable.GradientClipDrawable

/**
 * One reward cell: its picture, a label above (the amount) and one below, on a clipped card whose
 * look follows [widgetStyle] (the same styles as BoxRewardWidget: ordinary, sign, signed,
 * clickable, selected).
 */
class RewardWidget @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attr, defStyle) {

    companion object {
        const val ORDINARY = "1" //普通
        const val SIGN = "2" //签到
        const val SIGNED = "3" //已签到
        const val CLICKABLE = "4" //可领取
        const val SELECT = "5" //选中
    }

    private val binding = ViewRewardBinding.inflate(LayoutInflater.from(context), this, true)

    private var edgeSize = 8f
    private var cornerSize = 2f
    private var borderWidth = 1f
    private var borderColor = R.array.border_colors
    private var bgColor = R.array.bg_colors

    var widgetStyle = ORDINARY
        @JvmName("assignWidgetStyle")
        set(value) {
            field = value
            applyStyle()
        }

    fun setWidgetStyle(style: String) {
        widgetStyle = style
    }

    /** The label above the picture, usually the amount. */
    var topLabel: String
        get() = binding.topLabel.text.toString()
        @JvmName("assignTopLabel")
        set(value) {
            binding.topLabel.text = value
        }

    fun setTopLabel(text: String) {
        topLabel = text
    }

    /** The label under the picture; empty hides it. */
    fun setBottomLabel(text: String) {
        binding.bottomLabel.text = text
        binding.bottomLabel.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
    }

    var imgUrl = ""
        @JvmName("assignImgUrl")
        set(value) {
            field = value
            GlideUtil.loadSmallImage(context, field, imageView = binding.ivIcon)
        }

    fun setImgUrl(url: String) {
        imgUrl = url
    }

    /** A drawable for the picture; imgUrl and imgRes load into the same view, the last one wins. */
    var imgRes = 0
        set(value) {
            field = value
            GlideUtil.loadSmallImage(context, field, imageView = binding.ivIcon)
        }

    var imgRotation = 0f
        set(value) {
            field = value
            binding.ivIcon.rotation = field
        }

    init {
        val typedArray = context.obtainStyledAttributes(attr, R.styleable.RewardWidget, defStyle, 0)
        edgeSize = typedArray.getDimension(R.styleable.RewardWidget_widget_bg_edge_size, 8f)
        cornerSize = typedArray.getDimension(R.styleable.RewardWidget_widget_bg_corner, 2f)
        borderWidth = typedArray.getDimension(R.styleable.RewardWidget_widget_bg_border_width, 1f)
        borderColor = typedArray.getResourceId(R.styleable.RewardWidget_widget_bg_border_colors, R.array.border_colors)
        bgColor = typedArray.getResourceId(R.styleable.RewardWidget_widget_bg_colors, R.array.bg_colors)
        widgetStyle = typedArray.getString(R.styleable.RewardWidget_widgetStyle) ?: ORDINARY
        typedArray.recycle()
        binding.bottomLabel.visibility = View.GONE
    }

    private fun applyStyle() {
        val cardColor = intArrayOf(ResourcesUtils.getColor(R.color.page_layer_color_card_bg))
        val cardBorder = intArrayOf(ResourcesUtils.getColor(R.color.dialog_confirm_broder_bg))
        binding.topLabel.setTextColor(ResourcesUtils.getColor(R.color.text_common))
        val animated = widgetStyle == SIGN || widgetStyle == CLICKABLE
        binding.bgAnim.visibility = if (animated) VISIBLE else GONE
        binding.bgAnim2.visibility = if (animated) VISIBLE else GONE
        binding.ivSigned.visibility = if (widgetStyle == SIGNED) VISIBLE else GONE
        background = when (widgetStyle) {
            SIGN, CLICKABLE -> GradientClipDrawable(resources.getIntArray(bgColor), edgeSize, cornerSize, 0f, IntArray(0))
            SELECT -> GradientClipDrawable(cardColor, edgeSize, cornerSize, borderWidth, resources.getIntArray(borderColor))
            else -> GradientClipDrawable(cardColor, edgeSize, cornerSize, borderWidth, cardBorder)
        }
        if (widgetStyle == SIGNED) {
            binding.topLabel.setTextColor(ResourcesUtils.getColor(R.color.font_color_white_alpha_30))
        }
        if (animated) startAnimations()
    }

    private fun startAnimations() {
        if (binding.bgAnim.visibility == VISIBLE && !binding.bgAnim.isAnimating) binding.bgAnim.startAnimation()
        if (binding.bgAnim2.visibility == VISIBLE && !binding.bgAnim2.isAnimating) binding.bgAnim2.startAnimation()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        startAnimations()
    }
}
