/*
 * Shows an empty-state panel of one image, a title and a subtitle, inflated into this frame; each
 * part can come from XML attributes at construction or be set later through the three setters,
 * which write straight into the bound views.
 */
package com.fenrivel.android.widget_library

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.fenrivel.android.widget_library.databinding.ViewGameEmptyLayoutBinding

class GameEmptyView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr) {
    private val viewBinding: ViewGameEmptyLayoutBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    init{
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflation must come first, because the attribute values read below are applied through
        // the setters, which need viewBinding.
        viewBinding = ViewGameEmptyLayoutBinding.inflate(layoutInflater, this, true)

        val attrTypedArray: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.GameEmptyView, defStyleAttr, 0);
        // Attributes left out of the XML give null and are skipped, so the layout's own defaults
        // stay.
        attrTypedArray.getDrawable(R.styleable.GameEmptyView_empty_img)?.let {
            setImg(it)
        }
        attrTypedArray.getString(R.styleable.GameEmptyView_empty_title)
            ?.let {
                setTitle(it)
            }
        attrTypedArray.getString(R.styleable.GameEmptyView_empty_subtitle)
            ?.let {
                setSubtitle(it)
            }
        // Recycled once all three values are read; the array must not be used after this.
        attrTypedArray.recycle()
    }
    fun setImg(drawable: Drawable) {
        viewBinding.ivEmpty.setImageDrawable(drawable)
    }

    fun setTitle(title: CharSequence) {
        viewBinding.tvEmptyTitle.text = title
    }
    fun setSubtitle(subtitle: CharSequence) {
        viewBinding.tvEmptySubtitle.text = subtitle
    }
}
