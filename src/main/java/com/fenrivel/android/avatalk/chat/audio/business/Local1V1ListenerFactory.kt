/*
 * Keeps a registry of listeners for calls this device starts and forwards each call event to one
 * of them. The listeners sit in a CopyOnWriteArrayList, so a listener can be registered or removed
 * while an event is being dispatched without extra locking. Each add… method dispatches only to
 * the most recently added listener that is still registered, so a newer registrant takes over
 * events until it removes itself.
 */
package com.fenrivel.android.avatalk.chat.audio.business

import com.fenrivel.android.avatalk.chat.audio.listener.Local1V1Listener
import com.fenrivel.android.avatalk.chat.audio.model.UpdateChatTimeModel
import com.fenrivel.android.avatalk.chat.meetu.model.ErrorResult
import io.agora.rtm.LocalInvitation
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 本地发起1V1语音注册listener
 * */
class Local1V1ListenerFactory {
    /**
     * Order matters here, because the last element is the one that receives every event.
     */
    private val mLocalListener = CopyOnWriteArrayList<Local1V1Listener>()

    /**
     * 添加监听
     */
    fun add(listener: Local1V1Listener?) {
        if (listener == null) {
            return
        }
        // Duplicates are ignored, so adding an existing listener again does not move it to the
        // end: with [A, B], add(A) keeps B current.
        if (!mLocalListener.contains(listener)) {
            mLocalListener.add(listener)
        }
    }

    /**
     * 移除监听
     */
    fun remove(listener: Local1V1Listener?) {
        if (listener == null) {
            return
        }
        if (mLocalListener.isNotEmpty()) {
            mLocalListener.remove(listener)
        }
    }

    fun addLocalReceiveRefuseListener(data: LocalInvitation?) {
        val currentListener = getCurrentListener()
        currentListener?.onLocal1V1ReceiveRefuse(data)
    }

    fun addLocalCancelListener() {
        val currentListener = getCurrentListener()
        currentListener?.onLocal1V1Cancel()
    }

    fun addLocalTimeoutListener() {
        val currentListener = getCurrentListener()
        currentListener?.onLocal1V1Timeout()
    }

    fun addLocalAcceptedListener(bean: LocalInvitation?) {
        val currentListener = getCurrentListener()
        currentListener?.onLocal1V1Accepted(bean)
    }

    fun addLocalReceiveHangUpListener(data: UpdateChatTimeModel) {
        val currentListener = getCurrentListener()
        currentListener?.onLocalReceiveHangUp(data)
    }

    /**
     * 本地发起失败回调
     * */
    fun addLocalFailListener(error: ErrorResult?) {
        val currentListener = getCurrentListener()
        if (currentListener != null) {
                if (error != null) {
                    currentListener.onLocal1V1Fail(error)
                } else {
                    // A null error still reaches the listener, as ErrorResult("-100", "error
                    // obj").
                    currentListener.onLocal1V1Fail(ErrorResult("-100", "error obj"))
                }
        }
    }

    /**
     * Example: after add(A) and add(B) this returns B, and after remove(B) it returns A. With no
     * listeners it returns null and the event is dropped.
     */
    private fun getCurrentListener(): Local1V1Listener? {
        var currentListener: Local1V1Listener? = null
        if (mLocalListener.size > 0)
            currentListener = mLocalListener[mLocalListener.size - 1]
        return currentListener
    }
}
