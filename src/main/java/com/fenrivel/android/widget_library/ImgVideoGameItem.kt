/*
 * A game card that wraps an inner gameItem view from its layout and forwards the cover, title,
 * hot, detail, play-state and play-click calls to it. The root and the cover image share one
 * GameOutlineProvider, so both are clipped to the same kind of shape.
 */
package com.fenrivel.android.widget_library

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.model_library.model.home.Game
import com.fenrivel.android.widget_library.databinding.LayoutWidgetImgVideoGameItemBinding

class ImgVideoGameItem : FrameLayout {
    // Corner sizes of 6dp and 12dp converted to pixels, rounded half up
    private val mOutlineProvider =
        GameOutlineProvider(
            (6.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat(),
            (12.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat()
        )

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    /**
     * This initialiser runs after mOutlineProvider because of source order, so the provider
     * already exists when apply assigns it. If it were moved above that property, apply would read
     * null.
     */
    private val viewBinding =
        LayoutWidgetImgVideoGameItemBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        ).apply {
            // One provider instance can serve both views, because getOutline builds the path from
            // each view's own width and height on every call.
            root.outlineProvider = mOutlineProvider
            root.clipToOutline = true
            ivCover.outlineProvider = mOutlineProvider
            ivCover.clipToOutline = true
        }

    fun onClickPlay(gameId: String?, onclick: (Int?) -> Unit) {
        viewBinding.gameItem.onClickPlay(gameId, onclick)
    }

    fun setCover(url: String) {
        viewBinding.gameItem.setCover(url)
    }

    fun setVideo(url: String) {
    }

    fun setMute(mute: Boolean) {
    }

    fun setTitle(title: String) {
        viewBinding.gameItem.setTitle(title)
    }

    fun setHot(hot: String) {
        viewBinding.gameItem.setHot(hot)
    }

    fun setDetail(details: String) {
        viewBinding.gameItem.setDetail(details)
    }

    fun setPlayState(game: Game) {
        viewBinding.gameItem.setPlayState(game)
    }
}
