/*
 * Provides a full-size empty-state view that inflates its own layout and forwards the image, title
 * and subtitle to a child named ivEmpty. These values can come from XML attributes read once in
 * init, or from the public setters called later.
 */
package com.fenrivel.android.widget_library

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.fenrivel.android.widget_library.databinding.ViewGameEmptyLayoutFullBinding

class GameEmptyFullView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    private val viewBinding: ViewGameEmptyLayoutFullBinding

    /**
     * The layout is inflated with this FrameLayout as its parent and attached right away. The
     * attributes come from the GameEmptyView styleable, and any that are missing are skipped, so
     * the child keeps its layout defaults.
     */
    init {
        val inflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        viewBinding = ViewGameEmptyLayoutFullBinding.inflate(inflater, this, true)
        val ta =
            context.obtainStyledAttributes(attrs, R.styleable.GameEmptyView, defStyleAttr, 0)
        ta.getDrawable(R.styleable.GameEmptyView_empty_img)?.let { setImg(it) }
        ta.getString(R.styleable.GameEmptyView_empty_title)?.let { setTitle(it) }
        ta.getString(R.styleable.GameEmptyView_empty_subtitle)?.let { setSubtitle(it) }
        // The TypedArray is recycled only after all three attributes have been read, because it
        // cannot be used after recycle.
        ta.recycle()
    }

    fun setImg(drawable: Drawable) {
        viewBinding.ivEmpty.setImg(drawable)
    }

    fun setTitle(title: CharSequence) {
        viewBinding.ivEmpty.setTitle(title)
    }

    fun setSubtitle(subtitle: CharSequence) {
        viewBinding.ivEmpty.setSubtitle(subtitle)
    }
}
