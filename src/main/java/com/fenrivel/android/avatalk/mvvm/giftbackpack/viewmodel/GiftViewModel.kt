/*
 * Holds the gift panel's state and turns a user's gift choice into the matching repository
 * request, with each result delivered through its own UnPeekLiveData. A screen first sets
 * checkGiftModel, receiverUid and currentGiftTabId, then calls sendGifts. sendGifts picks one of
 * three private senders by tab id, and each sender checks locally before it calls the repository.
 * The gold senders compare the cost with the cached user's gold_coin, and the backpack sender
 * compares the count with the stock the gift reports. A failed check is published on
 * observerGoldCoinCheck or giftNumCheck and no request is made. The list-loading methods only
 * forward to the repository with the LiveData that should receive the result.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.model.gift.GiftListModel
import com.fenrivel.android.avatalk.model.party.ChatRoomMember
import com.fenrivel.android.avatalk.mvvm.giftbackpack.domain.GiftRepository
import com.fenrivel.android.avatalk.mvvm.giftbackpack.listener.IGiftModel
import com.fenrivel.android.avatalk.mvvm.giftbackpack.model.GiftBackPackMainModel
import com.fenrivel.android.avatalk.mvvm.giftbackpack.model.GiftData
import com.fenrivel.android.avatalk.mvvm.giftbackpack.model.GiveGift
import com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.v2.GiftSendModel
import com.fenrivel.android.avatalk.mvvm.mall.model.GiftMallListModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.StringUtils

/**
 * The repository is passed in through ViewModeFactory below, so this ViewModel has no no-argument
 * constructor.
 */
class GiftViewModel(private val repository: GiftRepository) : AvatalkBaseViewModel() {
    val observerUserInfo: UnPeekLiveData<ListModel<UserInfo>> = UnPeekLiveData()
    val observerSendGiftModel: UnPeekLiveData<ListModel<GiftSendModel>> = UnPeekLiveData()
    /**
     * Set to true whenever a local balance check finds too few gold coins. The repository calls
     * receive it as well.
     */
    val observerGoldCoinCheck: UnPeekLiveData<Boolean> = UnPeekLiveData()
    /**
     * Only sendGiftBag writes this, posting false when the chosen count is larger than the
     * backpack stock.
     */
    val giftNumCheck: UnPeekLiveData<Boolean> = UnPeekLiveData()
    val sendBlindGiftLivedata: UnPeekLiveData<ListModel<GiveGift>> = UnPeekLiveData()
    val getGiftLivedata: UnPeekLiveData<ListModel<GiftData>> = UnPeekLiveData()
    val getBlindBoxLivedata: UnPeekLiveData<ListModel<GiftData>> = UnPeekLiveData()//盲盒礼物列表
    val getGiftBackPackLiveData: UnPeekLiveData<ListModel<GiftBackPackMainModel>> = UnPeekLiveData()//礼物背包
    /**
     * Loaded by the same request as getGiftBackPackLiveData, but kept separate so that a dialog
     * and another screen do not receive each other's results.
     */
    val getGiftBackPackLiveDataFromDialog: UnPeekLiveData<ListModel<GiftBackPackMainModel>> = UnPeekLiveData()
    val getGiftMallLiveData: UnPeekLiveData<ListModel<GiftMallListModel>> = UnPeekLiveData()

    /**
     * This is the gift sendGifts sends. While it is null, sendGifts does nothing after the
     * receiver check.
     */
    var checkGiftModel: IGiftModel? = null
    var giftSelectNum = 1
    var receiverUserInfo: List<ChatRoomMember>? = null
    /**
     * These are the receiver ids that sendGifts sends to. When the list is null or empty,
     * sendGifts shows a toast and stops.
     */
    var receiverUid: List<String>? = null
    /**
     * Chooses the branch in sendGifts. The default 0 falls into the else branch and sends as
     * FAST_OPERATOR.
     */
    var currentGiftTabId: Int=0
    fun getUserInfo(gustUid: String = "",readCacheData: Boolean = true){
        repository.getUserInfo(gustUid,this, observerUserInfo,readCacheData,false)
    }
    /**
     *  gift_type 用于标记礼物类型： NORMAL,PRIVILEGE,BLIND_BOX,GIFT_BAG,GIFT_MALL,FAST_OPERATOR
     * 普通礼物：NORMAL
     * 特权礼物：PRIVILEGE
     * 盲盒礼物：BLIND_BOX
     * 礼物背包：GIFT_BAG
     * 礼物商店：GIFT_MALL
     * 快捷操作：FAST_OPERATOR
     */
    private fun sendGift(receiverUids: List<String>? = ArrayList(),selectGiftModel: IGiftModel?, giftNum: Int, fromScene: String?, partyId: String?, gift_type: String = "NORMAL") {
        // The balance check runs only when both the cached user and the gift exist. If either is
        // null, the request is still sent without a check.
        val userInfo = UserInfoManager.getInstance().userInfo
        if (null != userInfo && null != selectGiftModel) {
            // The cost is price times count times receivers. For example, price "10", 3 gifts and
            // 2 receivers need 60 coins. A null receiver list counts as 0, so the cost becomes 0.
            val needGold = StringUtils.toDouble(selectGiftModel.getGiftPrice()) * giftNum * (receiverUids?.size ?: 0)
            if (needGold > userInfo.gold_coin) {
                observerGoldCoinCheck.value = true
                return
            }
        }
        repository.sendGift(receiverUids, selectGiftModel, giftNum, fromScene, partyId,gift_type,this, observerSendGiftModel, false,observerGoldCoinCheck,_requestCallback)
        // After the request is issued, _requestCallback is reset to false and the base class
        // countdown is started from 5.
        _requestCallback.value=false
        countDownTime = 5
        handlerPostDelayed()
    }

    /**
     * 送礼物背包礼物
     *
     */
    private fun sendGiftBag(receiverUids: List<String>? = ArrayList(),selectGiftModel: IGiftModel?, giftNum: Int, fromScene: String?, partyId: String?, gift_type: String = "NORMAL") {
        // The check compares against the stock the gift reports. A null gift counts as 0, so any
        // positive count fails. No gold check is made here.
        if (giftNum > (selectGiftModel?.getGiftNum() ?: 0)){
            // postValue is used here, where the gold checks use value, so observers see the result
            // on a later main-thread pass.
            giftNumCheck.postValue(false)
            return
        }
        repository.sendGift(receiverUids, selectGiftModel, giftNum, fromScene, partyId,gift_type,this, observerSendGiftModel, false,observerGoldCoinCheck,_requestCallback)
        _requestCallback.value=false
        countDownTime = 5
        handlerPostDelayed()
    }
    /**
     * 检测送出盲盒礼物所需金币
     *
     */
    fun sendBlindGift(party_id: String,
                      gift_id: String,
                      uids: List<String>,
                      from_source: String? = "GIFT",
                      num: Int = 1,
                      isShowDialog: Boolean = false,
                      from_scene: String,
                      price:String?) {
        //检测金币是否足够，够才送
        val userInfo = UserInfoManager.getInstance().userInfo
        if (userInfo!=null&&!price.isNullOrEmpty()&&price.isNotEmpty()){
            // Unlike sendGift, the cost here is not multiplied by the number of receivers. For
            // example, price "5" with num 4 gives 20.0 whatever the size of uids.
            val sum=price.toDouble()*num
            LogUtils.d("sendBlindGift needGold:$sum balance:${userInfo.gold_coin}")
            if (sum > userInfo.gold_coin) {
                observerGoldCoinCheck.value = true
                return
            }
        }
        LogUtils.d("sendBlindGift uids:$uids")
    }
    /**
     * 商场送礼
     *
     */
    private fun sendMallGift(receiverUids: List<String>? = ArrayList(),selectGiftModel: IGiftModel?, giftNum: Int, fromScene: String?, partyId: String?, gift_type: String = "NORMAL") {
        //检测金币是否足够，够才送
        val userInfo = UserInfoManager.getInstance().userInfo
        if (userInfo!=null&&selectGiftModel!=null){
            // Uses the goods' discount_price times the count, with no factor for the receivers. If
            // the goods info or the discount price is missing, sum is null and the check is
            // skipped.
            val sum=selectGiftModel.getGoodsInfo()?.discount_price?.times(giftNum)
            if (sum!=null&&sum > userInfo.gold_coin) {
                observerGoldCoinCheck.value = true
                return
            }
        }
        // Mall gifts go through repository.sendMallGift, while every other tab uses
        // repository.sendGift.
        repository.sendMallGift(receiverUids, selectGiftModel, giftNum, fromScene, partyId,gift_type,this, observerSendGiftModel, false,observerGoldCoinCheck,_requestCallback)
        _requestCallback.value=false
        countDownTime = 5
        handlerPostDelayed()
    }
    /**
     * 获取盲盒礼物列表
     *
     */
    fun getBlindGiftList(isShowDialog: Boolean = true) {
        repository.getBlindGiftList(this, getBlindBoxLivedata, isShowDialog)
    }

    /**
     * 获取特权礼物列表
     *
     */
    fun getPrivilegeGiftList(isShowDialog: Boolean = true) {
        repository.getPrivilegeGiftList(this, getGiftLivedata, isShowDialog)
    }

    /**
     * 获取周礼物榜单
     *
     */
    fun getWeekStarRanking(isShowDialog: Boolean = false) {
        repository.getWeekStarRanking(isShowDialog, this)
    }

    /**
     * 连击礼物结束上报
     *
     */
    fun delCombo(gift_id: String, isShowDialog: Boolean = false) {
        repository.delCombo(gift_id, this, isShowDialog)
    }

    /**
     * 获取背包列表
     */

    fun getGiftBackPackList() {
        repository.getGiftBackPackList(this, getGiftBackPackLiveData)
    }
    fun getGiftBackPackListFromDialog() {
        repository.getGiftBackPackList(this, getGiftBackPackLiveDataFromDialog)
    }

    /**
     * 获取礼物商店列表
     */

    fun getGiftMallList() {
        repository.getGiftMallList(this, getGiftMallLiveData)
    }


    val giftAllLiveData  =  UnPeekLiveData<ListModel<GiftListModel>>()
    /**
     * 获取全量礼物列表数据
     */
    fun getGiftAll() {
        repository.getGiftAll(this, giftAllLiveData, false)
    }
    var lastGiftId:String ? = null


    class ViewModeFactory(private val repository: GiftRepository) :
            ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Every requested class gets a GiftViewModel built around the shared repository. The
        // unchecked cast is only right when modelClass is GiftViewModel.
        return GiftViewModel(repository) as T
    }
}

    fun sendGifts(partyId: String?,sendGiftNum:Int){
        // This value is passed as the fromScene argument, not as the gift type. It is CHAT when
        // there is no party id and HALL inside a party.
        val gift_type = if (partyId.isNullOrEmpty()) {
            "CHAT"
        } else {
            "HALL"
        }
        if(receiverUid.isNullOrEmpty()) {
            ToastUtil.showToast(ResourcesUtils.getStr(R.string.tips_select_member))
            return
        }
        checkGiftModel?.let {
            // 按当前礼物标签页决定送礼类型
            when(currentGiftTabId){
                1->{
                    sendGift(receiverUid,it,sendGiftNum, gift_type, partyId,"NORMAL")
                }
                2->{
                    sendGift(receiverUid,it,sendGiftNum, gift_type, partyId,"PRIVILEGE")
                }
                10->{
                    sendGift(receiverUid,it,sendGiftNum, gift_type, partyId,"BLIND_BOX")
                }
                11->{
                    sendMallGift(receiverUid,it,sendGiftNum, gift_type, partyId,"GIFT_MALL")
                }
                13->{
                    sendGiftBag(receiverUid,it,sendGiftNum, gift_type, partyId,"GIFT_BAG")
                }
                else->{
                    sendGift(receiverUid,it,sendGiftNum, gift_type, partyId,"FAST_OPERATOR")
                }
            }
        }
    }

}
