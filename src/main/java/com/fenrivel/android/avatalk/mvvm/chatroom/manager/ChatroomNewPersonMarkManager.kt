/*
 * Attaches the sender's profile and room badges to an outgoing chat message as JSON in its cloud
 * custom data. The single shared INSTANCE copies fields from UserInfoManager's current user and an
 * optional HallModel into a uikit UserInfo. It drops an expired chat bubble by comparing with
 * ThinkDataManager's real-time timestamp, then writes the JSON only for msgType 0. When no user
 * info is available the message is returned untouched.
 */
package com.fenrivel.android.avatalk.mvvm.chatroom.manager

import com.google.gson.Gson
import com.fenrivel.android.avatalk.base.model.AvatarFrame
import com.fenrivel.android.avatalk.base.model.ChatBubble
import com.fenrivel.android.avatalk.base.model.MarkInfo
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.mvvm.hall.model.HallModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.im.uikit.manager.ReplyInfoManager
import com.fenrivel.android.im.uikit.model.MessageInfo

class ChatroomNewPersonMarkManager private constructor() {

    companion object {
        val INSTANCE = ChatroomNewPersonMarkManager()
    }

    /**
     * Ignores the result and passes no hall model, so boss_rank and fans_board_level become 0 and
     * fansNameplate null.
     */
    fun buildExtendInfo(sendText: MessageInfo) {
        buildExtendInfo(sendText, null)
    }

    /**
     * Changes sendText in place and returns that same instance.
     */
    fun buildExtendInfo(sendText: MessageInfo, hallModel: HallModel?): MessageInfo {
        val userInfo = UserInfoManager.getInstance().userInfo ?: return sendText
        val nameplate = hallModel?.basic?.name
        val newReg = userInfo.new_reg

        val uiKitUserInfo = com.fenrivel.android.im.uikit.model.UserInfo().apply {
            uid= userInfo.uid
            nickname= userInfo.nickname
            gender= userInfo.gender
            original_head_url= userInfo.originalHeadUrl
            headimg_w48_url= userInfo.thumbnailHeadUrl
            t= userInfo.t
            // Built even when mark is null, giving a MarkInfo whose three levels are all null.
            mark= MarkInfo(userInfo.mark?.active_level,userInfo.mark?.wealth_level,userInfo.mark?.charm_level)
            new_reg= newReg

            if (userInfo.avatar_frame != null) {
                avatar_frame = AvatarFrame().also {
                    it.url = userInfo.avatar_frame?.url ?: ""
                    it.scale = userInfo.avatar_frame?.scale ?: 0F
                }
            }
            //有聊天气泡
            if (userInfo.chat_bubble != null) {
                //未过期时显示气泡
                if (userInfo.chat_bubble!!.expire_time != null && userInfo.chat_bubble!!.expire_time!! > ThinkDataManager.getInstance().getRealTimeSt()) {
                    // Set only when expire_time is strictly greater than the current real time;
                    // for example, equal values mean no bubble.
                    chat_bubble = ChatBubble().also { it.url = userInfo.chat_bubble!!.url ?: "" }
                }
            }
            medal= userInfo.medal
            noble_info= userInfo.noble_info
            boss_rank = (hallModel?.boss_rank) ?: 0
            fans_board_level = (hallModel?.fans_board_level) ?: 0
            fansNameplate = nameplate
            vip_info= userInfo.vip_info
            nft_wallet_address= userInfo.nft_wallet_address
            // Read from the shared ReplyInfoManager at build time, so reply info must be set
            // before this call.
            messageReply = ReplyInfoManager.replyInfo
        }
        // Other message types, or a null timMessage, leave the message without custom data.
        if (sendText.msgType == 0) {
            sendText.timMessage?.cloudCustomData = Gson().toJson(uiKitUserInfo)
        }
        return sendText
    }
}
