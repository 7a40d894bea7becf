/*
 * Lists friends found by a search in a RecyclerView and colours the search key where it appears in
 * each row's display name and "ID:" text. setData replaces the list, copies each model's hall-live
 * value from the cached manager's map, then refreshes every row. fillHallStatus can be called
 * again later with notify true to update rows after the cached map changes. Set searchKey before
 * data is bound, because each row reads it only when it is bound.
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
import com.fenrivel.android.avatalk.manager.HallLiveStatusCachedManager
import com.fenrivel.android.avatalk.model.FriendModel

class ContactSearchAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned by the adapter: setData copies the caller's entries in rather than keeping the
     * caller's list.
     */
    private val mData: ArrayList<FriendModel> = ArrayList()

    var onAvatarClick: ((FriendModel) -> Unit)? = null
    var onContactClick: ((FriendModel) -> Unit)? = null
    /**
     * Matched case-insensitively at bind time; a new value only shows on rows bound after it is
     * set.
     */
    var searchKey: String = ""

    companion object {
        /**
         * Resolved once, when the companion object is first loaded.
         */
        val HIGH_LIGHT_COLOR = ResourcesUtils.getColor(R.color.activity_notice_content_start_color)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_contact_list, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder -> {
                val model = mData[position]
                // Search rows never show the letter header.
                holder.setData(model, false)
            }
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    fun setData(list: List<FriendModel>? = null, letterView: LetterView) {
        mData.clear()
        if (list != null) {
            mData.addAll(list)
        }
        // Status is filled before the refresh so the first bind already sees it; the default
        // notify false avoids a second full refresh.
        fillHallStatus()
        notifyDataSetChanged()
    }

    fun fillHallStatus(notify: Boolean = false) {
        val map = HallLiveStatusCachedManager.instance.getHallLiveStatusMap()
        // With no cached map, each model keeps its previous isInHid value.
        map ?: return
        for (model in mData) {
            // A uid missing from the map sets isInHid to null.
            model.isInHid = map[model.uid]
        }
        if (notify) {
            notifyDataSetChanged()
        }
    }


    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var binding: ItemContactListBinding? = null

        init {
            binding = ItemContactListBinding.bind(itemView)
        }

        fun setData(friendModel: FriendModel, showLetter: Boolean = false) {
            // Listeners are reattached on each bind so a recycled row reports this model; the
            // callbacks are looked up only when the click happens.
            binding?.root?.clickWithTrigger {
                onContactClick?.invoke(friendModel)
            }
            binding?.avatar?.clickWithTrigger {
                onAvatarClick?.invoke(friendModel)
            }
            binding?.avatar?.setHeadImage(friendModel.thumbnailHeadUrl, true)
            binding?.letter?.text = friendModel.firstLetter
            binding?.letter?.visibility = if (showLetter) View.VISIBLE else View.GONE
            binding?.headHallLiveSign?.hallId = friendModel.isInHid
            // Prefer the remark; fall back to the nickname when no remark is set
            val nickName = if (friendModel.remark.isNullOrBlank()) friendModel.nickname else friendModel.remark
            // Example: name "Alice" with key "LI" gives "alice" and "li", index 1, so characters 1
            // up to 3 ("li") are coloured. An empty key gives index 0 and a span that covers no
            // characters.
            val startIndex = nickName?.lowercase()?.indexOf(searchKey.lowercase())
            if (nickName != null && startIndex != null && startIndex != -1) {
                val colorSpan = ForegroundColorSpan(HIGH_LIGHT_COLOR)
                val spannableString = SpannableString(nickName)
                spannableString.setSpan(
                    colorSpan,
                    startIndex,
                    startIndex + searchKey.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding?.name?.text = spannableString
            } else {
                binding?.name?.text = nickName
            }
            // The "ID:" prefix is part of the searched text, so a key such as "id:12" can match
            // here too.
            val uid = "ID:${friendModel.uid}"
            val startUIDIndex = uid.lowercase().indexOf(searchKey.lowercase())
            if (startUIDIndex != -1) {
                val colorSpan = ForegroundColorSpan(HIGH_LIGHT_COLOR)
                val spannableString = SpannableString(uid)
                spannableString.setSpan(
                    colorSpan,
                    startUIDIndex,
                    startUIDIndex + searchKey.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding?.uid?.text = spannableString
            } else {
                binding?.uid?.text = uid
            }
        }
    }
}
