/*
 * Declares the callbacks an Audio1V1CallEventListener receives: an incoming call prompt with
 * Audio1V1RemoteModel, a call state from the socket, and a hang-up update with
 * UpdateChatTimeModel.
 */
package com.fenrivel.android.avatalk.chat.audio.listener

import com.fenrivel.android.avatalk.chat.audio.model.Audio1V1RemoteModel
import com.fenrivel.android.avatalk.chat.audio.model.Audio1V1SocketStateModel
import com.fenrivel.android.avatalk.chat.audio.model.UpdateChatTimeModel

/**
 * 1V1语音业务相关回调
 * */
interface Audio1V1CallEventListener {
    /**
     * 远端触发1V1语音提示
     * */
    fun onRemote1V1Received(data : Audio1V1RemoteModel)

    /**
     * SOCKET返回1V1语音状态
     * */
    fun onSocketCallState(data : Audio1V1SocketStateModel)

    fun onHangUpUpdate(data : UpdateChatTimeModel)
}
