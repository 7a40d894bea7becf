/*
 * A settings-style row built from an inflated layout with an icon, a title, a red dot, a
 * right-hand tip text and a "new" marker. The icon and title come from XML attributes. Callers
 * then toggle the dot, tip and marker through two methods.
 */
package com.fenrivel.android.widget_library

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.fenrivel.android.widget_library.databinding.WidgetGameMineItemBinding

class GameMineItem : FrameLayout {


    /**
     * Inflated in the property initializer, so the binding exists before the constructor body
     * applies attributes. The one-argument constructor skips attribute reading.
     */
    private val viewBinding = WidgetGameMineItemBinding.inflate(getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true)

    constructor(context: Context) : super(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // 读取自定义属性
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.GameMineItem, defStyleAttr, 0)
        val icon = attributes.getDrawable(R.styleable.GameMineItem_gameMineItemIcon)
        // A missing attribute keeps whatever the layout itself sets.
        if (icon != null) {
            viewBinding.ivIcon.setImageDrawable(icon)
        }
        val title = attributes.getString(R.styleable.GameMineItem_gameMineItemTitle)
        if (title != null) {
            viewBinding.tvText.text = title
        }

        attributes.recycle()
    }

    fun showRedDot(show: Boolean, redTip: String? = null) {
        viewBinding.redDot.visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            // A null tip keeps the previous text visible, and only a non-null tip replaces it.
            if (redTip!=null){
                viewBinding.tvRightTip.text = redTip
            }
            viewBinding.tvRightTip.visibility = View.VISIBLE
        } else {
            // When hidden, the tip is cleared and made INVISIBLE, so it keeps its space, while the
            // dot is GONE.
            viewBinding.tvRightTip.text = ""
            viewBinding.tvRightTip.visibility = View.INVISIBLE
        }
    }

    fun showNewTip(show: Boolean = true) {
        viewBinding.newRedTip.visibility = if (show) View.VISIBLE else View.GONE
    }
}
