/*
 * Handles a successful gift send by updating the stored user profile from the response and posting
 * a successful, refreshing ListModel. For BLIND_BOX gifts it first pops the request queue and,
 * when a model came back, pushes it as a send action. giftNum is written onto the model before the
 * model is posted.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.domain

import androidx.lifecycle.MutableLiveData

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.manager.BlindGiftQueueManager
import com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.v2.GiftSendModel
import com.fenrivel.android.avatalk.user.UserInfoManager

// 礼物发送成功处理
class SendGiftSuccessHandler(
    private val giftType: String,
    private val requestCallback: MutableLiveData<Boolean>?,
    private val giftNum: Int,
    private val listModel: UnPeekLiveData<ListModel<GiftSendModel>>?
): (GiftSendModel?) -> Unit {
    override fun invoke(giftSendModel: GiftSendModel?) {
        if (giftType == "BLIND_BOX") {
            BlindGiftQueueManager.INSTANCE.popRequestAction()
            giftSendModel?.let {
                BlindGiftQueueManager.INSTANCE.pushSendAction(it)
            }
        }
        // This uses setValue, so it must run on the main thread; the ListModel below uses
        // postValue and may be delivered later.
        requestCallback?.value = true
        val userBean = UserInfoManager.getInstance().userInfo
        // A null response or a null gold_coin sets the balance to 0, while received_diamond below
        // keeps its old value when it is absent.
        userBean.gold_coin = giftSendModel?.gold_coin ?: 0
        giftSendModel?.received_diamond?.let { userBean.received_diamond = it }
        UserInfoManager.getInstance().putProfile(userBean)
        giftSendModel?.giftNum = this@SendGiftSuccessHandler.giftNum
        listModel?.postValue(
            ListModel(isRefresh = true, isSuccess = true, response = giftSendModel)
        )
        return
    }
}
