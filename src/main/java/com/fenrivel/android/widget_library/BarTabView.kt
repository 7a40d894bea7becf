/*
 * Wraps an inflated tab layout and exposes properties whose setters store a value and push it into
 * the bound views at once; only tabName comes from XML.
 */
package com.fenrivel.android.widget_library

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.fenrivel.android.widget_library.databinding.ViewBarTabLayoutBinding

class BarTabView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attr, defStyleAttr) {
    private lateinit var binding: ViewBarTabLayoutBinding

    var tabName: String = ""
        set(value) {
            field = value
            binding.barTab.text = field
        }

    /**
     * Passed to TextView.setTextSize(float), so it is read in sp; the default 15 reaches the view
     * only after the setter runs.
     */
    var tabNameSize: Int = 15
        set(value) {
            field = value
            binding.barTab.textSize = field.toFloat()
        }

    /**
     * Holds a color resource id that is resolved without a theme on each set; JvmName keeps this
     * setter from clashing with setTabNameColor.
     */
    var tabNameColor: Int = R.color.font_color_title
        @JvmName("assignTabNameColor")
        set(value) {
            field = value
            binding.barTab.setTextColor(ResourcesCompat.getColor(resources, value, null))
        }

    fun setTabNameColor(value: Int) {
        tabNameColor = value
    }

    var hasNewMessage: Boolean = false
        set(value) {
            field = value
            binding.messageDot.mIsVisible = field
        }

    var showStar: Boolean = false
        set(value) {
            field = value
            binding.indicatorStar.mIsVisible = field
        }

    init {
        // Binding must exist before tabName is assigned, because its setter writes into it.
        binding = ViewBarTabLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        val typedArray = context.obtainStyledAttributes(attr, R.styleable.BarTabView)
        tabName = typedArray.getString(R.styleable.BarTabView_tabName) ?: ""
        typedArray.recycle()
    }
}
