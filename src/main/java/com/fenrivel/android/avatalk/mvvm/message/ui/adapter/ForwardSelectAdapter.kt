/*
 * A RecyclerView adapter for choosing a conversation to forward to. Position 0 is always a fixed
 * header and every later position shows one conversation's icons and title. Conversation rows map
 * to mData by subtracting HEADER_COUNT. Tapping a conversation row passes its ConversationInfo to
 * onContactClick.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.databinding.ForwardConversationHeaderBinding
import com.fenrivel.android.avatalk.databinding.ForwardConversationItemBinding
import com.fenrivel.android.im.uikit.model.ConversationInfo

class ForwardSelectAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>()  {

    private val mData = mutableListOf<ConversationInfo>()
    var onContactClick: ((ConversationInfo) -> Unit)? = null

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 1
        /**
         * The offset between adapter positions and mData indexes.
         */
        const val HEADER_COUNT = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType == TYPE_HEADER){
            HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.forward_conversation_header, parent, false))
        } else {
            ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.forward_conversation_item, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            // With one header, adapter position 3 reads mData[2].
            val model = mData[position - HEADER_COUNT]
            holder.setData(model)
            holder.itemView.clickWithTrigger {
                onContactClick?.let { it(model) }
            }
        }
    }

    override fun getItemCount(): Int {
        // The extra slot is the header, so an empty list still shows it.
        return mData.size + 1
    }

    /**
     * A null list keeps the current rows; otherwise the contents are replaced.
     */
    fun setData(list: List<ConversationInfo>? = null) {
        if (list == null) {
            return
        }
        mData.clear()
        mData.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Only position 0 is the header, which matches the offset used in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if(position == 0){
            TYPE_HEADER
        } else {
            TYPE_ITEM
        }
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ForwardConversationItemBinding? = ForwardConversationItemBinding.bind(itemView)

        fun setData(conversationInfo: ConversationInfo) {
            binding?.conversationIcon?.setIconUrls(conversationInfo.iconUrlList)
            binding?.conversationTitle?.text = conversationInfo.title
        }
    }

    /**
     * onBindViewHolder skips this holder, so the header gets no data and no click listener.
     */
    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ForwardConversationHeaderBinding? = ForwardConversationHeaderBinding.bind(itemView)
    }
}
