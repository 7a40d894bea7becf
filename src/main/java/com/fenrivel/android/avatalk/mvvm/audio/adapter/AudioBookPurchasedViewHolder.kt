/*
 * Configures the shared audio item view holder to hide both the play button and the purchased
 * state.
 */
package com.fenrivel.android.avatalk.mvvm.audio.adapter

import com.fenrivel.android.avatalk.databinding.AdapterAudioItemViewBinding

class AudioBookPurchasedViewHolder(override var viewbinding: AdapterAudioItemViewBinding) :
    BaseAudioBookItemViewHolder(viewbinding) {

    init {
        showPlayBtn = false
        showPurchasedState = false
    }


}
