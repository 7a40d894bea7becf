/*
 * Shows a list of conversations under one fixed header row, and colors the first case-insensitive
 * match of searchKey in each title. Position 0 is always the header, so item positions are offset
 * by one into mData. setData replaces the list and redraws everything. Clicking an item passes its
 * ConversationInfo to onContactClick and then rebinds every row. searchKey is read only at bind
 * time, so it should be set before setData or a refresh for the highlights to match.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.databinding.ForwardConversationHeaderBinding
import com.fenrivel.android.avatalk.databinding.ForwardConversationItemBinding
import com.fenrivel.android.im.uikit.model.ConversationInfo

class ForwardSelectSearchAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 1
        const val HEADER_COUNT = 1
        /**
         * Resolved once, when the companion is first initialized, and reused for every highlight
         * after that.
         */
        val HIGH_LIGHT_COLOR = ResourcesUtils.getColor(R.color.activity_notice_content_start_color)
    }

    /**
     * Holds only the conversation rows; adapter position p maps to mData[p - 1].
     */
    private val mData = arrayListOf<ConversationInfo>()
    var onContactClick : ((ConversationInfo) -> Unit) ?= null
    /**
     * Changing this does not redraw anything by itself; rows pick it up on their next bind.
     */
    var searchKey: String = ""

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.forward_conversation_header, parent, false
            )
            HeaderViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.forward_conversation_item, parent, false
            )
            ItemViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            // Subtract the header row: position 1 binds mData[0].
            val data = mData[position - 1]

            holder.itemView.clickWithTrigger {
                onContactClick?.invoke(data)
                // Rebinds every row, the header included, after the callback has run.
                notifyDataSetChanged()
            }
            holder.setData(data)
        }
    }

    override fun getItemCount(): Int {
        // One extra row for the header, so an empty list still gives a count of 1.
        return mData.size + HEADER_COUNT
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) TYPE_HEADER else TYPE_ITEM
    }

    /**
     * Passing null, or no argument, clears the items and leaves only the header.
     */
    fun setData(list: MutableList<ConversationInfo>? = null) {
        mData.clear()
        list?.let {
            mData.addAll(list)
        }
        notifyDataSetChanged()
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ForwardConversationHeaderBinding? = null

        init {
            binding = ForwardConversationHeaderBinding.bind(itemView)
        }
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding : ForwardConversationItemBinding ? = null

        init {
            binding = ForwardConversationItemBinding.bind(itemView)
        }

        fun setData(conversationInfo: ConversationInfo) {
            binding?.conversationIcon?.setIconUrls(conversationInfo.iconUrlList)
            // Case-insensitive match of the search key inside the title
            val index = conversationInfo.title?.indexOf(searchKey, ignoreCase = true)
            // A null title or no match shows the title plain, with no span.
            if (index == null || index == -1) {
                binding?.conversationTitle?.text = conversationInfo.title
                return
            }
            val colorSpan = ForegroundColorSpan(HIGH_LIGHT_COLOR)
            val builder = SpannableString(conversationInfo.title)
            // Colors only the first match; for the title "Project Team" and the key "team", index
            // is 8 and the span covers 8 to 12, which is "Team".
            builder.setSpan(
                colorSpan,
                index,
                index + searchKey.length,
                  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding?.conversationTitle?.text = builder
        }
    }
}
