/*
 * Holds one history row. In init, before any bind, it always shows the play button and hides the
 * purchased state. bind then uses isLastPlayed to show either the last-played background or the
 * last play time.
 */
package com.fenrivel.android.avatalk.mvvm.audio.adapter

import android.view.View
import com.fenrivel.android.avatalk.base.model.audio.AudioBookInfo
import com.fenrivel.android.avatalk.databinding.AdapterAudioItemViewBinding

class AudioBookHistoryViewHolder(viewbinding: AdapterAudioItemViewBinding) :
    BaseAudioBookItemViewHolder(viewbinding) {

    override var viewbinding: AdapterAudioItemViewBinding = viewbinding

    /**
     * Read in bind, so it must be set before bind for the right view to appear.
     */
    var isLastPlayed: Boolean = false

    init {
        showPlayBtn = true
        showPurchasedState = false
    }

    override fun bind(data: AudioBookInfo) {
        super.bind(data)
        viewbinding.bgItemLastPlay.visibility = if (isLastPlayed) View.VISIBLE else View.GONE
        viewbinding.lastPlayTime.visibility = if (isLastPlayed) View.GONE else View.VISIBLE
    }

}
