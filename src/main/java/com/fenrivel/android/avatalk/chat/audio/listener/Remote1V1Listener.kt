/*
 * Declares the callbacks for a call started by the other side, from receipt through refuse,
 * cancel, timeout, accept, hang-up and failure, which Remote1V1ListenerFactory calls on its latest
 * listener.
 */
package com.fenrivel.android.avatalk.chat.audio.listener

import com.fenrivel.android.avatalk.chat.audio.model.Audio1V1SocketStateModel
import com.fenrivel.android.avatalk.chat.audio.model.UpdateChatTimeModel
import com.fenrivel.android.avatalk.chat.meetu.model.ErrorResult
import io.agora.rtm.RemoteInvitation

/**
 * 本地接收1V1语音通讯回调
 * */
interface Remote1V1Listener {
    fun onRemote1V1Received(data : RemoteInvitation?)

    fun onRemote1V1Fail(errorCode : ErrorResult)

    fun onRemote1V1Refuse(data : RemoteInvitation?)

    fun onRemote1V1ReceiveCanceled(data : RemoteInvitation?)

    /**
     * This is the only event here that carries an Audio1V1SocketStateModel instead of an
     * invitation.
     */
    fun onRemote1V1ReceiveTimeout(data : Audio1V1SocketStateModel)

    fun onRemote1V1Accepted(data : RemoteInvitation?)

    fun onRemote1V1ReceiveHangUp(data : UpdateChatTimeModel)
}
