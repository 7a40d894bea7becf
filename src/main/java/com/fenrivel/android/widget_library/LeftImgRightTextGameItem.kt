/*
 * Binds one game entry's cover, title, hot count, details and play button inside a FrameLayout,
 * using a view binding inflated into the layout itself. Callers fill it in through the setters,
 * which fall back to placeholders when a value is null.
 */
package com.fenrivel.android.widget_library

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.view.isVisible

import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.model_library.model.home.Game
import com.fenrivel.android.widget_library.databinding.LayoutWidgetLeftImgRightTextGameItemBinding

class LeftImgRightTextGameItem : FrameLayout {

    /**
     * Inflating with attachToRoot = true puts the layout's views directly under this FrameLayout,
     * and the initializer runs before any constructor body.
     */
    private val viewBinding = LayoutWidgetLeftImgRightTextGameItemBinding.inflate(LayoutInflater.from(context),this,true)

    constructor(context : Context) : super(context)

    constructor(context : Context, attrs : AttributeSet?) : super(context, attrs)

    constructor(context : Context, attrs : AttributeSet?, defStyleAttr : Int) : super(context, attrs, defStyleAttr)

    val ivCoveFront: ImageFilterView = viewBinding.ivCoverFront

    fun onClickPlay(gameId: String?, onClick: (Int) -> Unit) {
        viewBinding.tvPlay.setOnClickListener(gameId) {
            // Whatever view was clicked, the callback always receives 0.
            onClick.invoke(0)
        }
    }

    fun setCover(url: String?) {
        GlideUtil.loadSmallImage(context, url, placeIcon = R.drawable.placehold_game, imageView = viewBinding.ivCover)
    }

    fun setTitle(title: String?) {
        viewBinding.tvTitle.text = title ?: ""
    }

    fun setHot(hot: String?) {
        // A null hot value shows "--" instead of leaving the field blank.
        viewBinding.tvHot.text = hot ?: "--"
    }

    fun setDetail(details: String?) {
        viewBinding.tvDetails.text = details ?: ""
        // Both null and "" hide the details view, so its empty space does not take room in the
        // layout.
        viewBinding.tvDetails.isVisible = !details.isNullOrEmpty()
    }

    fun setPlayState(game: Game?) {
        // This hands off to the play view, which works out the button style from the game.
        viewBinding.tvPlay.setPlayState(game)
    }
}
