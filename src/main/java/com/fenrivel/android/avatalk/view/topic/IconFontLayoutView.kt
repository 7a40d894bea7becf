/*
 * Row that shows an icon-font glyph next to a value text and a unit text. The glyph comes from the
 * IconFontText XML attribute, which init reads before initView inflates the layout into this view.
 * Either setIconFontValue overload fills the value and unit, then colors all three texts white
 * when highlighted or grey otherwise.
 */
package com.fenrivel.android.avatalk.view.topic

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.fenrivel.android.avatalk.base.binding.viewbind.ViewGroupViewBinding
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.mvvm.topic.model.NumberUnit
import com.fenrivel.android.avatalk.widget.R
import com.fenrivel.android.avatalk.widget.databinding.ViewIconfontLayoutBinding

class IconFontLayoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding by ViewGroupViewBinding(
        ViewIconfontLayoutBinding::class.java,
        LayoutInflater.from(context)
    )

    var mIconFontTextStr: String? = null

    init {
        //解析自定义属性
        LayoutInflater.from(context).inflate(R.layout.view_iconfont_layout, this, false)

        // The TypedArray must be recycled once the attribute has been read, which happens right
        // after this.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.IconFontLayoutView
        )
        // This is null when the attribute is absent from XML, and the glyph then keeps whatever
        // text the layout defines.
        mIconFontTextStr =
            typedArray.getString(R.styleable.IconFontLayoutView_IconFontText)
        typedArray.recycle()
        //初始化视图
        initView()
    }

    fun initView() {
        // View.inflate attaches the layout's views as children of this LinearLayout.
        View.inflate(context, R.layout.view_iconfont_layout, this)
        // The glyph is set only when the attribute supplied a value.
        mIconFontTextStr?.let {
            binding.iconfontLayoutIcon.text = it
        }
    }

    /**
     * Content and unit are shown exactly as given. The highlight flag picks white for all three
     * texts, or a light grey for the icon and a darker grey for the value and unit.
     */
    fun setIconFontValue(isHighlight: Boolean, content: String, unit: String) {
        binding.iconfontLayoutText?.text = content
        binding.iconfontLayoutUnit?.text = unit
        if (isHighlight) {
            binding.iconfontLayoutIcon.setTextColor(ResourcesUtils.getColor(R.color.white))
            binding.iconfontLayoutText.setTextColor(ResourcesUtils.getColor(R.color.white))
            binding.iconfontLayoutUnit.setTextColor(ResourcesUtils.getColor(R.color.white))
        } else {
            binding.iconfontLayoutIcon.setTextColor(ResourcesUtils.getColor(R.color.color_ced2d9))
            binding.iconfontLayoutText.setTextColor(ResourcesUtils.getColor(R.color.color_585C66))
            binding.iconfontLayoutUnit.setTextColor(ResourcesUtils.getColor(R.color.color_585C66))
        }
    }

    /**
     * A null NumberUnit, or a null field in it, falls back to "0" for the number and an empty
     * unit. For example, passing null shows "0" with no unit.
     */
    fun setIconFontValue(isHighlight: Boolean, numberUtils: NumberUnit?) {
        binding.iconfontLayoutText?.text = numberUtils?.number ?: "0"
        binding.iconfontLayoutUnit?.text = numberUtils?.unit ?: ""
        if (isHighlight) {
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
