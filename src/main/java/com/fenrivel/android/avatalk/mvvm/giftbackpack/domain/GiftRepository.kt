/*
 * Builds the gift network calls for view models and routes each result into LiveData. Every public
 * method fills a HashMap of request parameters. It then hands the base class's request function a
 * GiftInterface call, plus a success lambda and an error lambda made by the companion's factories.
 * The factories wrap the outcome in a ListModel and post it to the caller's UnPeekLiveData: a null
 * message and code 0 on success, or the exception's message and errCode on failure. Gift sends can
 * also report through a Boolean callback, and error code 2022 goes to the gold-coin observer
 * instead of the list.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.domain

import androidx.lifecycle.MutableLiveData
import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.BaseVMRepository
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.Cache
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.manager.BlindGiftQueueManager
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.model.gift.GiftListModel
import com.fenrivel.android.avatalk.mvvm.giftbackpack.data.GiftInterface
import com.fenrivel.android.avatalk.mvvm.giftbackpack.listener.IGiftModel
import com.fenrivel.android.avatalk.mvvm.giftbackpack.model.GiftBackPackMainModel
import com.fenrivel.android.avatalk.mvvm.giftbackpack.model.GiftData
import com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.v2.GiftSendModel
import com.fenrivel.android.avatalk.mvvm.mall.model.GiftMallListModel
import com.fenrivel.android.avatalk.mvvm.mall.tmpuserinfo.TmpUserInfoUtils
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.gift.GiftManager
import java.util.Date
import java.util.HashMap
import java.util.UUID

/**
 * Holds no instance state of its own. Every method builds a fresh parameter map, so separate calls
 * share only the LiveData objects their callers pass in.
 */
class GiftRepository : BaseVMRepository() {


    /**
     * Factories that close over the caller's LiveData and return the lambdas handed to request.
     * The Request factories return suspend blocks that look up the GiftInterface service from
     * RetrofitClient with the first flag false and BaseApp.baseUrl. That lookup happens when the
     * block runs, not when it is built.
     */
    companion object {
        /**
         * on success action.
         */
        private fun sendGiftOnSuccess(
            gift_type: String?,
            _requestCallback: MutableLiveData<Boolean>?,
            listModel: UnPeekLiveData<ListModel<GiftSendModel>>?
        ): (GiftSendModel?) -> Unit = { data: GiftSendModel? ->
            if (gift_type == "BLIND_BOX") {
                // Blind-box sends report only through the Boolean callback. listModel gets
                // nothing, so its observers see no result for these gifts.
                _requestCallback?.postValue(true)
            } else {
                // Success shape shared by most factories here: first flag false, null message,
                // code 0, and the response in the ninth argument.
                listModel?.postValue(
                    ListModel(
                        false,
                        null,
                        0,
                        true,
                        false, false, null, true, data, false, null, null, false
                    )
                )
            }
        }

        /**
         * on fail action.
         */
        private fun sendGiftOnError(
            gift_type: String?,
            _requestCallback: MutableLiveData<Boolean>?,
            observerGoldCoinCheck: UnPeekLiveData<Boolean>?,
            listModel: UnPeekLiveData<ListModel<GiftSendModel>>?
        ): (NetworkException) -> Unit = { e: NetworkException ->
            if (gift_type == "BLIND_BOX") {
                // Blind-box failures post false whatever the error code, so code 2022 never
                // reaches observerGoldCoinCheck for them.
                _requestCallback?.postValue(false)
            } else {
                // Example: a normal gift failing with errCode 2022 posts false to
                // observerGoldCoinCheck and leaves listModel untouched. Any other code, say 500,
                // posts an error ListModel instead.
                if (e.errCode == 2022) {
                    observerGoldCoinCheck?.postValue(false)
                } else {
                    // Error shape shared by every error factory: first flag true, the exception's
                    // message and errCode, and null data.
                    listModel?.postValue(
                        ListModel(
                            true,
                            e.message,
                            e.errCode,
                            true,
                            false, false, null, true, null, false, null, null, false
                        )
                    )
                }
            }
        }

        /**
         * Gift send request.
         * @param params request params
         */
        private fun sendGiftRequest(
            params: HashMap<String, Any>
        ) = suspend {
            (RetrofitClient.getInStance(false, GiftInterface::class.java, BaseApp.baseUrl).service as GiftInterface).sendGift(params)
        }

        /**
         * on success action.
         */
        private fun getBlindGiftListOnSuccess(listModel: UnPeekLiveData<ListModel<GiftData>>?): (GiftData?) -> Unit =
            { data: GiftData? ->
                listModel?.postValue(
                    ListModel(
                        false,
                        null,
                        0,
                        true,
                        false, false, null, true, data, false, null, null, false
                    )
                )
            }

        /**
         * on fail action.
         */
        private fun getBlindGiftListOnError(listModel: UnPeekLiveData<ListModel<GiftData>>?): (NetworkException) -> Unit =
            { e: NetworkException ->
                listModel?.postValue(
                    ListModel(
                        true,
                        e.message,
                        e.errCode,
                        true,
                        false, false, null, true, null, false, null, null, false
                    )
                )
            }

        /**
         * Blind gift list request.
         * @param params request params
         */
        private fun getBlindGiftListRequest(
            params: HashMap<String, Any>
        ) = suspend {
            (RetrofitClient.getInStance(false, GiftInterface::class.java, BaseApp.baseUrl).service as GiftInterface).getBlindGiftList(params)
        }

        /**
         * on success action.
         */
        private fun getPrivilegeGiftListOnSuccess(listModel: UnPeekLiveData<ListModel<GiftData>>?): (GiftData?) -> Unit =
            { data: GiftData? ->
                listModel?.postValue(
                    ListModel(
                        false,
                        null,
                        0,
                        true,
                        false, false,  null,  true ,data, false, null, null, false
                    )
                )
            }

        /**
         * Posts the same error shape as the other list factories, typed for privilege-gift lists.
         * A null listModel turns both this lambda and its success counterpart into no-ops.
         */
        private fun getPrivilegeGiftListOnError(listModel: UnPeekLiveData<ListModel<GiftData>>?): (NetworkException) -> Unit =
            { e: NetworkException ->
                listModel?.postValue(
                    ListModel(
                        true,
                        e.message,
                        e.errCode,
                        true,
                        false, false, null, true, null, false, null, null, false
                    )
                )
            }

        /**
         * Privilege gift list request.
         * @param params request params
         */
        private fun getPrivilegeGiftListRequest(
            params: HashMap<String, Any>
        ) = suspend {
            (RetrofitClient.getInStance(false, GiftInterface::class.java, BaseApp.baseUrl).service as GiftInterface).getPrivilegeGiftList(params)
        }

        /**
         * on success action.
         */
        private fun getGiftAllOnSuccess(listModel: UnPeekLiveData<ListModel<GiftListModel>>): (GiftListModel?) -> Unit =
            { data: GiftListModel? ->
                listModel.postValue(
                    ListModel(
                        false,
                        null,
                        0,
                        true,
                        false, false, null, true, data, false, null, null, false
                    )
                )
            }

        /**
         * on fail action.
         */
        private fun getGiftAllOnError(listModel: UnPeekLiveData<ListModel<GiftListModel>>): (NetworkException) -> Unit =
            { e: NetworkException ->
                listModel.postValue(
                    ListModel(
                        true,
                        e.message,
                        e.errCode,
                        true,
                        false, false, null, true, null, false, null, null, false
                    )
                )
            }

        /**
         * All gifts request.
         * @param params request params
         */
        private fun getGiftAllRequest(
            params: HashMap<String, List<Map<String, Any?>>>
        ) = suspend {
            (RetrofitClient.getInStance(false, GiftInterface::class.java, BaseApp.baseUrl).service as GiftInterface).giftALL(params)
        }

        /**
         * on success action.
         */
        private fun getWeekStarRankingOnSuccess(listModel: UnPeekLiveData<ListModel<Any>>?): (Any?) -> Unit =
            { data: Any? ->
                listModel?.postValue(
                    ListModel(
                        false,
                        null,
                        0,
                        true,
                        false, false, null, true, data, false, null, null, false
                    )
                )
            }

        /**
         * on fail action.
         */
        private fun getWeekStarRankingOnError(listModel: UnPeekLiveData<ListModel<Any>>?): (NetworkException) -> Unit =
            { e: NetworkException ->
                listModel?.postValue(
                    ListModel(
                        true,
                        e.message,
                        e.errCode,
                        true,
                        false, false, null, true, null, false, null, null, false
                    )
                )
            }

        /**
         * Week star ranking request.
         * @param params request params
         */
        private fun getWeekStarRankingRequest(
            params: HashMap<String, Any>
        ) = suspend {
            (RetrofitClient.getInStance(false, GiftInterface::class.java, BaseApp.baseUrl).service as GiftInterface).getWeekStarRanking(params)
        }

        /**
         * on success action.
         */
        private fun getUserInfoCallback(
            readCacheData: Boolean,
            listModel: UnPeekLiveData<ListModel<UserInfo>>?
        ) = { userInfo: UserInfo? ->
            // keep the cached user info shown when the fresh request returns nothing
            if (userInfo != null || !readCacheData) {
                // With readCacheData false, a null fetch result is still posted, as a ListModel
                // whose data is null.
                listModel?.postValue(
                    ListModel(
                        false,
                        null,
                        0,
                        true,
                        false, false, null, true, userInfo, false, null, null, false
                    )
                )
            }
        }

        /**
         * on success action.
         */
        private fun getGiftBackPackListOnSuccess(listModel: UnPeekLiveData<ListModel<GiftBackPackMainModel>>): (GiftBackPackMainModel?) -> Unit =
            { data: GiftBackPackMainModel? ->
                listModel.postValue(
                    ListModel(
                        false,
                        null,
                        0,
                        true,
                        false, false, null, true, data, false, null, null, false
                    )
                )
            }

        /**
         * on fail action.
         */
        private fun getGiftBackPackListOnError(listModel: UnPeekLiveData<ListModel<GiftBackPackMainModel>>): (NetworkException) -> Unit =
            { e: NetworkException ->
                listModel.postValue(
                    ListModel(
                        true,
                        e.message,
                        e.errCode,
                        true,
                        false, false, null, true, null, false, null, null, false
                    )
                )
            }

        /**
         * Gift backpack list request.
         * @param params request params
         */
        private fun getGiftBackPackListRequest(
            params: HashMap<String, Any>
        ) = suspend {
            (RetrofitClient.getInStance(false, GiftInterface::class.java, BaseApp.baseUrl).service as GiftInterface).getGiftBackPackList(params)
        }

        /**
         * on success action.
         */
        private fun getGiftMallListOnSuccess(listModel: UnPeekLiveData<ListModel<GiftMallListModel>>): (GiftMallListModel?) -> Unit =
            { data: GiftMallListModel? ->
                listModel.postValue(
                    ListModel(
                        isSuccess = true,
                        response = data,
                        showEnd = true
                    )
                )
            }

        /**
         * on fail action.
         */
        private fun getGiftMallListOnError(listModel: UnPeekLiveData<ListModel<GiftMallListModel>>): (NetworkException) -> Unit =
            { e: NetworkException ->
                listModel.postValue(
                    ListModel(
                        true,
                        e.message,
                        e.errCode,
                        true,
                        false, false, null, true, null, false, null, null, false
                    )
                )
            }

        /**
         * Gift mall list request.
         * @param params request params
         */
        private fun getGiftMallListRequest(
            params: HashMap<String, Any>
        ) = suspend {
            (RetrofitClient.getInStance(false, GiftInterface::class.java, BaseApp.baseUrl).service as GiftInterface).getGiftMallList(params)
        }

        /**
         * on success action.
         */
        private fun sendMallGiftOnSuccess(
            _requestCallback: MutableLiveData<Boolean>?,
            listModel: UnPeekLiveData<ListModel<GiftSendModel>>?
        ): (GiftSendModel?) -> Unit = { data: GiftSendModel? ->
            _requestCallback?.postValue(true)
            listModel?.postValue(
                ListModel(
                    false,
                    null,
                    0,
                    true,
                    false, false, null, true, data, false, null, null, false
                )
            )
        }

        /**
         * on fail action.
         */
        private fun sendMallGiftOnError(
            _requestCallback: MutableLiveData<Boolean>?,
            observerGoldCoinCheck: UnPeekLiveData<Boolean>?,
            listModel: UnPeekLiveData<ListModel<GiftSendModel>>?
        ): (NetworkException) -> Unit = { e: NetworkException ->
            _requestCallback?.postValue(false)
            if (e.errCode == 2022) {
                // Unlike sendGiftOnError, the Boolean callback has already received false at this
                // point. A 2022 failure therefore signals both the callback and
                // observerGoldCoinCheck.
                observerGoldCoinCheck?.postValue(false)
            } else {
                listModel?.postValue(
                    ListModel(
                        true,
                        e.message,
                        e.errCode,
                        true,
                        false, false, null, true, null, false, null, null, false
                    )
                )
            }
        }

        /**
         * Mall gift send request.
         * @param params request params
         */
        private fun sendMallGiftRequest(
            params: HashMap<String, Any>
        ) = suspend {
            (RetrofitClient.getInStance(false, GiftInterface::class.java, BaseApp.baseUrl).service as GiftInterface).sendMallGift(params)
        }
    }

    /**
     * Sends a normal, privilege or blind-box gift. gift_type decides, through the companion's send
     * factories, whether results reach listModel, _requestCallback or observerGoldCoinCheck.
     * gift_type defaults to NORMAL, but an explicit null is sent as an empty string.
     */
    fun sendGift(
        receiverUids: List<String>? = ArrayList(),
        selectGiftModel: IGiftModel?,
        giftNum: Int,
        fromScene: String?,
        partyId: String?,
        gift_type: String? = "NORMAL",
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<GiftSendModel>>?,
        isShowDialog: Boolean = true,
        observerGoldCoinCheck: UnPeekLiveData<Boolean>? = null,
        _requestCallback: MutableLiveData<Boolean>? = null
    ) {
        // Blind-box sends register a freshly generated UUID with BlindGiftQueueManager before the
        // request is issued. Each call therefore adds a new entry, even when the same gift is sent
        // twice.
        if (gift_type == "BLIND_BOX") {
            val requestId = UUID.randomUUID().toString()
            BlindGiftQueueManager.INSTANCE.pushRequestAction(requestId)
        }
        val map: HashMap<String, Any> = HashMap()
        LogUtils.i("jdoe_send_gif", "普通礼物+特权礼物->场景：$fromScene")
        map["from_source"] = "GIFT"
        // Receivers are serialised to a JSON string here, whereas sendMallGift sends the list
        // itself.
        map["uids"] = JsonUtils.toJson(receiverUids)
        map["num"] = giftNum
        // Example: fromScene HALL with partyId 42 yields hall_id 42 and from_scene CHATROOM.
        // fromScene ROOM yields party_id 42 and from_scene ROOM. A null partyId or fromScene
        // simply leaves that key out.
        if (fromScene == "HALL") {
            partyId?.let { map["hall_id"] = it }
            map["from_scene"] = "CHATROOM"
        } else {
            partyId?.let { map["party_id"] = it }
            fromScene?.let { map["from_scene"] = it }
        }
        // Without a selected gift, no gift_id key is sent at all. A model whose ID is null sends
        // an empty string instead.
        selectGiftModel?.let { map["gift_id"] = it.getGiftID() ?: "" }
        map["gift_type"] = gift_type ?: ""
        // Milliseconds since the epoch, taken from the device clock when the map is built.
        map["send_time"] = Date().time
        request(
            viewModel,
            { sendGiftRequest(fromScene ?: "", map) },
            sendGiftOnSuccess(gift_type, _requestCallback, listModel),
            sendGiftOnError(gift_type, _requestCallback, observerGoldCoinCheck, listModel),
            isShowDialog
        )

    }

    /**
     * Fetches the blind-box gift list with an empty parameter map. Success and failure both land
     * in listModel, and nothing is posted when listModel is null.
     */
    fun getBlindGiftList(
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<GiftData>>?,
        isShowDialog: Boolean = true
    ) {
        val map: HashMap<String, Any> = HashMap()
        request(
            viewModel,
            getBlindGiftListRequest(map),
            getBlindGiftListOnSuccess(listModel),
            getBlindGiftListOnError(listModel),
            isShowDialog
        )
    }

    /**
     * Same pattern as getBlindGiftList, against the privilege-gift endpoint.
     */
    fun getPrivilegeGiftList(
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<GiftData>>?,
        isShowDialog: Boolean = true
    ) {
        val map: HashMap<String, Any> = HashMap()
        request(
            viewModel,
            getPrivilegeGiftListRequest(map),
            getPrivilegeGiftListOnSuccess(listModel),
            getPrivilegeGiftListOnError(listModel),
            isShowDialog
        )
    }

    /**
     * Fetches the full gift catalogue. The body carries gift_type_version only when
     * GiftManager.getCheckGiftParam returns a non-null list; otherwise the map goes out empty.
     */
    fun getGiftAll(
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<GiftListModel>>,
        isShowDialog: Boolean = true,
    ) {
        val map: HashMap<String, List<Map<String, Any?>>> = HashMap()
        GiftManager.getCheckGiftParam()?.let {
            map["gift_type_version"] = it
        }
        request(
            viewModel,
            getGiftAllRequest(map),
            getGiftAllOnSuccess(listModel),
            getGiftAllOnError(listModel),
            isShowDialog
        )
    }

    /**
     * isShowDialog comes first, so callers that rely on its default must pass viewModel by name.
     * With listModel left null, the request still runs but its result is dropped.
     */
    fun getWeekStarRanking(
        isShowDialog: Boolean = true,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<Any>>? = null,
    ) {
        val map: HashMap<String, Any> = HashMap()
        request(
            viewModel,
            getWeekStarRankingRequest(map),
            getWeekStarRankingOnSuccess(listModel),
            getWeekStarRankingOnError(listModel),
            isShowDialog
        )
    }


    /**
     * Fire-and-forget: both callbacks are empty and the dialog is off by default, so callers learn
     * nothing about the outcome. A null gift_id is sent as an empty string.
     */
    fun delCombo(
        gift_id: String?,
        viewModel: AvatalkBaseViewModel,
        isShowDialog: Boolean = false
    ) {
        val map: HashMap<String, Any> = HashMap()
        map["gift_id"] = gift_id ?: ""
        request(
            viewModel,
            {
                val baseUrl = BaseApp.baseUrl
                // falls back to the alternate client when the default one cannot be created
                val giftInterface = runCatching {
                    RetrofitClient.getInStance(false, GiftInterface::class.java, baseUrl).service as GiftInterface
                }.getOrElse {
                    // The failure is only logged. If the second getInStance call also throws, that
                    // exception propagates out of the request block.
                    LogUtils.w(it)
                    RetrofitClient.getInStance(true, GiftInterface::class.java, baseUrl).service as GiftInterface
                }
                giftInterface.delCombo(map)
            },
            { },
            { },
            isShowDialog
        )

    }


    /**
     * Can post to listModel twice per call, once from the cache and once from TmpUserInfoUtils.
     * Observers should expect a stale value followed by a fresh one.
     */
    fun getUserInfo(
        gustUid: String = "",
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<UserInfo>>?,
        readCacheData: Boolean = true,
        isShowDialog: Boolean = true
    ) {
        // The cache is read under "v1/userinfo" plus gustUid, or the logged-in user's uid when
        // gustUid is empty. A
        // cached model is posted first and the network fetch follows. If parsing fails, the error
        // is only logged and nothing is posted.
        if (readCacheData) {
            val uid = if (gustUid.isEmpty()) UserInfoManager.getInstance().uid else gustUid
            val cachedJson = Cache.getString("v1/userinfo$uid", "")
            runCatching {
                val resultModel = JsonUtils.fromResultJson<UserInfo>(cachedJson, UserInfo::class.java)
                listModel?.postValue(
                    ListModel(
                        false,
                        null,
                        0,
                        true,
                        false, false, null, true, resultModel.data, false, null, null, false
                    )
                )
            }.onFailure {
                LogUtils.printStackTrace(it)
            }
        }
        // The fetch passes gustUid unchanged, even when empty, while the cache key above was
        // resolved to a concrete uid. Each response's response field goes through a lambda newly
        // built by getUserInfoCallback.
        TmpUserInfoUtils.getUserInfo(viewModel, gustUid) { getUserInfoCallback(readCacheData, listModel)(it.response) }
    }

    /**
     * Asks for the current user's backpack as page 1 with a limit of 10000, so all items are
     * expected in one response and no further pages are requested.
     */
    fun getGiftBackPackList(viewModel: AvatalkBaseViewModel, listModel: UnPeekLiveData<ListModel<GiftBackPackMainModel>>) {
        val params: HashMap<String, Any> = HashMap()
        val uid = UserInfoManager.getInstance().uid
        params.apply {
            this["uid"] = uid
            this["page"] = 1
            this["limit"] = 10000
        }
        request(
            viewModel,
            getGiftBackPackListRequest(params),
            getGiftBackPackListOnSuccess(listModel),
            getGiftBackPackListOnError(listModel)
        )
    }
    /**
     * Same single-page approach as getGiftBackPackList, with a limit of 1000. Its success
     * ListModel is built with named arguments, so fields other than isSuccess, response and
     * showEnd keep the constructor defaults.
     */
    fun getGiftMallList(viewModel: AvatalkBaseViewModel, listModel: UnPeekLiveData<ListModel<GiftMallListModel>>) {
        val params: HashMap<String, Any> = HashMap()
        val uid = UserInfoManager.getInstance().uid
        params.apply {
            this["uid"] = uid
            this["page"] = 1
            this["limit"] = 1000
        }
        request(
            viewModel,
            getGiftMallListRequest(params),
            getGiftMallListOnSuccess(listModel),
            getGiftMallListOnError(listModel)
        )
    }

    /**
     * Sends a mall gift, with different keys from sendGift: the raw receiver list under
     * to_uid_list, count instead of num, and partyId always as hall_id. from_scene is fixed to
     * SEND_GIFT, so fromScene is only logged. The Boolean callback is posted on every outcome,
     * alongside either listModel or the gold-coin observer.
     */
    fun sendMallGift(
        receiverUids: List<String>? = ArrayList(),
        selectGiftModel: IGiftModel?,
        giftNum: Int,
        fromScene: String?,
        partyId: String?,
        gift_type: String? = "GIFT_MALL",
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<GiftSendModel>>?,
        isShowDialog: Boolean = true,
        observerGoldCoinCheck: UnPeekLiveData<Boolean>? = null,
        _requestCallback: MutableLiveData<Boolean>? = null
    ) {
        val map: HashMap<String, Any> = HashMap()
        LogUtils.i("jdoe_send_gif", "商城礼物->场景：$fromScene")
        map["to_uid_list"] = receiverUids ?: listOf<String>()
        map["count"] = giftNum
        partyId?.let { map["hall_id"] = it }
        map["from_scene"] = "SEND_GIFT"
        // Without a selected model or goods info, goods_pid, sku_pid and price are sent as zero
        // rather than omitted.
        map["goods_pid"] = selectGiftModel?.getGoodsInfo()?.goods_pid?: 0
        map["sku_pid"] = selectGiftModel?.getGoodsInfo()?.sku_pid?: 0
        map["price"] = selectGiftModel?.getGoodsInfo()?.discount_price ?: 0L
        request(
            viewModel,
            { sendMallGiftRequest(map) },
            sendMallGiftOnSuccess(_requestCallback, listModel),
            sendMallGiftOnError(_requestCallback, observerGoldCoinCheck, listModel),
            isShowDialog
        )

    }
}
