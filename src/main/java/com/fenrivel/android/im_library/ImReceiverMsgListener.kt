/*
 * Handles three kinds of incoming-message events from the IM SDK: new messages, C2C read receipts
 * and revocations. Each handler logs the event and passes a converted form to the optional message
 * listener held by WeIMManager.InitManager. It then sets the matching LiveData in the global IM
 * view model. New messages are also handed, unconverted, to TIMMessageHelper.
 */
package com.fenrivel.android.im_library

import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.viewmodel.ImGlobalViewModel
import com.fenrivel.android.im_library.utils.TIMMessageHelper
import com.fenrivel.android.model_library.model.im.WeMessageRevokeModel
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageReceipt
import com.tencent.imsdk.v2.V2TIMUserFullInfo

class ImReceiverMsgListener : V2TIMAdvancedMsgListener() {
    override fun onRecvNewMessage(msg: V2TIMMessage?) {
        super.onRecvNewMessage(msg)
        LogUtils.i("imLog", "收到新消息:${msg?.sender} / msgId:${msg?.msgID}/ msg：${msg?.customElem}, ------------- ${msg?.cloudCustomData}")

        val weMsg = WeIMManager.buildWeMsgBoj(msg)

        // When no listener is registered, forwarding is skipped, but the LiveData update below
        // still runs.
        WeIMManager.InitManager.imMessageListener?.onRecvNewMessage(weMsg)
        ImGlobalViewModel.getInstance().msgReceiverLivaData.value = weMsg

        TIMMessageHelper.onUserInfoMessage(msg)
        TIMMessageHelper.onUploadLog(msg)
    }


    /**
     * 收到了C2C消息已读回执
     * C2C单聊消息：用于告知当前用户的消息已被对端用户阅读
     * @param receiptList 收到的已读回执
     */
    override fun onRecvC2CReadReceipt(receiptList: List<V2TIMMessageReceipt>?) {
        super.onRecvC2CReadReceipt(receiptList)
        LogUtils.i("imLog", "消息已读通知")
        // Only the message IDs are kept. A null receipt list gives a null list to both the
        // listener and the LiveData.
        val list = receiptList?.map { receipt ->
            receipt.msgID
        }
        WeIMManager.InitManager.imMessageListener?.onRecvC2CReadReceipt(list)
        ImGlobalViewModel.getInstance().msgReadReceiptLivaData.value = list
    }

    /**
     * 收到消息撤回通知
     * @param msgID 消息 ID
     * @param operateUser 消息操作者
     * @param reason      操作原因，比如撤回原因等，
     */
    override fun onRecvMessageRevoked(
        msgID: String,
        operateUser: V2TIMUserFullInfo?,
        reason: String?
    ) {
        super.onRecvMessageRevoked(msgID, operateUser, reason)
        LogUtils.i("imLog", "${msgID}消息被撤回")
        WeIMManager.InitManager.imMessageListener?.onRecvMessageRevoked(msgID, operateUser?.userID)


       // The revoke model carries the message ID and the operator's user ID, which is null when no
       // operator info arrived. Its isRevoke is set to true.
       ImGlobalViewModel.getInstance().msgRevokedLivaData.value =  WeMessageRevokeModel().also {
           it.msgId = msgID
           it.operateUserId = operateUser?.userID
           it.isRevoke = true
       }
    }
}
