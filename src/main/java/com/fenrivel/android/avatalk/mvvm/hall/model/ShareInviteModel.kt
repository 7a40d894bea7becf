/*
 * Mutable parcelable share or invite target, filled in place from either a friend record or a chat
 * conversation. Each copy method clears whichever of uid or groupId does not apply, so isGroup
 * tells which id is set.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import android.os.Parcelable
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.model.rsp.FriendListRsp
import com.fenrivel.android.im.uikit.model.ConversationInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShareInviteModel(var isGroup: Boolean = false, var uid: String? = null, var groupId: String? = null, var nickname: String? = null, var avatar_url: String? = null,var iconUrlList: List<String>? = arrayListOf(), var lastMessageTime: Long? = 0L) : Parcelable{

    /**
     * Friend copy leaves iconUrlList and lastMessageTime unchanged, so they keep any earlier
     * values.
     */
    fun copyToChatRoomModel(friendsModel: FriendListRsp.FriendsBean){
        this@ShareInviteModel.isGroup = false
        this@ShareInviteModel.groupId = null
        this@ShareInviteModel.uid = friendsModel.uid
        this@ShareInviteModel.nickname = friendsModel.nickname
        this@ShareInviteModel.avatar_url = friendsModel.originalHeadUrl
    }

    fun copyToChatRoomModel(messageModel: ConversationInfo){
        this@ShareInviteModel.isGroup = messageModel.isGroup
        // Failures while copying the conversation are only logged
        try {
            // The group branch leaves avatar_url as it was.
            if (this@ShareInviteModel.isGroup){
                this@ShareInviteModel.groupId = messageModel.id
                this@ShareInviteModel.uid = null
                this@ShareInviteModel.nickname =  messageModel.title
                this@ShareInviteModel.iconUrlList = messageModel.iconUrlList as List<String>
            }else{
                this@ShareInviteModel.groupId = null
                this@ShareInviteModel.uid = messageModel.id
                this@ShareInviteModel.nickname =  messageModel.title
                messageModel.iconUrlList.apply {
                   // A single chat uses the string form of its first icon as avatar_url. An empty
                   // list keeps the old avatar, and this branch does not update iconUrlList.
                   if(!this.isEmpty()){
                       this@ShareInviteModel.avatar_url = this.get(0).toString()
                   }
                }
            }
        } catch (e: Throwable) {
            LogUtils.printStackTrace(e)
        }

        // This runs outside the try, so it still updates when copying failed. It becomes null when
        // the conversation has no last message.
        this@ShareInviteModel.lastMessageTime =  messageModel.lastMessage?.msgTime
    }
}
