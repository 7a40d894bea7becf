/*
 * Lists member search results for an @-mention with no header row, so the adapter position equals
 * the mData index. Each bound row colours the first case-insensitive match of searchKey in the
 * member's name and in the "ID:"-prefixed account text. searchKey is read only at bind time, so it
 * has to be set before setData refreshes the list; changing it alone redraws nothing.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.databinding.ItemContactListBinding
import com.fenrivel.android.im.uikit.model.GroupMemberInfo
import java.util.Locale

class AtMemberSearchAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mData = arrayListOf<GroupMemberInfo>()
    var uids: ArrayList<String>? = null

    //显示联系人点击item
    var onContactClick: ((item: GroupMemberInfo) -> Unit)? = null

    companion object {
        /**
         * Resolved once, when the companion is first used, and shared by every row.
         */
        val HIGH_LIGHT_COLOR = ResourcesUtils.getColor(R.color.activity_notice_content_start_color)
    }




    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_contact_list, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            val groupMemberInfo = mData[position]

            holder.itemView.clickWithTrigger {
                onContactClick?.invoke(groupMemberInfo)
            }

            holder.setData(groupMemberInfo)
        }
    }

    override fun getItemCount(): Int  = mData.size

    /**
     * Null data keeps the current results; non-null data is shown in the order given.
     */
    fun setData(data: List<GroupMemberInfo>? = null) {
        if (data != null) {
            mData.clear()
            mData.addAll(data)
            notifyDataSetChanged()
        }
    }

    /**
     * Text to highlight; an empty key matches at 0 with a zero-length span, so neither line is
     * coloured.
     */
    var searchKey: String = ""

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ItemContactListBinding? = ItemContactListBinding.bind(itemView)
        fun setData(friendModel: GroupMemberInfo, showLetter: Boolean = false) {
            binding?.avatar?.setHeadImage(friendModel.iconUrl, true)
            binding?.letter?.text = friendModel.firstLetter
            // showLetter defaults to false here, so the letter view stays hidden in search
            // results.
            binding?.letter?.isVisible = showLetter

            //显示匹配的name
            // The match ignores case, and only the first occurrence is highlighted. An empty key
            // matches at 0 and gives a zero-length span, so nothing is coloured.
            val nameIndex = friendModel.name?.indexOf(searchKey, ignoreCase = true)
            if (friendModel.name != null && nameIndex != null && nameIndex != -1) {
                val foregroundColorSpan = ForegroundColorSpan(HIGH_LIGHT_COLOR)
                val spannableString = SpannableString(friendModel.name)
                spannableString.setSpan(
                    foregroundColorSpan,
                    nameIndex,
                    nameIndex + searchKey.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
               binding?.name?.setText(spannableString)
            } else {
                binding?.name?.setText(friendModel.name)
            }
            //显示匹配的id
            val searchKey1 = "ID:"+friendModel.account
            // The key is looked up in the prefixed text: for account 81042 and key 10, "ID:81042"
            // gives index 4 and positions 4 to 6 are coloured, while a key such as "id:" matches
            // the prefix at 0. Both sides are lowercased with the device locale.
            val idIndex = searchKey1.lowercase(Locale.getDefault()).indexOf("${searchKey}".lowercase(Locale.getDefault()))
            if (idIndex != -1) {
                val foregroundColorSpan = ForegroundColorSpan(HIGH_LIGHT_COLOR)
                val spannableString = SpannableString(searchKey1)
                spannableString.setSpan(
                    foregroundColorSpan,
                    idIndex,
                    idIndex + searchKey.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding?.uid?.setText(spannableString)
            } else {
                binding?.uid?.setText("ID:"+friendModel.account)
            }

        }
    }

}
