/*
 * Receives conversation events from the IM SDK and logs each one. It converts the SDK
 * conversations with WeIMManager and publishes them to LiveData fields in the global IM view
 * model, where observers pick them up. New, changed and deleted conversations each go to a
 * separate field. The two unread-count callbacks do nothing beyond the base class.
 */
package com.fenrivel.android.im_library

import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.viewmodel.ImGlobalViewModel
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListFilter
import com.tencent.imsdk.v2.V2TIMConversationListener

class ImConversationListener:V2TIMConversationListener(){
    override fun onNewConversation(conversationList: MutableList<V2TIMConversation>?) {
        super.onNewConversation(conversationList)
        LogUtils.i("imLog", "收到新会话: ${conversationList?.size ?: 0}条")
        ImGlobalViewModel.getInstance().conversationReceiverLivaData.value =  WeIMManager.buildWeConversationList(conversationList)
    }

    override fun onConversationChanged(conversationList: MutableList<V2TIMConversation>?) {
        super.onConversationChanged(conversationList)
        LogUtils.i("imLog", "有会话变更: ${conversationList?.size ?: 0}条")
        ImGlobalViewModel.getInstance().conversationUpdatedLivaData.value =  WeIMManager.buildWeConversationList(conversationList)
    }

    override fun onConversationDeleted(conversationIDList: MutableList<String>?) {
        super.onConversationDeleted(conversationIDList)
        LogUtils.i("imLog", "有会话被删除: ${conversationIDList?.size ?: 0}条")
        // Deletions are published only when the ID list is non-null and non-empty, so observers
        // never receive an empty or null deletion event.
        conversationIDList?.takeIf {
            it.isNotEmpty()
        }?.let {
            ImGlobalViewModel.getInstance().conversationDeletedLivaData.value =  it
        }
    }

    /**
     * Total unread changes are not forwarded anywhere; only the base class sees them.
     */
    override fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) {
        super.onTotalUnreadMessageCountChanged(totalUnreadCount)
    }


    override fun onUnreadMessageCountChangedByFilter(
        filter: V2TIMConversationListFilter?,
        totalUnreadCount: Long
    ) {
        super.onUnreadMessageCountChangedByFilter(filter, totalUnreadCount)
    }
}
