/*
 * Callback contract for new incoming messages, message revocations by ID, and one-to-one read
 * receipts, whose ID list may be null.
 */
package com.fenrivel.android.im_library.impl

import com.fenrivel.android.model_library.model.im.WeMessageModel

interface ImMessageListener {
    fun onRecvNewMessage(msg: WeMessageModel)

    fun onRecvMessageRevoked(msgID: String, operateUserId: String?)

    fun onRecvC2CReadReceipt(receiptMsgIdList: List<String>?)
}
