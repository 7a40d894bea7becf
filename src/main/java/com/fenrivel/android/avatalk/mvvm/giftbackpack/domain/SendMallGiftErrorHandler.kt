/*
 * Follows the same failure path as SendGiftErrorHandler but has no blind gift queue step. It marks
 * the request finished, flags the gold coin check when the code is 10001, and posts a failed
 * ListModel with the code and message.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.domain

import androidx.lifecycle.MutableLiveData

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.v2.GiftSendModel

/**
 * 商城礼物发送失败处理
 * 主要处理网络异常和错误码处理
 */
class SendMallGiftErrorHandler(
    private val requestCallback: MutableLiveData<Boolean>?,
    private val observerGoldCoinCheck: UnPeekLiveData<Boolean>?,
    private val listModel: UnPeekLiveData<ListModel<GiftSendModel>>?
) : (NetworkException) -> Unit {
    override fun invoke(it: NetworkException) {
        // True here means the request ended, since SendMallGiftSuccessHandler sets the same value.
        requestCallback?.value = true
        
        // 错误码 10001 时通知金币检查
        if (it.errCode.toString() == "10001") {
            observerGoldCoinCheck?.value = true
        }
        
        this.listModel?.let { it1 ->
            val errCode = it.errCode
            val errMsg = it.errorMsg
            it1.postValue(ListModel(isSuccess = false, errorCode = errCode, showError = errMsg))
        }
        return
    }
}
