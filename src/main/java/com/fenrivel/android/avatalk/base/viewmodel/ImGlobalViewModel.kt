/*
 * Carries instant-messaging traffic app-wide. One ImGlobalViewModel, fetched through getInstance
 * from the application's view model store, holds UnPeekLiveData streams for received, sent, read,
 * revoked and history messages, connection status, kicked-offline and signature-expiry flags,
 * conversation changes and unread totals. The IM layer posts to these streams, and every screen
 * observing the shared instance gets the same updates.
 */
package com.fenrivel.android.avatalk.base.viewmodel

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.model_library.model.im.WeMessageModel
import com.fenrivel.android.model_library.model.im.WeMessageRevokeModel
import com.fenrivel.android.model_library.model.im.conversation.WeConversationModel

/**
 * 全局IM消息、会话相关的livedata
 */
class ImGlobalViewModel : BaseViewModel() {

    val historyMsgReceiverLivaData = UnPeekLiveData<List<WeMessageModel>>()

    val msgReceiverLivaData = UnPeekLiveData<WeMessageModel>()

    val msgSendLivaData = UnPeekLiveData<WeMessageModel>()

    /**
     * Typed Any, like imConnectStatusLiveData, so observers must check the runtime type of what
     * they receive.
     */
    val msgSendingStatusLivaData = UnPeekLiveData<Any>()

    val msgReadReceiptLivaData = UnPeekLiveData<List<String>>()

    val msgRevokedLivaData = UnPeekLiveData<WeMessageRevokeModel>()

    val imConnectStatusLiveData = UnPeekLiveData<Any>()

    val imKickedOfflineLiveData = UnPeekLiveData<Boolean>()

    val imUserSigExpiredLiveData = UnPeekLiveData<Boolean>()

    val conversationReceiverLivaData = UnPeekLiveData<List<WeConversationModel>>()

    val conversationUpdatedLivaData = UnPeekLiveData<List<WeConversationModel>>()

    val conversationDeletedLivaData = UnPeekLiveData<List<String>>()

    val conversationAllUnreadCountLivaData = UnPeekLiveData<List<Long>>()

    companion object {
        // Same application-scoped lookup as the other global view models, so all callers share one
        // instance.
        fun getInstance(): ImGlobalViewModel {
            return ViewModelProvider(BaseApp.self as ViewModelStoreOwner).get(ImGlobalViewModel::class.java)
        }
    }

}
