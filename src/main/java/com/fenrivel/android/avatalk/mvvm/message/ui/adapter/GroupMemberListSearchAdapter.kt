/*
 * Shows group-member search results in a RecyclerView. Each row is bound through ItemViewHolder
 * with the member's avatar, name and an "ID:"-prefixed account line, and the first
 * case-insensitive match of searchKey is coloured in both lines. setData replaces every row and
 * forces a rebind, and searchKey is read only during binding, so it must be set before setData for
 * new results to show the highlight. Taps on a row or an avatar reach the caller through nullable
 * callback properties.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.databinding.ItemAddGroupChatBinding
import com.fenrivel.android.avatalk.databinding.ItemContactListBinding
import com.fenrivel.android.im.uikit.model.GroupMemberInfo

class GroupMemberListSearchAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only setData changes this list; getItemCount and onBindViewHolder index it by adapter
     * position.
     */
    private val mData: ArrayList<GroupMemberInfo> = ArrayList()
    /**
     * If this is empty, indexOf returns 0 and the span has zero length, so nothing is coloured.
     */
    var searchKey: String = ""
    var onJoinGroupClick: (() -> Unit)? = null
    var onAvatarClick: ((GroupMemberInfo?) -> Unit)? = null
    var onContactClick: ((GroupMemberInfo) -> Unit)? = null


    /**
     * Inflates item_contact_list for every viewType and always wraps it in ItemViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_contact_list, parent, false
        )
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            holder.itemView.clickWithTrigger {
                onJoinGroupClick?.invoke()
            }
            holder.setData()
        }

        if (holder is ItemViewHolder) {
            val groupInfo = mData[position]
            holder.setData(groupInfo)
            // The listener is set again on each bind, so a recycled view reports the member now at
            // its position.
            holder.itemView.clickWithTrigger {
                onContactClick?.invoke(groupInfo)
            }
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * A null argument leaves the current rows as they are. A non-null list replaces all rows, even
     * when it is empty. Its elements are copied into mData, so later changes to the caller's list
     * don't show until setData is called again.
     */
    fun setData(data: MutableList<GroupMemberInfo>? = null) {
        if (data != null) {
            mData.clear()
            mData.addAll(data)
            notifyDataSetChanged()
        }

    }


    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ItemContactListBinding? = ItemContactListBinding.bind(itemView)
        fun setData(groupMemberInfo: GroupMemberInfo?, showLetter: Boolean = false) {


            binding?.avatar?.setHeadImage(groupMemberInfo?.iconUrl, true)
            binding?.avatar?.clickWithTrigger {
                onAvatarClick?.invoke(groupMemberInfo)
            }

            // Highlight the part of the name matching the search key (case-insensitive)
            val name = groupMemberInfo?.name
            // Both strings are lowercased before the search. For example, name "Anna" with key
            // "NN" gives index 1, so the span from 1 to 3 colours "nn".
            val nameIndex = name?.lowercase()?.indexOf(searchKey.lowercase())
            if (name != null && nameIndex != null && nameIndex != -1) {
                val colorSpan = ForegroundColorSpan(ContactSearchAdapter.HIGH_LIGHT_COLOR)
                val spannableString = SpannableString(name)
                spannableString.setSpan(
                    colorSpan,
                    nameIndex,
                    nameIndex + searchKey.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding?.name?.text = spannableString
            } else {
                binding?.name?.text = name

            }

            // A null member or a null account gives the text "ID:null". Key "42" in "ID:1423"
            // matches at index 4, so the span from 4 to 6 colours "42".
            val uid = "ID:${groupMemberInfo?.account}"
            val uidIndex = uid.lowercase().indexOf(searchKey.lowercase())
            if (uidIndex != -1) {
                val colorSpan = ForegroundColorSpan(ContactSearchAdapter.HIGH_LIGHT_COLOR)
                val spannableString = SpannableString(uid)
                spannableString.setSpan(
                    colorSpan,
                    uidIndex,
                    uidIndex + searchKey.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding?.uid?.text = spannableString
            } else {
                binding?.uid?.text = uid

            }
        }
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ItemAddGroupChatBinding? = ItemAddGroupChatBinding.bind(itemView)
        fun setData() {
            binding?.tvFriendsNum?.text =
                ResourcesUtils.getString(R.string.my_friends_count, mData.size.toString())
            // The final text is the friends label followed by mData.size in parentheses, so three
            // entries end in "(3)".
            binding?.tvFriendsNum?.text =
                "${ResourcesUtils.getString(R.string.friends)} (${mData.size})"
        }
    }

}
