/*
 * Renders share-dialog conversations as rows that show either a group composite icon or a single
 * avatar with an optional frame, plus a colored nickname. Frames are cached in mapAvatar by user
 * id through updateAvatarFrame and read back in convert. updateVipStatus writes VIP fields onto
 * the conversation items. It always refreshes the whole list, while updateAvatarFrame refreshes
 * only on request.
 */
package com.fenrivel.android.avatalk.mvvm.share.ui.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.model.AvatarFrame
import com.fenrivel.android.avatalk.base.model.VipUserListResponse
import com.fenrivel.android.avatalk.model.rsp.FriendListRsp
import com.fenrivel.android.avatalk.view.AvatarFrameView
import com.fenrivel.android.im.uikit.component.conversation.ConversationIconView
import com.fenrivel.android.im.uikit.model.ConversationInfo

class SharedAvatarListAdapter : BaseQuickAdapter<ConversationInfo, BaseViewHolder>(
    R.layout.dialog_common_share_avatar_item
) {

    /**
     * Keys come from FriendsBean.uid and lookups use ConversationInfo.id, so the two ids must
     * match for a frame to show; entries are added or overwritten but never removed.
     */
    private val mapAvatar = mutableMapOf<String, AvatarFrame>()

    override fun convert(holder: BaseViewHolder, item: ConversationInfo) {
        val headView = holder.getView<AvatarFrameView>(R.id.iv_user_head)
        val headGroupIconView = holder.getView<ConversationIconView>(R.id.group_icon)
        val nameView = holder.getView<TextView>(R.id.tv_name)

        if (item.isGroup) {
            headGroupIconView.visibility = View.VISIBLE
            headView.visibility = View.GONE
            headGroupIconView.setIconUrls(item.iconUrlList)
        } else {
            headGroupIconView.visibility = View.GONE
            headView.visibility = View.VISIBLE
            if (item.iconUrlList.isNotEmpty()) {
                headView.setHeadImage(item.iconUrlList[0].toString(), true)
                // A frame is applied only when the conversation has at least one icon URL and a
                // cached frame for its id.
                if (mapAvatar.containsKey(item.id)) {
                    mapAvatar[item.id]?.let {
                        headView.setHeadFrame(it)
                    }
                }
            }
        }
        item.setNickNameColor(nameView)
        nameView.text = item.title
    }

    fun updateAvatarFrame(value: List<FriendListRsp.FriendsBean>?, needUpdate: Boolean = false) {
        value?.forEach {
            // Friends with a null avatar_frame are skipped, which leaves any earlier entry for
            // that uid in place.
            it.avatar_frame?.let { d -> mapAvatar[it.uid] = d }
        }
        // needUpdate defaults to false, so callers that load frames after the list is shown must
        // pass true to see them.
        if (needUpdate) {
            notifyDataSetChanged()
        }
    }

    fun updateVipStatus(userList: List<VipUserListResponse.VipUser>?) {
        data.forEach { d ->
                val user = userList?.firstOrNull { it.uid == d.id }
                // With no matching user, or a null list, both fields are set to null, which clears
                // earlier VIP state.
                d.vip = user?.vip
                d.color_name_conf = user?.color_name_conf
        }
        notifyDataSetChanged()
    }
}
