/*
 * A layout that shows an icon-font glyph with a value and a unit text beside it. The glyph text
 * comes from the IconFontText XML attribute at construction. setIconFontValue later fills in the
 * value and unit and switches all three texts between a white highlighted colour set and a muted
 * pair of colours.
 */
package com.fenrivel.android.avatalk.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.fenrivel.android.avatalk.base.binding.viewbind.ViewGroupViewBinding
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.widget.R
import com.fenrivel.android.avatalk.widget.databinding.ViewIconfontLayoutBinding

/**
 * @description IconFont layout.
 */
class IconFontLayoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    var mIconFontTextStr: String? = null
    private val binding by ViewGroupViewBinding(ViewIconfontLayoutBinding::class.java, LayoutInflater.from(context))

    init {
        LayoutInflater.from(context).inflate(R.layout.view_iconfont_layout, this, false)
        // The attribute must be read before initView, which only overrides the layout's default
        // icon text when a value was given.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.IconFontLayoutView)
        mIconFontTextStr = ta.getString(R.styleable.IconFontLayoutView_IconFontText)
        // The TypedArray is released as soon as the value has been copied out.
        ta.recycle()
        initView()
    }

    fun initView() {
        // Inflating with this view as the root makes the layout's views children of this view.
        inflate(context, R.layout.view_iconfont_layout, this)
        if (null != mIconFontTextStr) {
            binding.iconfontLayoutIcon.text = mIconFontTextStr
        }
    }

    fun setIconFontValue(isHighlight : Boolean , content : String , unit : String  ){
        binding.iconfontLayoutText.text = content
        binding.iconfontLayoutUnit.text = unit
        if (isHighlight){
            binding.iconfontLayoutIcon.setTextColor(ResourcesUtils.getColor(R.color.white))
            binding.iconfontLayoutText.setTextColor(ResourcesUtils.getColor(R.color.white))
            binding.iconfontLayoutUnit.setTextColor(ResourcesUtils.getColor(R.color.white))
        } else {
            binding.iconfontLayoutIcon.setTextColor(ResourcesUtils.getColor(R.color.color_ced2d9))
            binding.iconfontLayoutText.setTextColor(ResourcesUtils.getColor(R.color.color_585C66))
            binding.iconfontLayoutUnit.setTextColor(ResourcesUtils.getColor(R.color.color_585C66))
        }
    }
}
