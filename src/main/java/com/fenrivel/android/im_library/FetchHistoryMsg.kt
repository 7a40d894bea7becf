/*
 * Requests one page of one-to-one history with targetUid and returns without a value; the passed
 * continuation is resumed later by FetchHistoryMsgCallback.
 */
package com.fenrivel.android.im_library

import com.fenrivel.android.model_library.model.im.WeMessageModel
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

suspend fun fetchHistoryMsg(
    msgId: String?,
    targetUid: String,
    originMsg: Ref.ObjectRef<V2TIMMessage>,
    ctx: CancellableContinuation<List<WeMessageModel>?>
) {
    // Page backwards from the given message, if it can be found
    msgId?.let {
        // The found message becomes the anchor in the caller's shared reference; a null msgId or a
        // null lookup keeps whatever anchor the caller already stored.
        WeIMManager.MsgManager.queryMsgById(listOf(it))?.apply {
            originMsg.element = first()
        }
    }
    V2TIMManager.getMessageManager().getC2CHistoryMessageList(
        targetUid,
        WeIMManager.MsgManager.pageSize,
        originMsg.element,
        FetchHistoryMsgCallback(ctx)
    )
}
