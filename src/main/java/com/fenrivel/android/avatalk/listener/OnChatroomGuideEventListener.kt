/*
 * Callbacks a chatroom guide flow calls into: query whether mics are full, show follow, share,
 * mic-invite and gift guides, toggle loading, and send a group message tagged with an action.
 */
package com.fenrivel.android.avatalk.listener

import com.fenrivel.android.avatalk.model.config.ChatroomGuideAction
import com.fenrivel.android.im.uikit.model.MessageInfo

interface OnChatroomGuideEventListener {

    fun getIsFullMic(): Boolean

    fun showFollowGuide(data: ChatroomGuideAction.GuideDataInfo)

    fun showShareGuide(data: ChatroomGuideAction.GuideDataInfo)

    fun inviteOnMicGuide()

    fun showGiftGuide()

    fun showLoadingByGuide()

    fun hideLoadingByGuide()

    fun sendGroupMessageByGuideAction(action: String, msg: MessageInfo)

}
