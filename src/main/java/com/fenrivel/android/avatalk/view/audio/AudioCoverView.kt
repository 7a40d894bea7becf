/*
 * Shows an audio cover image with an optional play overlay, and taps on the cover go to a callback
 * the caller supplies. The binding is inflated and attached while fields initialize, before any
 * setter runs. Each setter acts only when the new value differs from the stored one.
 */
package com.fenrivel.android.avatalk.view.audio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.databinding.ViewAudioCoverBinding
import com.fenrivel.android.widget_library.autoRTL

class AudioCoverView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    val viewBinding = ViewAudioCoverBinding.inflate(LayoutInflater.from(context), this, true).apply {
        ivPlay.autoRTL()
    }
    var coverImageUrl: String = ""
        set(value) {
            if (field != value) {
                field = value
                GlideUtil.loadSmallImage(context, value, placeIcon = R.drawable.audio_item_cover_placeholder, imageView = viewBinding.ivCover)
            }
        }
    var showPlayBtn: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                viewBinding.ivPlay.isVisible = value
                viewBinding.vPlayCoverGround.isVisible = value
                if (value) {
                    // The lambda reads playClick when the tap happens, so playClick can be
                    // assigned before or after showPlayBtn.
                    viewBinding.ivCover.clickWithTrigger { playClick?.invoke() }
                } else {
                    viewBinding.ivCover.isClickable = false
                }
            }
        }
    var playClick: (() -> Unit)? = null

    var isPlaying: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                // When playing, ivPlay shows R.mipmap.gif_d; when stopped, it shows the white play
                // drawable.
                GlideUtil.loadSmallImage(context, if (value) R.mipmap.gif_d else R.drawable.ic_audio_play_white, placeIcon = -1, imageView = viewBinding.ivPlay)
            }
        }

    init {
        coverImageUrl = ""
        isPlaying = false
    }
}
