/*
 * Shows friends as checkable rows for choosing members to remove, and highlights where the search
 * key occurs in each nickname and in the "ID:"-prefixed uid. Callers load rows with setData and
 * may set a uid-to-Boolean selection map, a click callback and searchKey. onBindViewHolder makes
 * each row's click toggle that row's map entry, fire the callback and rebind every row.
 * ItemViewHolder.setData reads the map and searchKey when drawing, so a changed searchKey only
 * shows once rows are rebound.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui.adapter

import android.annotation.SuppressLint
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
import com.fenrivel.android.avatalk.location.widget.LetterView
import com.fenrivel.android.avatalk.model.FriendModel

class RemoveMemberSearchAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * Resolved once, when the companion is first used, and shared by every row.
         */
        val HIGH_LIGHT_COLOR =
            ResourcesUtils.getColor(R.color.activity_notice_content_start_color)
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ItemContactListBinding? = ItemContactListBinding.bind(itemView)
        fun setData(
            friendModel: FriendModel,
            showLetter: Boolean = false,
        ) {
            binding?.checkbox?.isVisible = true
            binding?.avatar?.setHeadImage(friendModel.thumbnailHeadUrl, true)
            binding?.letter?.text = friendModel.firstLetter
            binding?.letter?.isVisible = showLetter
            // With no map set, the checkbox image is not reassigned here.
            mapSelectStatus?.run {
                // Only an entry of true shows as checked, while a missing uid or false shows as
                // unchecked.
                if (containsKey(friendModel.uid)) {
                    if (get(friendModel.uid) == true) {
                        binding?.checkbox?.setImageResource(R.drawable.ic_checked)
                    } else {
                        binding?.checkbox?.setImageResource(R.drawable.ic_unchecked)
                    }
                } else {
                    binding?.checkbox?.setImageResource(R.drawable.ic_unchecked)
                }
            }

            // The match ignores case. A null nickname gives a null index and falls through to
            // plain text. For example, "Alice" with key "LI" gives index 1, so the span covers 1
            // to 3, which is "li".
            val nickNameIndex = friendModel.shortNickname?.lowercase()?.indexOf(searchKey.lowercase())
            if (nickNameIndex == null || nickNameIndex == -1) {
                binding?.name?.text = friendModel.shortNickname
            } else {
                val span = ForegroundColorSpan(HIGH_LIGHT_COLOR)
                val spanned = SpannableString(friendModel.shortNickname).apply {
                    setSpan(
                        span,
                        nickNameIndex,
                        nickNameIndex + searchKey.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                binding?.name?.text = spanned
            }

            // For example, uid "abc123" with key "c1" gives "ID:abc123", index 5 and span 5 to 7.
            // A key such as "id" matches the prefix itself at 0.
            val idString = "ID:" + friendModel.uid
            val uidIndex = idString.lowercase().indexOf(searchKey.lowercase())
            if (uidIndex != -1) {
                val span = ForegroundColorSpan(HIGH_LIGHT_COLOR)
                val spanned = SpannableString(idString).apply {
                    setSpan(
                        span,
                        uidIndex,
                        uidIndex + searchKey.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                binding?.uid?.text = spanned
            } else {
                binding?.uid?.text = idString
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder =
        ItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_contact_list, parent, false)
        )

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        if (holder is ItemViewHolder) {
            val model = mData[position]
            // The listener is set again on each bind, so it always acts on the model at this
            // position.
            holder.itemView.clickWithTrigger {
                mapSelectStatus?.run {
                    // A uid not yet in the map becomes true, and an existing entry is flipped.
                    // With no map, nothing is toggled, but the callback still runs.
                    if (containsKey(model.uid)) {
                        set(
                            model.uid,
                            !(get(model.uid) ?: false)
                        )
                    } else {
                        set(model.uid, true)
                    }
                }
                onContactClick?.invoke(model)
                // Rebinds all rows so that their checkbox images match the updated map.
                notifyDataSetChanged()
            }
            // showLetter is left at its default, so the letter header stays hidden in these rows.
            holder.setData(model)
        }
    }

    override fun getItemCount(): Int = mData.size

    private val mData = ArrayList<FriendModel>()
    /**
     * The adapter changes entries in place, so the owner of the map sees every toggle.
     */
    var mapSelectStatus: MutableMap<String, Boolean>? = null
    var onContactClick: ((FriendModel) -> Unit)? = null
    var searchKey = ""

    /**
     * Replaces all rows with the given list, and a null list leaves the adapter empty. The full
     * refresh then rebinds with the current searchKey and map.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(
        list: List<FriendModel>? = null,
        letterView: LetterView,
    ) {
        mData.clear()
        list?.let {
            mData.addAll(it)
        }
        notifyDataSetChanged()
    }
}
