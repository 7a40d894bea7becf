/*
 * Binds each ConversationInfo row in the friend-selection list. It shows a selected or unselected
 * label whose text and colour follow isCheck, the title and icon, a recent-chats header only on
 * the first row, and an ID line only for conversations that are not groups.
 */
package com.fenrivel.android.avatalk.ui.add_friends.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import com.fenrivel.android.im.uikit.component.conversation.ConversationIconView
import com.fenrivel.android.im.uikit.model.ConversationInfo

class NewFriendListAdapter : BaseQuickAdapter<ConversationInfo,BaseViewHolder>(R.layout.item_select_friends) {
    override fun convert(baseViewHolder: BaseViewHolder, imConversationInfo: ConversationInfo) {

        if(imConversationInfo == null) {
            return
        }
        // Both branches set the text and the colour because row views are reused, so a row that
        // skipped either call would keep the previous item's state.
        if (imConversationInfo.isCheck) {
            baseViewHolder.setText(R.id.tv_select,ResourcesUtils.getString(R.string.iconf_selected))
            baseViewHolder.setTextColor(R.id.tv_select,ResourcesUtils.getColor(R.color.colorPrimary))
        }else{
            baseViewHolder.setText(R.id.tv_select,ResourcesUtils.getString(R.string.iconf_select))
            baseViewHolder.setTextColor(R.id.tv_select,ResourcesUtils.getColor(R.color.color_normal_text))
        }

        baseViewHolder.setText(R.id.item_user_name,imConversationInfo.title)
        val icon = baseViewHolder.getViewOrNull<ConversationIconView>(R.id.iv_user_icon)//图片
        icon?.setConversation(imConversationInfo)

        //最近聊天
        val itemTypeView = baseViewHolder.getViewOrNull<TextView>(R.id.item_type)
        // Only the row at adapter position 0 carries the recent-chats header. The header is set to
        // GONE on every other row, so a reused first-row view does not keep showing it.
        if(baseViewHolder.adapterPosition == 0){
            itemTypeView?.visibility = View.VISIBLE
            itemTypeView?.text = ResourcesUtils.getString(R.string.chatting_recently)
        }else{
            itemTypeView?.visibility = View.GONE
        }

        val id = baseViewHolder.getViewOrNull<TextView>(R.id.item_user_id)
        // Non-group conversations show "ID:" followed by the id, so an id of 123 shows as
        // "ID:123". Group rows hide the line entirely.
        if(!imConversationInfo.isGroup){
            id?.visibility = View.VISIBLE
            //id
            id?.text = "ID:"+imConversationInfo.id
        }else{
            id?.visibility = View.GONE
        }
    }

}
