/*
 * Row shown when the home list has no rooms, offering a create button that forwards taps to a
 * callback. The companion inflate builds the row, the constructor binds the layout, and bindData
 * attaches the click handler.
 */
package com.fenrivel.android.avatalk.mvvm.home.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.databinding.AdapterHomeRoomItemEmptyBinding

class HomeEmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var binding: AdapterHomeRoomItemEmptyBinding? = null
    var onCreateClickCallback : (() -> Unit)? = null

    init {
        binding = AdapterHomeRoomItemEmptyBinding.bind(itemView)
    }

    /**
     * Must be called for the button to respond, because the click handler is attached here and not
     * in init.
     */
    fun bindData() {
        binding?.apply {
            btnCreate?.clickWithTrigger{
                // The callback is read when the tap happens, so it may be assigned before or after
                // bindData.
                onCreateClickCallback?.invoke()
            }
        }
    }


    companion object {
        fun inflate(parent: ViewGroup): RecyclerView.ViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_home_room_item_empty, parent, false)
            return HomeEmptyViewHolder(itemView)
        }
    }


}
