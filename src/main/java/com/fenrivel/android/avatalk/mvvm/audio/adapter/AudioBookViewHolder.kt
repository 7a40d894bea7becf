/*
 * Configures the shared audio item view holder to hide the play button but show the purchased
 * state.
 */
package com.fenrivel.android.avatalk.mvvm.audio.adapter

import com.fenrivel.android.avatalk.databinding.AdapterAudioItemViewBinding

class AudioBookViewHolder(override var viewbinding: AdapterAudioItemViewBinding) : BaseAudioBookItemViewHolder(viewbinding) {

    init {
        showPlayBtn = false
        showPurchasedState = true
    }
}
