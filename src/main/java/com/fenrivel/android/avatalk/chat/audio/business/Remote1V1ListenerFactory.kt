/*
 * Holds the listeners for calls started by the other side and passes each incoming-call event to
 * one of them. It works like Local1V1ListenerFactory: listeners are kept in a CopyOnWriteArrayList
 * and duplicates are ignored on add. Every event goes only to the listener added last, so the
 * newest registrant handles the call until it removes itself.
 */
package com.fenrivel.android.avatalk.chat.audio.business

import com.fenrivel.android.avatalk.chat.audio.listener.Remote1V1Listener
import com.fenrivel.android.avatalk.chat.audio.model.Audio1V1SocketStateModel
import com.fenrivel.android.avatalk.chat.audio.model.UpdateChatTimeModel
import com.fenrivel.android.avatalk.chat.meetu.model.ErrorResult
import io.agora.rtm.RemoteInvitation
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 远端发起1V1语音注册listener
 * */
class Remote1V1ListenerFactory {
    private val mLocalListener = CopyOnWriteArrayList<Remote1V1Listener>()

    /**
     * 添加监听
     */
    fun add(listener: Remote1V1Listener?) {
        if (listener == null) {
            return
        }
        // The contains check keeps each listener in the list once, and a repeated add leaves the
        // order unchanged.
        if (!mLocalListener.contains(listener)) {
            mLocalListener.add(listener)
        }
    }

    /**
     * 移除监听
     */
    fun remove(listener: Remote1V1Listener?) {
        if (listener == null) {
            return
        }
        if (mLocalListener.isNotEmpty()) {
            mLocalListener.remove(listener)
        }
    }

    fun addRemoteReceivedListener(data: RemoteInvitation?) {
        val currentListener = getCurrentListener()
        currentListener?.onRemote1V1Received(data)
    }

    fun addRemoteRefuseListener(bean: RemoteInvitation?) {
        val currentListener = getCurrentListener()
        currentListener?.onRemote1V1Refuse(bean)
    }

    fun addRemoteReceiveCancelListener(data:  RemoteInvitation?) {
        val currentListener = getCurrentListener()
        currentListener?.onRemote1V1ReceiveCanceled(data)
    }

    /**
     * Unlike the other events, the timeout carries an Audio1V1SocketStateModel rather than a
     * RemoteInvitation.
     */
    fun addRemoteReceiveTimeoutListener(data: Audio1V1SocketStateModel) {
        val currentListener = getCurrentListener()
        currentListener?.onRemote1V1ReceiveTimeout(data)
    }

    fun addRemoteReceiveHangUpListener(data: UpdateChatTimeModel) {
        val currentListener = getCurrentListener()
        currentListener?.onRemote1V1ReceiveHangUp(data)
    }

    fun addRemoteFailListener(error: ErrorResult?) {
        val currentListener = getCurrentListener()
        if (currentListener != null) {
            if (error != null) {
                currentListener.onRemote1V1Fail(error)
            } else {
                // A null error is replaced with code "-100" and message "error obj", so the
                // listener receives a non-null ErrorResult.
                currentListener.onRemote1V1Fail(ErrorResult("-100", "error obj"))
            }
        }
    }


    fun addRemoteAcceptListener(model: RemoteInvitation?) {
        val currentListener = getCurrentListener()
        currentListener?.onRemote1V1Accepted(model)
    }

    /**
     * Returns the last listener, or null when none is registered, in which case every add… call
     * here does nothing.
     */
    private fun getCurrentListener(): Remote1V1Listener? {
        var currentListener: Remote1V1Listener? = null
        if (mLocalListener.size > 0)
            currentListener = mLocalListener[mLocalListener.size - 1]
        return currentListener
    }
}
