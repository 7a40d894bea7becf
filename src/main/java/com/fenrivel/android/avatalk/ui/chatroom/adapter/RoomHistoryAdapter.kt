/*
 * Binds each room-history entry into a data-bound list row and forwards a tap anywhere on the row
 * to the optional click listener with that entry. The entry's hall flag decides which of two image
 * views is shown; the other is hidden. The icon URL, or the default avatar when it is empty, is
 * loaded into whichever view is visible.
 */
package com.fenrivel.android.avatalk.ui.chatroom.adapter

import android.view.View
import androidx.databinding.ObservableArrayList
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseAdapter
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.databinding.ItemHistotyRoomBinding
import com.fenrivel.android.avatalk.model.RoomHistoryModel

class RoomHistoryAdapter(items: ObservableArrayList<RoomHistoryModel>, itemClickListener: AvatalkBaseAdapter.OnItemClickListener<RoomHistoryModel>?) :
    AvatalkBaseAdapter<RoomHistoryModel, ItemHistotyRoomBinding>(items, itemClickListener){

    override fun getLayoutResId(): Int {
        return R.layout.item_histoty_room
    }

    override fun onBindItem(
        binding: ItemHistotyRoomBinding?,
        bean: RoomHistoryModel,
        position: Int,
        itemClickListener: OnItemClickListener<RoomHistoryModel>?
    ) {
        // With no binding there is nothing to fill, so the row is left as it was.
        if (binding == null) return
        binding.data = bean
        binding.root.clickWithTrigger {
            itemClickListener?.onItemClick(bean)
        }
        // Each branch sets both views' visibility on every bind, so the row is correct whatever it
        // showed before.
        if (!bean.isHall) {
            binding.roomIcon.visibility = View.VISIBLE
            binding.hallIcon.visibility = View.GONE
            // Rooms without an icon fall back to the default avatar
            if (bean.roomIcon.isEmpty()){
                GlideUtil.loadSmallImage(binding.roomIcon.context, R.mipmap.ic_default_avatar, imageView = binding.roomIcon)
            } else {
                GlideUtil.loadSmallImage(binding.roomIcon.context, bean.roomIcon, imageView = binding.roomIcon)
            }
        } else {
            binding.roomIcon.visibility = View.GONE
            binding.hallIcon.visibility = View.VISIBLE
            // This is the same empty-icon fallback used for rooms, but it targets the hall image
            // view.
            if (bean.roomIcon.isEmpty()){
                GlideUtil.loadSmallImage(binding.hallIcon.context, R.mipmap.ic_default_avatar, imageView = binding.hallIcon)
            } else {
                GlideUtil.loadSmallImage(binding.hallIcon.context, bean.roomIcon, imageView = binding.hallIcon)
            }
        }
    }
}
