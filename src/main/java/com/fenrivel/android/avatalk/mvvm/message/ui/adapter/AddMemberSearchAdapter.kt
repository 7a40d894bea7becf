/*
 * Shows friend search results as selectable contact rows and highlights where the search key
 * occurs in each nickname and "ID:" label. The host supplies the rows via setData, plus searchKey,
 * the selection map, the fixed uids and the click callback. Tapping a row flips that uid's entry
 * in mapSelectStatus, calls onContactClick, then redraws every row. During binding, ItemViewHolder
 * reads the same shared uids, mapSelectStatus and searchKey to pick the checkbox image and the
 * highlighted text.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui.adapter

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
import java.util.Locale

class AddMemberSearchAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * Resolved once, when the companion object is first initialised, and shared by every row.
         */
        val HIGH_LIGHT_COLOR = ResourcesUtils.getColor(R.color.activity_notice_content_start_color)
    }

    private val mData = arrayListOf<FriendModel>()
    /**
     * Keyed by uid. While it is null, clicks toggle nothing, and rows whose uid is not in uids
     * keep whatever checkbox image the view already has.
     */
    var mapSelectStatus: MutableMap<String, Boolean>? = null
    var searchKey: String = ""
    var onContactClick: ((FriendModel) -> Unit)? = null
    /**
     * Uids listed here always show the fixed-checked image, whatever their entry in
     * mapSelectStatus says.
     */
    var uids :ArrayList<String>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_contact_list, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            val model = mData[position]
            // A uid missing from the map becomes true on its first tap and then alternates. The
            // full refresh runs after the callback, so any state the callback changes is redrawn
            // too.
            holder.itemView.clickWithTrigger {
                mapSelectStatus?.let {
                    if (it.containsKey(model.uid)) {
                        it[model.uid] = !(it[model.uid] ?: false)
                    } else {
                        it[model.uid] = true
                    }
                }
                onContactClick?.invoke(model)
                notifyDataSetChanged()
            }
            // The letter header is always hidden in this list.
            holder.setData(model, false)
        }
    }

    override fun getItemCount() = mData.size

    /**
     * Replaces the whole list. A null list leaves the adapter empty.
     */
    fun setData(list: MutableList<FriendModel>? = null, letterView: LetterView) {
        mData.clear()
        list?.let { mData.addAll(it) }
        notifyDataSetChanged()
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ItemContactListBinding? =
            ItemContactListBinding.bind(itemView)

        fun setData(friendModel: FriendModel, showLetter: Boolean = false) {

            binding?.checkbox?.visibility = View.VISIBLE

            binding?.avatar?.setHeadImage(friendModel.thumbnailHeadUrl, true)
            binding?.letter?.text = friendModel.firstLetter
            binding?.letter?.visibility = if (showLetter) View.VISIBLE else View.GONE
            binding?.headHallLiveSign?.hallId = friendModel.isInHid

            // The fixed set is checked first, so a uid that is both fixed and deselected in the
            // map still shows as fixed-checked.
            if (uids?.contains(friendModel.uid) == true) {
                binding?.checkbox?.setImageResource(R.drawable.ic_fix_checked)
            } else {
                mapSelectStatus?.let {
                    if (it.containsKey(friendModel.uid)) {
                        if (it[friendModel.uid] == true) {
                            binding?.checkbox?.setImageResource(R.drawable.ic_checked)
                        } else{
                            binding?.checkbox?.setImageResource(R.drawable.ic_unchecked)
                        }
                    } else {
                        binding?.checkbox?.setImageResource(R.drawable.ic_unchecked)
                    }
                }
            }

            // Highlight the part of the nickname matching the search key
            val pos = friendModel.shortNickname?.indexOf(searchKey, ignoreCase = true)
            // pos is null when shortNickname is null. For example, nickname "Alice" with key "LI"
            // gives pos 1, so characters 1 to 3 ("li") are coloured.
            if (pos != null && pos != -1) {
                val span = ForegroundColorSpan(HIGH_LIGHT_COLOR)
                val text = SpannableString(friendModel.shortNickname)
                text.setSpan(span, pos, pos + searchKey.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding?.name?.text = text
            } else {
                binding?.name?.text = friendModel.shortNickname
            }

            val name = "ID:${friendModel.uid}"
            // Both sides are lowercased with the default locale, and the "ID:" prefix is searched
            // too. For example, uid "123" with key "23" gives "ID:123", index 4, span 4 to 6.
            val nposUid = name.lowercase(Locale.getDefault()).indexOf(searchKey.lowercase(Locale.getDefault()))
            if (nposUid != -1) {
                val span = ForegroundColorSpan(HIGH_LIGHT_COLOR)
                val text = SpannableString(name)
                text.setSpan(span, nposUid, nposUid + searchKey.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)

                binding?.uid?.text = text
            } else {
                binding?.uid?.text = name
            }
        }
    }
}
