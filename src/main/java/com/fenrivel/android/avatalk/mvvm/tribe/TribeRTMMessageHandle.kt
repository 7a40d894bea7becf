/*
 * Parses incoming guild signaling messages and passes each one to every registered
 * ITribeMsgListener. handleTribeMsg first decodes the outer PartyRtmModel, then decodes its data
 * into a TribeRTMModel, then switches on the action string. For kick-out, accept and disband it
 * updates the stored guild ID through UserInfoManager before any listener is called, so listeners
 * already see the new state. One shared instance is reached through getInstance, and the listener
 * list is a plain ArrayList used by add, remove and dispatch alike.
 */
package com.fenrivel.android.avatalk.mvvm.tribe

import com.fenrivel.android.avatalk.agora.model.PartyRtmModel
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeRTMModel
import com.fenrivel.android.avatalk.user.UserInfoManager

class TribeRTMMessageHandle {
    /**
     * Duplicates are allowed, so a listener added twice gets each event twice; removeListener
     * takes out only the first occurrence.
     */
    private val listeners = ArrayList<ITribeMsgListener>()
    val TAG = "TribeRTMMessageHandle"

    fun addListener(listener: ITribeMsgListener?) {
        listener?.let {
            listeners.add(it)
        }
    }

    fun removeListener(listener: ITribeMsgListener?) {
        listener?.let {
            listeners.remove(it)
        }
    }

    fun handleTribeMsg(message: String?) {
        LogUtils.d(TAG, "收到工会信令=$message")
        // A null or empty message is only logged and nothing is dispatched.
        message?.let {
            if (message.isNotEmpty()) {
                val registerMessage: PartyRtmModel<Any> =
                    JsonUtils.fromResultJson(message, PartyRtmModel::class.java, Any::class.java) as PartyRtmModel<Any>
                val json = registerMessage.data
                // The inner model is parsed before the action is checked, even for Apply and
                // Disband, which never read it.
                val model: TribeRTMModel = JsonUtils.fromJson(json, TribeRTMModel::class.java)
                when (registerMessage.action) {
                    //申请加入工会
                    MSG_ACTION_APPLY -> {
                        for (listener in listeners) {
                            listener.apply()
                        }
                    }
                    //踢出工会
                    MSG_ACTION_KICK_OUT -> {
                        // The stored guild ID is cleared only when the kicked user is the current
                        // user; other users' listeners are just notified.
                        if (UserInfoManager.getInstance().isMySelf(model.muid)) {
                            UserInfoManager.getInstance().clearGuildID()
                        }
                        for (listener in listeners) {
                            listener.kickOut(model.muid)
                        }
                    }
                    //同意用户申请
                    MSG_ACTION_ACCEPT -> {
                        if (UserInfoManager.getInstance().isMySelf(model.muid)) {
                            // Saves the guild ID from the message, but only when the accepted user
                            // is the current user.
                            UserInfoManager.getInstance().saveGuildID(model.gid)
                        }
                        for (listener in listeners) {
                            listener.accept(model.muid)
                        }
                    }
                    //设为管理员
                    MSG_ACTION_MANAGER -> {
                        for (listener in listeners) {
                            // The role code sent to listeners is chosen here: 2 for manager and 1
                            // for member.
                            listener.roleChange(model.muid, 2)
                        }
                    }
                    //设为成员
                    MSG_ACTION_MEMBER -> {
                        for (listener in listeners) {
                            listener.roleChange(model.muid, 1)
                        }
                    }
                    //退出公会
                    MSG_ACTION_QUIT -> {
                        for (listener in listeners) {
                            listener.quit(model.muid)
                        }
                    }
                    MSG_ACTION_DISBAND -> {
                        // Clears the guild ID with no muid check, unlike kick-out. Any action not
                        // listed here is dropped silently.
                        UserInfoManager.getInstance().clearGuildID()
                        for (listener in listeners) {
                            listener.disBand()
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Holds the one instance returned by getInstance, which is created the first time Holder is
     * accessed.
     */
    object Holder {
        val INSTANCE = TribeRTMMessageHandle()
    }

    companion object {
        const val MSG_TYPE = "Guild"
        //申请加入工会
        const val MSG_ACTION_APPLY = "Apply"
        //被踢出工会
        const val MSG_ACTION_KICK_OUT = "KickOut"
        //被设为工会管理员
        const val MSG_ACTION_MANAGER = "SetManager"
        //被设为工会成员
        const val MSG_ACTION_MEMBER = "SetMember"
        //主动退出工会
        const val MSG_ACTION_QUIT = "Quit"
        //被同意加入工会
        const val MSG_ACTION_ACCEPT = "Accept"
        //解散工会
        const val MSG_ACTION_DISBAND = "Disband"

        fun getInstance(): TribeRTMMessageHandle {
            return Holder.INSTANCE
        }
    }
}
