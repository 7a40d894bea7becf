/*
 * Adapts the IM kit's conversation list to this app: every row is inflated from one custom layout.
 * A head holder of type MessageHeadMeetUViewHolder also receives a follow-user list and two click
 * listeners each time it is bound. The hosting code sets the listeners, calls
 * setMeetUFollowsUserList to refresh that head, and calls updateVipStatus to merge per-user VIP
 * data into the inherited mDataSource rows in place.
 */
package com.fenrivel.android.avatalk.im.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.model.VipUserListResponse
import com.fenrivel.android.avatalk.im.viewholder.CustomConversationViewHolder
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.mvvm.world.viewholder.MessageHeadMeetUViewHolder
import com.fenrivel.android.im.uikit.IMUIKit
import com.fenrivel.android.im.uikit.component.conversation.ConversationListAdapter
import com.fenrivel.android.im.uikit.component.conversation.holder.ConversationBaseHolder

class CustomConversationAdapter : ConversationListAdapter(){
    /**
     * Read only in onBindViewHolder, so a listener assigned later reaches a holder only when it is
     * next bound.
     */
    var onMeetUClickListener: (() -> Unit)? = null
    var onUserItemClickListener: ((UserInfo) -> Unit)? = null

    private var meetUFollowUsers: List<UserInfo> = ArrayList()

    /**
     * viewType is ignored; each row is a CustomConversationViewHolder linked back to this adapter
     * through setAdapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view =
            LayoutInflater.from(IMUIKit.appContext).inflate(R.layout.custom_conversation_item, parent, false)
        val holder: ConversationBaseHolder =
            CustomConversationViewHolder(view)
        holder.setAdapter(this)
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (holder is MessageHeadMeetUViewHolder){
            holder.bindData(meetUFollowUsers)
            holder.onMeetUClickListener = onMeetUClickListener
            holder.onUserItemClickListener = onUserItemClickListener
        }

    }

    fun updateVipStatus(userList: List<VipUserListResponse.VipUser>?) {
        mDataSource.forEachIndexed { index, conversationInfo ->
            val matchedUser = userList?.firstOrNull { it.uid == conversationInfo.id }
            // A row is updated when a matching user has a different vip, or when color_name_conf
            // differs from the match's. With no match the comparison is against null, so if
            // userList is null, any row holding a colour gets both vip and color_name_conf set to
            // null.
            if ((matchedUser != null &&
                        conversationInfo.vip != matchedUser.vip)
                || conversationInfo.color_name_conf != matchedUser?.color_name_conf) {
                conversationInfo.vip = matchedUser?.vip
                conversationInfo.color_name_conf = matchedUser?.color_name_conf
                notifyItemChanged(index)
            }
        }

    }

    fun setMeetUFollowsUserList(list: List<UserInfo>){
        meetUFollowUsers = list
        // Replacing the list alone would not redraw anything; the full rebind pushes the new list
        // into the head holder.
        notifyDataSetChanged()
    }

}
