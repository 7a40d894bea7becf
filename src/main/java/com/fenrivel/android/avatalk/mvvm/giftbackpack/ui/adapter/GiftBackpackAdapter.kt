/*
 * Binds backpack gift entries to grid cells: name, expiry text, a count capped at "99+", an
 * animated thumbnail and lock overlays. After the base adapter sizes the cell, wires a click and
 * paints the selection background, locked entries are forced to the unselected look. A later click
 * handler sends locked taps to a lock-tip dialog and unlocked taps to onItemClick.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil
import com.fenrivel.android.avatalk.mvvm.giftbackpack.model.GiftBackPackModel
import com.fenrivel.android.avatalk.utils.GifUtils
import com.fenrivel.android.avatalk.utils.ResourcesUtils

class GiftBackpackAdapter : GiftBaseAdapter<GiftBackPackModel, BaseViewHolder>(R.layout.adapter_gift_backpack_item_layout) {
    override fun convert(holder: BaseViewHolder, item: GiftBackPackModel) {
        super.convert(holder, item)
        //礼物名称
        holder.setText(R.id.giftName, item.gift_name)
        //过期时间
        holder.setText(R.id.giftExpireTime, item.expire_time_text)
        //礼物数量
        if (item.num > 99) {
            holder.setText(R.id.giftNum, "99+")
        } else {
            holder.setText(R.id.giftNum, item.num.toString())
        }
        //礼物icon
        if (!item.material?.thumb_img.isNullOrEmpty()) {
            // The thumbnail may be an animated image, so it goes through GifUtils; an empty
            // thumb_img skips loading entirely.
            GifUtils.loadGifImage(context, item.material?.thumb_img, holder.getView(R.id.giftIcon))
        }
        //控制解锁态
        holder.setVisible(R.id.lock, item.getIsLock())
        holder.setVisible(R.id.lockCover, item.getIsLock())

        //锁定的礼物始终显示为未选中
        if (item.getIsLock()) {
            // Overrides the background that super.convert set from isCheck, so a locked entry
            // never looks selected.
            setSelectStatus(false, holder)
        }
        // Registered after the base class's click handler for the same view.
        holder.itemView.clickWithTrigger {
            if (item.getIsLock()) {
                // A locked entry with no tip swallows the tap without any feedback.
                if (!item.getLockTip().isNullOrEmpty()) {
                    DialogUtil.showCommonDialogNotCancel(
                            context,
                            item.getLockTip(),
                            ResourcesUtils.getString(R.string.confirm),
                            {})
                }
            } else {
                onItemClick?.invoke(item, holder.layoutPosition)
            }
        }
    }

    /**
     * Returning false lets the base class apply the shared cell size.
     */
    override fun userCustomerWH(): Boolean {
        return false
    }
}
