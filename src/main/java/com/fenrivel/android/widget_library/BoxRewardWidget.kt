/*
 * Draws a reward box whose look is chosen by a style string. Setting widgetStyle resets both coin
 * texts, shows or hides the signed icon and the two animated layers, and builds a new
 * GradientClipDrawable for the root. The geometry fields and color array ids are read only when
 * widgetStyle is set, so init reads them from XML before assigning the style. Text and image
 * properties write straight into the bound views, and visibility changes start any visible layer
 * animation that is idle.
 */
package com.fenrivel.android.widget_library

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.widget_library.databinding.ViewBoxRewardBinding
import com.fenrivel.android.widget_library.drawable.GradientClipDrawable

class BoxRewardWidget @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attr, defStyle) {
    private lateinit var binding: ViewBoxRewardBinding

    companion object {
        const val ORDINARY = "1" //普通
        const val SIGN = "2" //签到
        const val SIGNED = "3" //已签到
        const val CLICKABLE = "4" //可领取
        const val SELECT = "5" //选中
    }

    /**
     * Pixel values passed to each GradientClipDrawable; changing them later leaves the current
     * background as it is until widgetStyle is set again.
     */
    var edgeSize = 8f
    var cornerSize = 2f
    var borderWidth = 1f
    /**
     * Array resource ids, resolved with getIntArray only inside the widgetStyle setter; bgColor
     * feeds the SIGN and CLICKABLE fill, and borderColor feeds the SELECT border.
     */
    var borderColor = R.array.border_colors
    var bgColor = R.array.bg_colors

    var widgetStyle = ORDINARY
        set(value) {
            field = value
            // Both coin texts are reset to the same size, zero stroke and common color first, so
            // the SIGNED dimming does not carry over into the next style. The size is 12 times
            // density plus 0.5; at density 3.0 that gives 36.5.
            binding.tvCoin.mTextSize = 12F * BaseApp.context.resources.displayMetrics.density + 0.5f
            binding.tvCoin2.mTextSize = 12F * BaseApp.context.resources.displayMetrics.density + 0.5f
            binding.tvCoin.setStrokeWidth(0f)
            binding.tvCoin2.setStrokeWidth(0f)
            binding.tvCoin.setTextColor(ResourcesUtils.getColor(R.color.text_common))
            binding.tvCoin2.setTextColor(ResourcesUtils.getColor(R.color.text_common))
            // Reads the value just stored in field. Any string other than the four listed,
            // ORDINARY included, lands in else.
            when (widgetStyle) {
                // SIGN and CLICKABLE build the same state: animated layers shown, fill taken from
                // the bgColor array, and a zero border with no border colors.
                SIGN -> {
                    binding.ivSigned.visibility = GONE
                    binding.bgAnim.visibility = VISIBLE
                    binding.bgAnim2.visibility = VISIBLE
                    binding.root.background = GradientClipDrawable(
                        resources.getIntArray(bgColor),
                        edgeSize,
                        cornerSize,
                        0f,
                        IntArray(0)
                    )
                }

                // Same background as the default branch, but the signed icon is shown and both
                // texts are dimmed.
                SIGNED -> {
                    binding.ivSigned.visibility = VISIBLE
                    binding.bgAnim.visibility = GONE
                    binding.bgAnim2.visibility = GONE
                    binding.tvCoin.setTextColor(
                        ResourcesUtils.getColor(
                            R.color.font_color_white_alpha_30
                        )
                    )
                    binding.tvCoin2.setTextColor(
                        ResourcesUtils.getColor(
                            R.color.font_color_white_alpha_30
                        )
                    )
                    binding.root.background = GradientClipDrawable(
                        intArrayOf(ResourcesUtils.getColor(R.color.page_layer_color_card_bg)),
                        edgeSize,
                        cornerSize,
                        borderWidth,
                        intArrayOf(ResourcesUtils.getColor(R.color.dialog_confirm_broder_bg))
                    )
                }

                CLICKABLE -> {
                    binding.ivSigned.visibility = GONE
                    binding.bgAnim.visibility = VISIBLE
                    binding.bgAnim2.visibility = VISIBLE
                    binding.root.background = GradientClipDrawable(
                        resources.getIntArray(bgColor),
                        edgeSize,
                        cornerSize,
                        0f,
                        IntArray(0)
                    )
                }

                // Differs from the default only in its border colors, which come from the
                // borderColor array instead of one fixed color.
                SELECT -> {
                    binding.ivSigned.visibility = GONE
                    binding.bgAnim.visibility = GONE
                    binding.bgAnim2.visibility = GONE
                    binding.root.background =
                        GradientClipDrawable(
                            intArrayOf(ResourcesUtils.getColor(R.color.page_layer_color_card_bg)),
                            edgeSize,
                            cornerSize,
                            borderWidth,
                            resources.getIntArray(borderColor)
                        )
                }

                else -> {
                    binding.ivSigned.visibility = GONE
                    binding.bgAnim.visibility = GONE
                    binding.bgAnim2.visibility = GONE
                    binding.root.background =
                        GradientClipDrawable(
                            intArrayOf(ResourcesUtils.getColor(R.color.page_layer_color_card_bg)),
                            edgeSize,
                            cornerSize,
                            borderWidth,
                            intArrayOf(ResourcesUtils.getColor(R.color.dialog_confirm_broder_bg))
                        )
                }
            }
        }

    var coinText1 = ""
        set(value) {
            field = value
            binding.tvCoin.text = field
        }

    var coinText2 = ""
        set(value) {
            field = value
            binding.tvCoin2.text = field
        }

    var imgUrl = ""
        set(value) {
            field = value
            GlideUtil.loadSmallImage(
                context,
                field,
                imageView = binding.ivIcon
            )
        }

    /**
     * Loads into the same ivIcon as imgUrl, and a value of 0 is still passed to the loader.
     */
    var imgRes = 0
        set(value) {
            field = value
            GlideUtil.loadSmallImage(
                context,
                field,
                imageView = binding.ivIcon
            )
        }

    var imgRotation = 0f
        set(value) {
            field = value
            binding.ivIcon.rotation = field
        }

    init {
        binding = ViewBoxRewardBinding.inflate(LayoutInflater.from(context), this, true)
        val typedArray = context.obtainStyledAttributes(attr, R.styleable.RewardWidget, defStyle, 0)
        // getDimension returns pixels; the defaults 8, 2 and 1 are used as raw pixels when an
        // attribute is absent.
        edgeSize = typedArray.getDimension(R.styleable.RewardWidget_widget_bg_edge_size, 8f)
        cornerSize = typedArray.getDimension(R.styleable.RewardWidget_widget_bg_corner, 2f)
        borderWidth = typedArray.getDimension(R.styleable.RewardWidget_widget_bg_border_width, 1f)
        borderColor =
            typedArray.getResourceId(R.styleable.RewardWidget_widget_bg_border_colors, R.array.border_colors)
        bgColor =
            typedArray.getResourceId(R.styleable.RewardWidget_widget_bg_colors, R.array.bg_colors)
        // Assigned last so the setter builds the background from the XML values read above rather
        // than the field defaults.
        widgetStyle = typedArray.getString(R.styleable.RewardWidget_widgetStyle) ?: ORDINARY
        typedArray.recycle()
    }

    /**
     * Runs when this view or an ancestor changes visibility; the style setter only toggles the
     * animated layers, so this is where their animation is started, and the isAnimating check
     * keeps a running one from restarting.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (binding.bgAnim.visibility == VISIBLE && !binding.bgAnim.isAnimating) {
            binding.bgAnim.startAnimation()
        }
        if (binding.bgAnim2.visibility == VISIBLE && !binding.bgAnim2.isAnimating) {
            binding.bgAnim2.startAnimation()
        }
    }
}
