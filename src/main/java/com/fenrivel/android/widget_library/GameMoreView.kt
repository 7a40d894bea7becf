/*
 * A "more games" tile made from an inflated layout with four image slots and a bottom caption.
 * `setImages` fills the slots in order from a URL list through `GlideUtil` with a placeholder, and
 * `setText` sets the caption. The XML constructor also reads the caption from the `text`
 * attribute.
 */
package com.fenrivel.android.widget_library

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.widget_library.databinding.LayoutWidgetMoreGameBinding

class GameMoreView : FrameLayout {

    private val viewBinding: LayoutWidgetMoreGameBinding
    /**
     * Fixed slot order iv1 to iv4, matched by index to the URL list.
     */
    private val imageViews: Array<ImageView>


    constructor(context: Context) : super(context) {
        viewBinding =
            LayoutWidgetMoreGameBinding.inflate(getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true)
        imageViews = arrayOf(viewBinding.iv1, viewBinding.iv2, viewBinding.iv3, viewBinding.iv4)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        viewBinding =
            LayoutWidgetMoreGameBinding.inflate(getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true)
        imageViews = arrayOf(viewBinding.iv1, viewBinding.iv2, viewBinding.iv3, viewBinding.iv4)
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.GameMoreView)
        setText(attributes.getString(R.styleable.GameMoreView_text))
        attributes.recycle()
    }

    fun setImages(imgUrls: List<String?>?) {
        // A null or empty list returns early and leaves the current images as they are.
        if (imgUrls.isNullOrEmpty()) {
            return
        }

        imageViews.forEachIndexed { index, imageView ->
            if (index < imgUrls.size) {
                GlideUtil.loadSmallImage(context, imgUrls[index], null, null, R.drawable.placehold_game, imageView)
            }
        }
    }

    fun setText(txt: CharSequence?) {
        viewBinding.bottomText.text = txt
    }
}
