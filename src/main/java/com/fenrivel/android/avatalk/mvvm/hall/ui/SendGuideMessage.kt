/*
 * Sends a new-person guide message to the hall group, wrapping its text with extend info built
 * from the current hall model.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui

import com.fenrivel.android.avatalk.mvvm.chatroom.manager.ChatroomNewPersonMarkManager
import com.fenrivel.android.avatalk.mvvm.hall.model.GuideMessage
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallBaseViewModel

/**
 * 语聊房-发送新人引导消息
 */
suspend fun HallFragment.sendGuideMessage(guide: GuideMessage, baseModel: HallBaseViewModel) {
    val value = baseModel.getHallModelLiveData().value
    // The extend info comes from baseModel's hall model, but the send uses hallBaseViewModel's; a
    // null guide.message sends null.
    groupViewModel.sendGroupMessage(
            guide.message?.let { ChatroomNewPersonMarkManager.INSTANCE.buildExtendInfo(it, value) },
            hallBaseViewModel.getHallModelLiveData().value,
            false,
            guide.isLocalMsg)
}
