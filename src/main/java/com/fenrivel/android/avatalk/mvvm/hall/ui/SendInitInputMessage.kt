package com.fenrivel.android.avatalk.mvvm.hall.ui

import com.fenrivel.android.im.uikit.model.MessageInfo

/**
 * 语聊房-发送输入框消息
 * */
suspend fun HallFragment.sendInitInputMessage(msg: MessageInfo) {
    // The hall model may not be loaded yet, so null may be passed.
    groupViewModel.sendGroupMessage(msg, hallBaseViewModel.getHallModelLiveData().value, false)
}
