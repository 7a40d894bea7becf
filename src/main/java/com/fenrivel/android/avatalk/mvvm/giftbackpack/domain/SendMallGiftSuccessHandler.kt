/*
 * Handles a successful mall gift send. It marks the request finished, copies gold_coin and
 * received_diamond from the response into the stored user profile, writes the requested giftNum
 * onto the model and posts a successful, refreshing ListModel. Unlike SendGiftSuccessHandler, it
 * does not touch the blind gift queue.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.domain

import androidx.lifecycle.MutableLiveData

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.v2.GiftSendModel
import com.fenrivel.android.avatalk.user.UserInfoManager

// 商城礼物发送成功处理
class SendMallGiftSuccessHandler(
    private val requestCallback: MutableLiveData<Boolean>?,
    private val giftNum: Int,
    private val listModel: UnPeekLiveData<ListModel<GiftSendModel>>?
) : (GiftSendModel?) -> Unit {
    override fun invoke(giftSendModel: GiftSendModel?) {
        requestCallback?.value = true
        val userBean = UserInfoManager.getInstance().userInfo
        // With a null response the balance becomes 0 and received_diamond stays unchanged.
        userBean.gold_coin = giftSendModel?.gold_coin ?: 0
        giftSendModel?.received_diamond?.let { userBean.received_diamond = it }
        UserInfoManager.getInstance().putProfile(userBean)
        giftSendModel?.giftNum = this@SendMallGiftSuccessHandler.giftNum
        listModel?.postValue(
            ListModel(isRefresh = true, isSuccess = true, response = giftSendModel)
        )
        return
    }
}
