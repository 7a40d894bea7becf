/*
 * Section header row for the home audio list. bind takes one of two title-type constants, sets the
 * matching title and makes the "more" area open either the audio history or the audio library
 * through WecoRouter. Rows are created by inflate, which hands the binding to the constructor.
 */
package com.fenrivel.android.avatalk.mvvm.home.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.databinding.AdapterHomeAudioTypeTitleItemBinding
import com.fenrivel.android.avatalk.router.WecoRouter
import com.fenrivel.android.widget_library.autoRTL

class HomeAudioTypeTitleViewHolder(viewbinding: AdapterHomeAudioTypeTitleItemBinding) : RecyclerView.ViewHolder(viewbinding.root) {

    /**
     * Holds the constructor's binding, assigned once in init, so bind can reach the title, arrow
     * and more views.
     */
    var viewbinding: AdapterHomeAudioTypeTitleItemBinding

    init {
        this.viewbinding = viewbinding
    }

    companion object {
        fun inflate(parent: ViewGroup): RecyclerView.ViewHolder{
            val binding = AdapterHomeAudioTypeTitleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return HomeAudioTypeTitleViewHolder(binding)
        }

        /**
         * Title-type values accepted by bind. Any other value skips both branches, so the title
         * text and click handler from an earlier bind of a recycled holder stay as they were.
         */
        val TITLE_LAST_PLAYER = 1
        val TITLE_ALL_AUDIO = 2
    }

    fun bind(titleType: Int) {
        val ivArrow = viewbinding.ivArrow
        // Runs on every bind, before the type check, so the arrow is handled even for an unknown
        // title type.
        autoRTL(ivArrow)
        // Type 1 gives the "last played" header, whose more area routes to the audio history; type
        // 2 gives the all-audio header, which routes to the library.
        if (titleType == TITLE_LAST_PLAYER) {
            viewbinding.tvTitle.text = ResourcesUtils.getStr(R.string.hall_audio_title_last_played)
            viewbinding.moreGroups.clickWithTrigger {
                WecoRouter.getInstant().openAudioHistory()
            }
        } else if (titleType == TITLE_ALL_AUDIO) {
            viewbinding.tvTitle.text = ResourcesUtils.getStr(R.string.hall_audio_title_all_audio)
            viewbinding.moreGroups.clickWithTrigger {
                WecoRouter.getInstant().openAudioLibrary()
            }
        }
    }

}
