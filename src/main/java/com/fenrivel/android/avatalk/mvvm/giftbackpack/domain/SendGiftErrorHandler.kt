/*
 * Handles a failed gift send. For the BLIND_BOX type it first pops the blind gift request queue.
 * It then marks the request finished, raises the gold coin check on one error code, and posts a
 * failed ListModel that carries the error code and message.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.domain

import androidx.lifecycle.MutableLiveData

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.manager.BlindGiftQueueManager
import com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.v2.GiftSendModel

// 礼物发送失败处理
class SendGiftErrorHandler(
    private val giftType: String,
    private val requestCallback: MutableLiveData<Boolean>?,
    private val observerGoldCoinCheck: UnPeekLiveData<Boolean>?,
    private val listModel: UnPeekLiveData<ListModel<GiftSendModel>>?
): (NetworkException) -> Unit {
    override fun invoke(it: NetworkException) {
        if (giftType == "BLIND_BOX") {
            BlindGiftQueueManager.INSTANCE.popRequestAction()
        }
        // This is set to true on failure as well as on success, so it signals that the request
        // ended, not that it worked. setValue must run on the main thread.
        requestCallback?.value = true
        // The code is compared as text, so an errCode of 10001 matches; any other code only
        // reaches the ListModel below.
        if (it.errCode.toString() == "10001") observerGoldCoinCheck?.value = true
        this.listModel?.let { it1 ->
            val errCode = it.errCode
            val errMsg = it.errorMsg
            it1.postValue(ListModel(isSuccess = false, errorCode = errCode, showError = errMsg))
        }
        return
    }
}
