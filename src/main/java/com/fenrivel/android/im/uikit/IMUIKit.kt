package com.fenrivel.android.im.uikit

import android.content.Context
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.im.uikit.base.IMEventListener
import com.fenrivel.android.im.uikit.base.IUIKitCallBack
import com.fenrivel.android.im.uikit.config.TUIKitConfigs
import com.fenrivel.android.im.uikit.manager.ConversationManagerKit
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSDKListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Entry of the IM UI kit: starts the IM SDK with the kit's configs, logs the user in and out, and
 * hands the SDK's events (new messages, conversation changes, forced offline, expired signature)
 * to the registered IMEventListeners.
 */
object IMUIKit {
    private const val TAG = "IMUIKit"

    lateinit var appContext: Context
        private set

    private val listeners = CopyOnWriteArrayList<IMEventListener>()

    private val sdkListener = object : V2TIMSDKListener() {
        override fun onKickedOffline() {
            for (l in listeners) l.onForceOffline()
        }

        override fun onUserSigExpired() {
            for (l in listeners) l.onUserSigExpired()
        }
    }

    private val msgListener = object : V2TIMAdvancedMsgListener() {
        override fun onRecvNewMessage(msg: V2TIMMessage?) {
            for (l in listeners) l.onNewMessage(msg)
        }
    }

    private val conversationListener = object : V2TIMConversationListener() {
        override fun onNewConversation(conversationList: List<V2TIMConversation>?) {
            for (l in listeners) l.onRefreshConversation(conversationList)
        }

        override fun onConversationChanged(conversationList: List<V2TIMConversation>?) {
            for (l in listeners) l.onRefreshConversation(conversationList)
        }
    }

    /** Starts the IM SDK for sdkAppId; configs become TUIKitConfigs.getConfigs(). */
    fun init(context: Context, sdkAppId: Int, configs: TUIKitConfigs?) {
        appContext = context.applicationContext ?: context
        val kitConfigs = configs ?: TUIKitConfigs()
        TUIKitConfigs.setConfigs(kitConfigs)
        val manager = V2TIMManager.getInstance()
        manager.initSDK(appContext, sdkAppId, kitConfigs.sdkConfig)
        manager.addIMSDKListener(sdkListener)
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener)
        V2TIMManager.getConversationManager().addConversationListener(conversationListener)
        ConversationManagerKit.getInstance().init()
    }

    fun unInit() {
        V2TIMManager.getInstance().removeIMSDKListener(sdkListener)
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener)
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener)
        ConversationManagerKit.getInstance().destroyConversation()
        V2TIMManager.getInstance().unInitSDK()
    }

    fun login(userid: String?, usersig: String?, callback: IUIKitCallBack?) {
        V2TIMManager.getInstance().login(userid, usersig, object : V2TIMCallback {
            override fun onSuccess() {
                LogUtils.i(TAG, "login $userid")
                callback?.onSuccess(null)
            }

            override fun onError(code: Int, desc: String?) {
                LogUtils.e(TAG, "login failed: $code $desc")
                callback?.onError(TAG, code, desc)
            }
        })
    }

    fun logout(callback: IUIKitCallBack?) {
        V2TIMManager.getInstance().logout(object : V2TIMCallback {
            override fun onSuccess() {
                ConversationManagerKit.getInstance().destroyConversation()
                callback?.onSuccess(null)
            }

            override fun onError(code: Int, desc: String?) {
                callback?.onError(TAG, code, desc)
            }
        })
    }

    fun addIMEventListener(listener: IMEventListener?) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener)
    }

    fun removeIMEventListener(listener: IMEventListener?) {
        if (listener == null) listeners.clear() else listeners.remove(listener)
    }
}
