/*
 * A frame layout that inflates a gold icon, a gap view, an amount text and an arrow icon, and
 * exposes nullable properties whose setters push each value onto those child views. init reads the
 * styled attributes and assigns every property once, so the setters also carry the XML defaults.
 * For colors and the gradient resource, -1 means "leave unchanged". textGradient and
 * textGradientDirection work as a pair: either setter rebuilds the text shader from the current
 * text size and length, so the text should be set before the gradient.
 */
package com.fenrivel.android.avatalk.base.widget.redbox

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.toThousandDivide
import com.fenrivel.android.avatalk.widget.R
import com.fenrivel.android.avatalk.widget.databinding.ViewGoldAmountBinding

/**
 * 显示金额（带金币icon）组合View
 *
 * 1. icon 大小
 * 2. text 大小
 * 3. icon 与文字之间间距
 * 4. 渐变色（需要字符排列方向）
 * 5. 颜色，
 * 6. weight加粗
 * 7. 为了区分图层给文字加阴影 color
 */
class ViewGoldAmount @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var gapSize: Float? = null
        set(value) {
            field = value
            value?.let {
                // density is only used for a 1dp by 1dp fallback when the gap has no params. For
                // example, at density 3 this gives (3 + 0.5).toInt() = 3 px, and the width is
                // overwritten right after.
                val density = BaseApp.context.resources.displayMetrics.density
                val layoutParams = binding.gap.layoutParams ?: ConstraintLayout.LayoutParams(
                    (density * 1 + 0.5).toInt(),
                    (1 * density + 0.5).toInt()
                )
                // The pixel value is truncated, so 10.7f gives a width of 10.
                layoutParams.width = it.toInt()
                binding.gap.layoutParams = layoutParams
            }
        }
    var iconSize: Float? = null
        set(value) {
            field = value
            value?.let {
                val layoutParams =
                    binding.icGold.layoutParams ?: (ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    ))
                layoutParams.width = it.toInt()
                layoutParams.height = it.toInt()
                binding.icGold.layoutParams = layoutParams
            }
        }

    var arrowSize: Float? = null
        set(value) {
            field = value
            value?.apply {
                // This return leaves the whole setter. A size of zero or less, the init default,
                // keeps the arrow visibility as inflated.
                if (this <= 0f) return
                binding.icArrow.visibility = VISIBLE
                val layoutParams =
                    binding.icArrow.layoutParams ?: ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                layoutParams.width = toInt()
                layoutParams.height = toInt()
                binding.icArrow.layoutParams = layoutParams
            }
        }
    var arrowColor: Int? = null
        set(value) {
            field = value
            value?.apply {
                if (this != -1) {
                    // The tint is skipped when the arrow has no drawable.
                    binding.icArrow.drawable?.setTint(this)
                }
            }
        }

    var textSize: Float? = null
        set(value) {
            field = value
            value?.let {
                binding.amount.textSize = it
            }
        }
    var fontFilePath: String? = null
        set(value) {
            field = value
            value?.let {
                // An empty path is skipped. A non-empty path is opened relative to the app assets.
                if (it.isNotEmpty()) {
                    val typeface: Typeface = Typeface.createFromAsset(context.assets, it)
                    binding.amount.typeface = typeface
                }
            }
        }
    var textValue: Number? = null
        set(value) {
            field = value
            value?.let {
                // textValue and textValueWithAnim format the number the same way and differ only
                // in which method of amount receives the text.
                binding.amount.setTextWithoutAnimation(it.toThousandDivide())
            }
        }

    var textValueWithAnim: Number? = null
        set(value) {
            field = value
            value?.let {
                binding.amount.setText(it.toThousandDivide())
            }
        }

    var textColor: Int? = null
        set(value) {
            field = value
            value?.let {
                if (it != -1) {
                    binding.amount.setTextColor(ColorStateList.valueOf(it))
                }
            }
        }

    var textGradient: Int? = null
        set(value) {
            field = value
            value?.apply {
                if (this != -1) {
                    // When no direction is set, the default is top_bottom. Assigning it runs the
                    // direction setter, which already applies the gradient, so the shader is built
                    // twice with the same result.
                    if (textGradientDirection == null) {
                        textGradientDirection = top_bottom
                    }
                    textGradient(this)
                }
            }
        }

    var textGradientDirection: String? = null
        set(value) {
            field = value
            value?.let {
                // A direction change only redraws when a gradient resource other than -1 is
                // already stored.
                textGradient?.takeIf { it != -1 }?.apply {
                    textGradient(this)
                }
            }
        }

    var shadowColor: Int? = null
        set(value) {
            field = value
            value?.apply {
                if (this != -1) {
                    binding.amount.textPaint.setShadowLayer(1f, 1f, 1f, this)
                }
            }

        }

    var textWeight: Boolean? = null
        set(value) {
            field = value
            if (value == true) {
                // A bold default typeface replaces any font loaded from fontFilePath, because init
                // assigns textWeight after fontFilePath. False leaves the typeface as it is.
                binding.amount.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
        }

    private fun textGradient(colorsRes: Int) {
        // The width is an estimate of text size times character count. For example, a 36 px size
        // and "1,234" (5 chars) give 180 px, and the height is 36 px.
        val textWidth = binding.amount.textPaint.textSize * binding.amount.text.length
        val textHeight = binding.amount.textPaint.textSize

        val linearGradient = when (textGradientDirection) {
            top_bottom -> {
                LinearGradient(
                    0F, 0F, 0F, textHeight,
                    this.resources.getIntArray(colorsRes), null,
                    Shader.TileMode.CLAMP
                )
            }

            start_end -> {
                LinearGradient(
                    0F, 0F, textWidth, 0F,
                    this.resources.getIntArray(colorsRes), null,
                    Shader.TileMode.CLAMP
                )
            }

            start_end_135 -> {
                LinearGradient(
                    0F, 0F, textWidth, textHeight,
                    this.resources.getIntArray(colorsRes), null,
                    Shader.TileMode.CLAMP
                )
            }

            start_end_45 -> {
                // Unlike start_end_135, this runs from the bottom-right corner to the top-left.
                LinearGradient(
                    textWidth, textHeight, 0F, 0F,
                    this.resources.getIntArray(colorsRes), null,
                    Shader.TileMode.CLAMP
                )
            }

            else -> null
        }
        binding.amount.textPaint.shader = linearGradient
    }

    /**
     * The binding must be declared before init, because initializers run in source order and the
     * setters called from init use it.
     */
    private var binding: ViewGoldAmountBinding = ViewGoldAmountBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.ViewGoldAmount, defStyleAttr, 0
        )
        // These dimension defaults are raw pixel values, since getDimension returns them as given
        // when the attribute is missing.
        iconSize = typedArray.getDimension(R.styleable.ViewGoldAmount_cus_icon_size, 10f)
        textSize = typedArray.getDimension(R.styleable.ViewGoldAmount_cus_text_size, 12f)
        gapSize = typedArray.getDimension(R.styleable.ViewGoldAmount_cus_gap, 4f)
        textColor = typedArray.getColor(R.styleable.ViewGoldAmount_cus_text_color, -1)
        fontFilePath = typedArray.getString(R.styleable.ViewGoldAmount_cus_font_file_path)
        // The amount is set before the gradient so the shader width uses the real text length.
        // Without the attribute, 0 is shown.
        textValue = typedArray.getInteger(R.styleable.ViewGoldAmount_cus_text_value, 0).toLong()
        shadowColor = typedArray.getColor(R.styleable.ViewGoldAmount_cus_shadow_color,-1)
        textGradient = typedArray.getResourceId(R.styleable.ViewGoldAmount_cus_text_gradient, -1)
        textGradientDirection =
            typedArray.getString(R.styleable.ViewGoldAmount_cus_text_gradient_direction)
        textWeight = typedArray.getBoolean(R.styleable.ViewGoldAmount_cus_enable_bold, false)
        arrowSize = typedArray.getDimension(R.styleable.ViewGoldAmount_cus_arrow_size, 0f)
        arrowColor = typedArray.getColor(R.styleable.ViewGoldAmount_cus_arrow_color, -1)
        typedArray.recycle()
    }

    companion object {
        /**
         * The direction codes are strings because they are read with getString and compared in
         * textGradient.
         */
        const val top_bottom = "1"
        const val start_end = "2"
        const val start_end_135 = "3"
        const val start_end_45 = "4"
    }

}
