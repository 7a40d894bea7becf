/*
 * Forwards delete-user and approval-user events, each with a possibly null uid, to one optional
 * listener; with none set the notify calls do nothing.
 */
package com.fenrivel.android.avatalk.manager

class MessageRTMEventManager private constructor() {

    companion object {
        val INSTANCE: MessageRTMEventManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MessageRTMEventManager()
        }
    }

    interface OnRTMReceiveListener {
        fun onDeleteUserCallback(uid: String?)

        fun onApprovalUserCallback(uid: String?)
    }

    /**
     * One slot: assigning a new listener replaces the previous one.
     */
    var onRTMReceiveListener: OnRTMReceiveListener? = null

    fun notifyDeleteUserCallback(uid: String?) {
        onRTMReceiveListener?.onDeleteUserCallback(uid)
    }

    fun notifyApprovalUserCallback(uid: String?) {
        onRTMReceiveListener?.onApprovalUserCallback(uid)
    }
}
