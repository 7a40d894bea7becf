/*
 * Row holder that shows an empty-state message in the home audio list. inflate builds the row from
 * adapter_home_audio_empty, and bind makes the empty view visible with an icon, a tip text and no
 * top padding.
 */
package com.fenrivel.android.avatalk.mvvm.home.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.databinding.AdapterHomeAudioEmptyBinding
import com.fenrivel.android.avatalk.utils.ResourcesUtils

class HomeAudioEmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Set once in init from the item view, so it is non-null after construction despite the
     * nullable type.
     */
    var binding: AdapterHomeAudioEmptyBinding? = null

    init {
        binding = AdapterHomeAudioEmptyBinding.bind(itemView)
    }

    fun bind(){
        binding?.emptyView?.let {
            it.visibility = View.VISIBLE
            it.setEmptyView(R.drawable.notice_list_empty)
            it.setEmptyText(ResourcesUtils.getString(R.string.audio_list_empty_tip))
            it.setContainerPaddingTop(0)
        }
    }

    companion object {
        fun inflate(parent: ViewGroup): RecyclerView.ViewHolder{
            // attachToRoot is false because RecyclerView attaches rows itself; the parent is
            // passed so the row's layout params resolve against it.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_home_audio_empty, parent, false)
            return HomeAudioEmptyViewHolder(view)
        }
    }

}
