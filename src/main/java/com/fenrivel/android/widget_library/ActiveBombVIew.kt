/*
 * A frame view that inflates a one-text layout and shows a text value over a background image,
 * styled from XML attributes. Each constructor leads into the three-argument one, which inflates
 * the binding first and then assigns each styled attribute through its property. Each property
 * setter pushes its value onto the bombValue text view, so later assignments from code take effect
 * the same way.
 */
package com.fenrivel.android.widget_library

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.im.uikit.util.ScreenUtil
import com.fenrivel.android.widget_library.databinding.ViewBombLayoutBinding

class ActiveBombVIew : FrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)
    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attr,
        defStyleAttr
    ) {
        // Must come before the attribute reads below, because every property setter touches the
        // lateinit binding.
        binding = ViewBombLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        val typeAattr = context.obtainStyledAttributes(attr,R.styleable.ActiveBombView)
        bindValue = typeAattr.getString(R.styleable.ActiveBombView_text_value)
        // Stored in pixels; the default is 14dp converted to pixels.
        fontSize = typeAattr.getDimension(R.styleable.ActiveBombView_text_size,ScreenUtil.dip2px(14f).toFloat())
        valueColor = typeAattr.getColor(R.styleable.ActiveBombView_text_color,ResourcesUtils.getColor(R.color.game_color_black))
        bgImage = typeAattr.getResourceId(R.styleable.ActiveBombView_bg_img,R.drawable.ic_discount_star)
        typeAattr.recycle()
    }

    private lateinit var binding: ViewBombLayoutBinding
    var bindValue: String? = null
        set(value) {
            field = value
            // A null value shows empty text.
            binding.bombValue.text = field
        }

    var fontSize: Float = 0f
        set(value) {
            field = value
            // setTextSize with a bare float expects sp, so the stored pixel size is converted back
            // to sp here.
            binding.bombValue.setTextSize(
                DisplayUtils.px2sp(
                    context,
                    fontSize
                )
            )
        }

    var valueColor: Int = 0
        set(value) {
            field = value
            binding.bombValue.setTextColor(valueColor)
        }

    var bgImage: Int = 0
        set(value){
            field = value
            // The image becomes the background of the text view itself, not of this frame.
            binding.bombValue.setBackgroundResource(bgImage)
        }
}
