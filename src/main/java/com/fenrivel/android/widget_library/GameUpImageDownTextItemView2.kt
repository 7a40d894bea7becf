/*
 * A selectable game tile with an icon, name, hot text, players text and a recommend tag image.
 * Selection drives the look through updataSelectedView, which shows the selected marker, recolours
 * the hot text, scales the root to 1 or 0.9 and fades the texts to alpha 1 or 0.6. The constructor
 * inflates the layout, applies the unselected look and keeps the root's horizontal pivot centred
 * after every layout.
 */
package com.fenrivel.android.widget_library

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.widget_library.databinding.LayoutWidgetUpimgDowntextItem2Binding

class GameUpImageDownTextItemView2 : FrameLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        viewBinding = LayoutWidgetUpimgDowntextItem2Binding.inflate(
            layoutInflater,
            this,
            true
        )
        viewBinding.selectedIv.visibility = if (isSelected) View.VISIBLE else View.GONE
        viewBinding.hotTv.setTextColor(
            resources.getColor(
                if (isSelected) R.color.hot_text_color else R.color.text_common
            )
        )

        // Tiles start unselected, so each one shows at 0.9 scale with text at 0.6 alpha until
        // setSelected(true).
        updataSelectedView(false)
        // Width is 0 before the first layout, so the pivotX set in updataSelectedView starts at 0.
        // This listener re-centres it after each layout, so a width of 200 gives pivotX 100.
        viewBinding.rootView.addOnLayoutChangeListener { v, left, _, right, _, _, _, _, _ ->
            v.pivotX = ((right - left) / 2).toFloat()
        }
    }

    val viewBinding: LayoutWidgetUpimgDowntextItem2Binding

    fun setTagImage(url: String?) {
        if (url.isNullOrEmpty()) {
            viewBinding.recommendTagIv.setImageDrawable(null)
        } else {
            GlideUtil.loadSmallImage(
                context,
                url,
                imageView = viewBinding.recommendTagIv,
                placeIcon = -1
            )
        }
    }

    override fun setSelected(selected: Boolean) {
        // Equal values return early, so repeated calls with the same state do not redo the view
        // updates.
        if (isSelected != selected) {
            super.setSelected(selected)
            updataSelectedView(selected)
        }
    }

    private fun updataSelectedView(isSelected: Boolean) {
        viewBinding.selectedIv.visibility = if (isSelected) View.VISIBLE else View.GONE
        viewBinding.hotTv.setTextColor(
            resources.getColor(
                if (isSelected) R.color.hot_text_color else R.color.text_common
            )
        )
        // Scaling happens around the root's horizontal centre and a point 56dp below its top, so
        // that point stays fixed while the tile shrinks to 0.9.
        val scaleX = if (isSelected) 1f else 0.9f
        val scaleY = if (isSelected) 1f else 0.9f
        val alpha = if (isSelected) 1f else 0.6f
        viewBinding.rootView.pivotX = (viewBinding.rootView.width / 2).toFloat()
        // 56dp converted to pixels, rounded half up
        viewBinding.rootView.pivotY =
            (56.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat()
        viewBinding.rootView.scaleX = scaleX
        viewBinding.rootView.scaleY = scaleY
        viewBinding.bottomText.alpha = alpha
        viewBinding.hotTv.alpha = alpha
        viewBinding.playersTv.alpha = alpha
    }

    fun setText(gameName: String?, hotText: String?) {
        viewBinding.bottomText.text = gameName
        viewBinding.hotTv.text = hotText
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
