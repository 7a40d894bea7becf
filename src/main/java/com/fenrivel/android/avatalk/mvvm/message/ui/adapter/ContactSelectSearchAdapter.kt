/*
 * A RecyclerView adapter for picking friends from search results. Each row shows an avatar, a name
 * and an "ID:" uid with the current searchKey highlighted, plus a checkbox icon read from
 * mapSelectStatus. Tapping a row flips that uid's entry in the shared map, calls onContactClick
 * and rebinds every row so all icons follow the map. searchKey and mapSelectStatus are read at
 * bind time, so set them before data arrives or rebinds happen.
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
import com.fenrivel.android.avatalk.databinding.ItemContactListBinding
import com.fenrivel.android.avatalk.location.widget.LetterView
import com.fenrivel.android.avatalk.model.FriendModel

class ContactSelectSearchAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>()  {

    /**
     * Rows on screen, indexed directly by adapter position; only setData replaces them.
     */
    private val mData = mutableListOf<FriendModel>()
    var onContactClick: ((FriendModel) -> Unit)? = null
    var searchKey = ""
    /**
     * Selection state keyed by uid and shared by reference with the caller; a missing key counts
     * as unselected, and while the map is null taps toggle nothing and bound rows keep whatever
     * checkbox image they had.
     */
    var mapSelectStatus:MutableMap<String,Boolean>? = null

    companion object {
        /**
         * Read once, when the companion object is first used.
         */
        val HIGH_LIGHT_COLOR = ResourcesUtils.getColor(R.color.activity_notice_content_start_color)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_contact_list, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            val model = mData[position]

            // An absent uid becomes true and a present one flips, so true becomes false; the
            // callback runs after the toggle and sees the new state, and notifyDataSetChanged
            // redraws every row's checkbox.
            holder.itemView.clickWithTrigger {
                mapSelectStatus?.let {
                    if (it.containsKey(model.uid)) {
                        it[model.uid] = !(it[model.uid] ?: false)
                    } else {
                        it[model.uid] = true
                    }
                }
                onContactClick?.let { it(model) }
                notifyDataSetChanged()
            }
            holder.setData(model)
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * A null list keeps the current rows; otherwise the contents are replaced with the list's
     * elements.
     */
    fun setData(list: List<FriendModel>? = null, letterView: LetterView) {
        if (list == null) {
            return
        }
        mData.clear()
        mData.addAll(list)
        notifyDataSetChanged()
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ItemContactListBinding? = ItemContactListBinding.bind(itemView)

        fun setData(friendModel: FriendModel, showLetter: Boolean = false) {
            binding?.checkbox?.visibility = View.VISIBLE
            // The checked image appears only when the uid maps to true; an absent or false entry
            // shows unchecked.
            mapSelectStatus?.let {
                if (it.containsKey(friendModel.uid)) {
                    if(it[friendModel.uid] == true) binding?.checkbox?.setImageResource(R.drawable.ic_checked) else
                        binding?.checkbox?.setImageResource(R.drawable.ic_unchecked)
                } else {
                    binding?.checkbox?.setImageResource(R.drawable.ic_unchecked)
                }

            }

            binding?.avatar?.setHeadImage(friendModel.thumbnailHeadUrl,true)
            binding?.letter?.text = friendModel.firstLetter
            binding?.letter?.visibility = if (showLetter) View.VISIBLE else View.GONE

            // The match ignores case and a null shortNickname gives a null position, which falls
            // through to plain text; for "Anna" with key "nn" the position is 1 and the span
            // covers 1 to 3.
            val position = friendModel.shortNickname?.indexOf(searchKey, ignoreCase = true)
            if (position != null && position != -1) {
                val builder = ForegroundColorSpan(HIGH_LIGHT_COLOR)
                val text = SpannableString(friendModel.shortNickname)
                text.setSpan(builder, position, position + searchKey.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                binding?.name?.text = text
            } else {
                binding?.name?.text = friendModel.shortNickname
            }

            // The "ID:" prefix is part of the searched text, so key "id:12" matches uid 123 at
            // index 0 and highlights indexes 0 to 5.
            val uidString = "ID:${friendModel.uid}"
            val positionUid = uidString.lowercase().indexOf(searchKey.lowercase())

            if (positionUid != -1) {
                val builder = ForegroundColorSpan(HIGH_LIGHT_COLOR)
                val text = SpannableString(uidString)
                text.setSpan(builder, positionUid, positionUid + searchKey.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                binding?.uid?.text = text
            } else {
                binding?.uid?.text = uidString
            }
        }
    }

}
