/*
 * Shows an icon above a label, inflated from a layout binding. The attribute constructor reads the
 * optional src and text attributes. After that, setText replaces the label and setImages loads the
 * icon from a URL through GlideUtil, using a game placeholder.
 */
package com.fenrivel.android.widget_library

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.widget_library.databinding.LayoutWidgetUpimgDowntextItemBinding

class GameUpImageDownTextItemView : FrameLayout {

    /**
     * This constructor reads no attributes, so the icon and label stay as the layout defines them
     * until they are set.
     */
    constructor(context: Context) : super(context) {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        viewBinding = LayoutWidgetUpimgDowntextItemBinding.inflate(layoutInflater,
            this,
            true)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        viewBinding = LayoutWidgetUpimgDowntextItemBinding.inflate(layoutInflater,
            this,
            true)

        val ta = context.obtainStyledAttributes(attrs, R.styleable.GameUpImageDownTextItemView)
        val text = ta.getString(R.styleable.GameUpImageDownTextItemView_text)
        val src = ta.getDrawable(R.styleable.GameUpImageDownTextItemView_src)
        ta.recycle()
        // A missing src keeps the layout's own icon. A missing text still passes null to setText,
        // which leaves the label empty.
        src?.let{
            viewBinding.gameIconIv.setImageDrawable(it)
        }
        setText(text)
    }

    val viewBinding: LayoutWidgetUpimgDowntextItemBinding

    fun setText(charSequence: CharSequence?) {
        viewBinding.bottomText.text = charSequence
    }

    fun setImages(imgUrl: String?) {
        GlideUtil.loadSmallImage(
            context,
            imgUrl,
            imageView = viewBinding.gameIconIv,
            placeIcon = R.drawable.placehold_game
        )
    }

}
