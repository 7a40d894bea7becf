/*
 * A feed card for a game that shows either a cover image or a looping video, above a game info row
 * with icon, title, heat and detail text. Each property setter stores its value and pushes it
 * straight into the bound views. The cover setter always hides the player, while setVideo shows it
 * only for a non-empty URL. Because of this, setting cover after setVideo hides a video that was
 * showing. Construction draws the card background and clips the player to rounded corners, and
 * onPlayClickListener sends taps from the play button, the info row and the player to one
 * callback.
 */
package com.fenrivel.android.home.hot.ui.widget

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.UrlUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.home.R
import com.fenrivel.android.model_library.model.home.Game
import com.fenrivel.android.widget_library.compatColor
import com.fenrivel.android.widget_library.databinding.LayoutWidgetImgVideoGameItemBinding
import com.fenrivel.android.widget_library.drawable.ColorClipDrawable
import com.fenrivel.android.widget_library.player.IGamePlayerListener

class HotCoverStyleItemVIew @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attr, defStyleAttr) {
    private val binding: LayoutWidgetImgVideoGameItemBinding = LayoutWidgetImgVideoGameItemBinding.inflate(LayoutInflater.from(context),this,true)

    /**
     * Setting a cover hides the player every time, so assign it before setVideo when a video
     * should be visible.
     */
    var cover: String? = null
        set(value) {
            field = value
            binding.apply {
                player.visibility = View.GONE
                GlideUtil.loadBigImage(
                        context = context,
                        url = field,
                        placeIcon = R.drawable.hot_video_item_placehold,
                        imageView = ivCover,
                )
            }
        }

    /**
     * The icon goes to the info row's cover slot, not to ivCover.
     */
    var icon: String? = null
        set(value) {
            field = value
            binding.gameItem.setCover(field)
        }
    var titleName: String? = null
        set(value) {
            field = value
            binding.gameItem.setTitle(field)
        }
    var hot: String? = null
        set(value) {
            field = value
            binding.gameItem.setHot(field)
        }
    var detail: String? = null
        set(value) {
            field = value
            binding.gameItem.setDetail(field)
        }

    /**
     * Sizes are converted as dp × density + 0.5, so at density 2.0 the 12 and 4 become 24.5 and
     * 8.5 pixels. The same 4dp radius is reused for the player clip below.
     */
    init {
        // card background with a 12dp border and 4dp corner radius, shaded only at the last stop
        binding.root.background = ColorClipDrawable(
            compatColor(R.color.page_layer_color_card_bg),
            (12.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat(),
            (4.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat(),
            0f,
            intArrayOf(compatColor(R.color.transparent),
            compatColor(R.color.transparent),
            compatColor(R.color.transparent),
            compatColor(R.color.transparent),
            compatColor(R.color.home_hot_broder_shader)),
        )
        // Clipping to the outline rounds the video's corners to match the card.
        binding.player.clipToOutline = true
        binding.player.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                if (view == null) return
                if (outline == null) return
                // The outline spans the player's full current width and height.
                outline.setRoundRect(0, 0, view.width, view.height,
                    (4.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat())
            }
        }
    }


    /**
     * All three tap targets call the same onClick; the play button also receives gameId.
     */
    fun onPlayClickListener(gameId: String?, onClick: () -> Unit) {
        binding.gameItem.onClickPlay(gameId) {
            onClick()
        }
        binding.gameItem.setOnClickListener { onClick() }
        binding.player.setOnClickListener { onClick() }
    }

    fun setPlayState(game: Game?){
        binding.gameItem.setPlayState(game)
    }

    /**
     * An empty url hides the player, but the cover, uri, loop, mute and listener are still applied
     * to it. Both URLs pass through UrlUtils.formatPath first.
     */
    fun setVideo(url: String, coverUrl: String, isMute: Boolean, listener: IGamePlayerListener? = null) {
        binding.player.visibility = if (url.isNotEmpty()) View.VISIBLE else View.GONE
        binding.player.setCover(UrlUtils.formatPath(coverUrl))
        binding.player.setUri(UrlUtils.formatPath(url))
        binding.player.setLoop(true)
        binding.player.setMute(isMute)
        binding.player.setListener(listener)
    }

    /**
     * Changes mute on the current player without setting the video again.
     */
    fun setMute(isMute: Boolean) {
        binding.player.setMute(isMute)
    }
}
