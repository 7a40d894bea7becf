/*
 * Issues the backpack requests, which load the knapsack list and send gifts, and turns their
 * responses into LiveData values. Results arrive in onRequestSuccess, which picks a branch by URL
 * suffix and posts only when the parsed response and its data are non-null.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.model.GiftModel
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.model.SendGiftModel
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.model.config.GiftConfig
import java.util.Date

class BackpackViewModel : AvatalkBaseViewModel() {

    val observerUserInfo: MutableLiveData<UserInfo> = MutableLiveData()

    val observerBagGift: MutableLiveData<GiftConfig> = MutableLiveData()

    val observerGiftModel: MutableLiveData<GiftModel> = MutableLiveData()
    val observerSendGiftModel: MutableLiveData<SendGiftModel> = MutableLiveData()

    //获取背包礼物
    fun getBagGift() {
        sendRequest("gift/v1/knapsack", null)
    }

    fun sendGift(
        receiverUids: List<String?> = ArrayList(), selectGiftModel: GiftModel?, giftNum: Int, fromScene: String?,
        partyId: String?
    ) {

        // Every send is tagged with from_source KNAPSACK; uids go as one JSON string and send_time
        // in epoch milliseconds.
        val map = HashMap<String?, Any?>()
        map["from_source"] = "KNAPSACK"
        map["num"] = giftNum
        map["uids"] = JsonUtils.toJson(receiverUids)
        map["send_time"] = Date().time
        // gift_id is sent only when a model is selected, as an empty string when its id is null;
        // from_scene and party_id are left out when null.
        selectGiftModel?.let {
            map["gift_id"] = (it.giftId ?: "")
        }
        if (null != fromScene) {
            map["from_scene"] = fromScene
        }
        if (null != partyId) {
            map["party_id"] = partyId
        }
        sendRequest("v1/gift/give", map)

        // Set after issuing the request: the flag goes false and countDownTime restarts at 5
        // before handlerPostDelayed is called.
        _requestCallback.value = false
        countDownTime = 5
        handlerPostDelayed()
    }


    override fun onRequestSuccess(url: String?, result: String?, cacheData: Boolean?, vararg extra: Any?) {
        super.onRequestSuccess(url, result, cacheData, *extra)
        val gson = Gson()
        url?.let {
            when {

                // Suffix matching also accepts any longer path ending in v1/userinfo.
                it.endsWith("v1/userinfo") -> {
                    val responseModel = JsonUtils.fromResultJson<UserInfo>(result, UserInfo::class.java)
                    if (null != responseModel && null != responseModel.data) {
                        observerUserInfo.value = responseModel.data
                    }
                }

                it.endsWith("gift/v1/knapsack") -> {
                    val responseModel = JsonUtils.fromResultJson<GiftConfig>(result, GiftConfig::class.java)
                    if (null != responseModel && null != responseModel.data) {
                        observerBagGift.value = responseModel.data
                    }
                }

                // A give response feeds two observers: the updated backpack gift first, then the
                // whole send result.
                it.endsWith("v1/gift/give") -> {
                    val model = JsonUtils.fromResultJson<SendGiftModel>(result, SendGiftModel::class.java)
                    if (null != model && null != model.data) {
                        val knapsack_gift = model.data?.knapsack_gift
                        observerGiftModel.value = model.data?.knapsack_gift
                        observerSendGiftModel.value = model?.data

                    }
                }
            }
        }
    }


}
