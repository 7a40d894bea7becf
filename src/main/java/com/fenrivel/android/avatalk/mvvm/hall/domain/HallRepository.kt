/*
 * Wraps the hall, follow, friend, PK, mini-game, activity and fan-lamp endpoints behind one method
 * each, for view models to call. Each method builds a string-keyed parameter map and passes the
 * endpoint call and two callbacks to the inherited request helper, bound to the calling view
 * model. Most methods report to the caller-supplied UnPeekLiveData as a ListModel with isSuccess =
 * true and the response, or with the error message and code on failure. The last three methods
 * post a plain bean or Boolean instead, and two of them ignore failures. Several methods fill the
 * uid from the UserInfoManager singleton rather than taking it as a parameter.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.google.gson.JsonObject
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.BaseVMRepository
import com.fenrivel.android.avatalk.model.rsp.FriendListRsp
import com.fenrivel.android.avatalk.mvvm.chatroom.model.BaseBossRankBean
import com.fenrivel.android.avatalk.mvvm.chatroom.model.FansRulerBean
import com.fenrivel.android.avatalk.mvvm.hall.model.ActivityBaseModel
import com.fenrivel.android.avatalk.mvvm.hall.model.BaseListModel
import com.fenrivel.android.avatalk.mvvm.hall.model.FollowListMainModel
import com.fenrivel.android.avatalk.mvvm.hall.model.GameInfoRepModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallBasicInfoModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallFollowResultModel
import com.fenrivel.android.avatalk.mvvm.hall.model.MemberModel
import com.fenrivel.android.avatalk.mvvm.hall.model.NewGameLoginResponse
import com.fenrivel.android.avatalk.mvvm.hall.model.PKDetailResponseModel
import com.fenrivel.android.avatalk.mvvm.hall.model.PKResuleResponseModel
import com.fenrivel.android.avatalk.mvvm.hall.model.PKRuleBaseModel
import com.fenrivel.android.avatalk.mvvm.hall.model.RoleGetModel
import com.fenrivel.android.avatalk.user.UserInfoManager

/**
 * Keeps no state of its own, so the same instance can serve many requests. Each call is
 * independent, and its outcome reaches the caller only through the LiveData it passes in.
 */
class HallRepository : BaseVMRepository() {

    fun searchHall(
        keyword: String,
        uid: String,
        page: Int,
        pageSize: Int,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<BaseListModel<HallBasicInfoModel>>>?
    ) {
        // The keys are snake_case to match the request fields. A page of 1 with a pageSize of 20
        // sends page=1 and page_size=20 as Ints.
        val params = HashMap<String, Any>()
        params["keyword"] = keyword
        params["uid"] = uid
        params["page"] = page
        params["page_size"] = pageSize
        // The function is called by its full package name because the member has the same name. An
        // unqualified searchHall(params) would resolve to this member, not to the package-level
        // endpoint function. The listModel may be null; the request still runs, but both outcomes
        // are then dropped by the safe call.
        request(
            viewModel, { com.fenrivel.android.avatalk.mvvm.hall.domain.searchHall(params) },
            { listModel?.postValue(ListModel(isSuccess = true, response = it)) }, { listModel?.postValue(ListModel(showError = it.errorMsg, errorCode = it.errCode)) }
        )
    }

    fun getHallListMember(
        hid: String,
        uid: String,
        page: Int,
        pageSize: Int,
        isNoble: Boolean,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<BaseListModel<MemberModel>>>?
    ) {
        val params = HashMap<String, Any>()
        params["hid"] = hid
        params["uid"] = uid
        params["page"] = page
        params["page_size"] = pageSize
        // Sends the Boolean as is under must_noble, so the server receives true or false rather
        // than a string.
        params["must_noble"] = isNoble
        // Like searchHall, a null listModel lets the request run while discarding the result.
        request(
            viewModel, { requestHallListMembers(params) }, { listModel?.postValue(ListModel(isSuccess = true, response = it)) },
            { listModel?.postValue(ListModel(showError = it.errorMsg, errorCode = it.errCode)) }
        )
    }

    fun hallGetRole(
        hid: String,
        uid: String,
        user_uid: String,
        viewModel: AvatalkBaseViewModel,
        listGetModel: UnPeekLiveData<ListModel<RoleGetModel>>
    ) {
        val params = HashMap<String, Any>()
        params["hid"] = hid
        params["uid"] = uid
        params["user_uid"] = user_uid
        request(
            viewModel, { HallGetRoleCall(params)() },
            { listGetModel.postValue(ListModel(isSuccess = true, response = it)) }, { listGetModel.postValue(ListModel(showError = it.errorMsg, errorCode = it.errCode)) }
        )
    }

    fun getFriendList(
        viewModel: AvatalkBaseViewModel,
        page: Int,
        listModel: UnPeekLiveData<ListModel<FriendListRsp>>
    ) {
        val params = HashMap<String, Any>()
        // Unlike the other paging methods, the page goes out as a String. For example, page 2 is
        // sent as "2", not 2.
        params["page"] = page.toString()
        request(
            viewModel, { getFriendListCall(params) },
            { listModel.postValue(ListModel(isSuccess = true, response = it)) },
            { listModel.postValue(ListModel(showError = it.errorMsg, errorCode = it.errCode)) }
        )
    }

    fun followHall(
        viewModel: AvatalkBaseViewModel,
        hid: String?,
        listModel: UnPeekLiveData<ListModel<HallFollowResultModel>>
    ) {
        val params = HashMap<String, Any>()
        // A null hid is sent as an empty string, so the key is always present.
        params["hid"] = hid ?: ""
        // The acting user is always the signed-in user from UserInfoManager, never a caller-chosen
        // uid.
        params["uid"] = UserInfoManager.getInstance().uid
        request(
            viewModel,
            { followHallCall(params) },
            {
                listModel.postValue(ListModel(isSuccess = true, response = it))
            }, { listModel.postValue(ListModel(showError = it.errorMsg, errorCode = it.errCode)) }
        )
    }

    fun cancelFollowHall(
        viewModel: AvatalkBaseViewModel,
        hid: String?,
        listModel: UnPeekLiveData<ListModel<HallFollowResultModel>>
    ) {
        val params = HashMap<String, Any>()
        // Builds the same two keys as followHall, so both calls send the same shape of request and
        // post the same HallFollowResultModel type.
        params["hid"] = hid ?: ""
        params["uid"] = UserInfoManager.getInstance().uid
        request(
            viewModel,
            { cancelFollowHallCall(params) },
            {
                listModel.postValue(ListModel(isSuccess = true, response = it))
            }, { listModel.postValue(ListModel(showError = it.errorMsg, errorCode = it.errCode)) }
        )
    }

    fun requestFollowHallList(
        viewModel: AvatalkBaseViewModel,
        page: Int,
        listModel: UnPeekLiveData<ListModel<FollowListMainModel>>
    ) {
        val params = HashMap<String, Any>()
        params["uid"] = UserInfoManager.getInstance().uid
        params["page"] = page
        // The page size is fixed at 10, so callers only choose the page number.
        params["page_size"] = 10
        request(
            viewModel,
            { com.fenrivel.android.avatalk.mvvm.hall.domain.requestFollowHallList(params) },
            {
                listModel.postValue(ListModel(isSuccess = true, response = it))
            }, { listModel.postValue(ListModel(showError = it.errorMsg, errorCode = it.errCode)) }
        )
    }


    fun getPkRule(
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<PKRuleBaseModel>>
    ) {
        // Sends an empty map, so the rules fetched depend only on what the endpoint does without
        // parameters.
        val map = HashMap<String, Any>()
        request(
            viewModel,
            { requestPkRule(map) },
            {
                listModel.postValue(ListModel(isSuccess = true, response = it))
            }, { listModel.postValue(ListModel(showError = it.errorMsg, errorCode = it.errCode)) }
        )
    }


    fun createPK(
        viewModel: AvatalkBaseViewModel,
        hid: String,
        mode: String,
        rule: Int,
        listModel: UnPeekLiveData<ListModel<PKDetailResponseModel>>
    ) {
        val params = HashMap<String, Any>()
        params["uid"] = UserInfoManager.getInstance().uid
        params["hid"] = hid
        params["mode"] = mode
        // The rule is an Int, while mode is passed through as an opaque String.
        params["rule"] = rule
        request(
            viewModel,
            { createPKCall(params) },
            {
                listModel.postValue(ListModel(isSuccess = true, response = it))
            }, { listModel.postValue(ListModel(showError = it.errorMsg, errorCode = it.errCode)) }
        )
    }

    fun startPK(
        viewModel: AvatalkBaseViewModel,
        hid: String,
        pkId: Int,
        pk_time: Long,
        listModel: UnPeekLiveData<ListModel<PKDetailResponseModel>>
    ) {
        val params = HashMap<String, Any>()
        params["uid"] = UserInfoManager.getInstance().uid
        params["hid"] = hid
        params["pk_id"] = pkId
        // Sends pk_time as a Long, unchanged from the caller.
        params["pk_time"] = pk_time
        request(
            viewModel,
            { com.fenrivel.android.avatalk.mvvm.hall.domain.startPK(params) },
            {
                listModel.postValue(ListModel(isSuccess = true, response = it))
            }, { listModel.postValue(ListModel(showError = it.errorMsg, errorCode = it.errCode)) }
        )
    }

    fun closePK(
        viewModel: AvatalkBaseViewModel,
        hid: String,
        pkId: Int,
        listModel: UnPeekLiveData<ListModel<Any>>
    ) {
        val params = HashMap<String, Any>()
        params["uid"] = UserInfoManager.getInstance().uid
        params["hid"] = hid
        params["pk_id"] = pkId
        request(
            viewModel,
            { closePKCall(params) },
            {
                listModel.postValue(ListModel(isSuccess = true, response = it))
            }, { listModel.postValue(ListModel(showError = it.errorMsg, errorCode = it.errCode)) }
        )
    }

    fun pkVote(
        viewModel: AvatalkBaseViewModel,
        hid: String,
        pkId: Int,
        pk_uid: String,
        listModel: UnPeekLiveData<ListModel<PKDetailResponseModel>>
    ) {
        val params = HashMap<String, Any>()
        params["uid"] = UserInfoManager.getInstance().uid
        params["hid"] = hid
        params["pk_id"] = pkId
        // pk_uid names the user being voted for; uid is always the signed-in voter.
        params["pk_uid"] = pk_uid
        request(
            viewModel,
            { PkVoteCall(params)() },
            {
                listModel.postValue(ListModel(isSuccess = true, response = it))
            }, { listModel.postValue(ListModel(showError = it.errorMsg, errorCode = it.errCode)) }
        )
    }

    fun getPkResule(
        viewModel: AvatalkBaseViewModel,
        hid: String,
        pkId: Int,
        listModel: UnPeekLiveData<ListModel<PKResuleResponseModel>>
    ) {
        // Sends the same keys as closePK: the signed-in uid, the hid and the pk_id.
        val params = HashMap<String, Any>()
        params["uid"] = UserInfoManager.getInstance().uid
        params["hid"] = hid
        params["pk_id"] = pkId
        request(
            viewModel,
            { requestPkResult(params) },
            {
                listModel.postValue(ListModel(isSuccess = true, response = it))
            }, { listModel.postValue(ListModel(showError = it.errorMsg, errorCode = it.errCode)) }
        )
    }


    fun newGameLogin(
        viewModel: AvatalkBaseViewModel,
        uid: String,
        listModel: UnPeekLiveData<ListModel<NewGameLoginResponse>>
    ) {
        val params = HashMap<String, Any>()
        // Takes the uid as an argument instead of reading UserInfoManager, so the caller decides
        // whose session is logged in.
        params["uid"] = uid
        request(
            viewModel,
            { NewGameLoginCall(params)() },
            {
                listModel.postValue(ListModel(isSuccess = true, response = it))
            }, { listModel.postValue(ListModel(showError = it.errorMsg, errorCode = it.errCode)) }
        )
    }


    fun newGamePlayerAction(
        action: String,
        uid: String?,
        game_id: String?,
        game_room_id: String?,
        hall_id: String?,
        bet_type: String?,
        gold_coin: Int,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<GameInfoRepModel>>
    ) {
        val map = HashMap<String, Any>()
        map["action"] = action
        // Each nullable id is left out of the map when null, rather than sent as an empty value.
        // For example, a null game_room_id means no game_room_id key at all.
        if (uid != null) {
            map["uid"] = uid
        }
        if (game_id != null) {
            map["game_id"] = game_id
        }
        if (game_room_id != null) {
            map["game_room_id"] = game_room_id
        }
        if (hall_id != null) {
            map["hall_id"] = hall_id
        }
        // The bet is always sent as a nested JSON object, even when bet_type is null. Gson's
        // addProperty stores a null String as JSON null, so action "join" with a null bet_type and
        // gold_coin 0 yields bet_info {"bet_type":null,"gold_coin":0}.
        val betInfo = JsonObject()
        betInfo.addProperty("bet_type", bet_type)
        betInfo.addProperty("gold_coin", gold_coin)
        map["bet_info"] = betInfo
        request(
            viewModel,
            { NewGamePlayerActionCall(map)() },
            {
                listModel.postValue(ListModel(isSuccess = true, response = it))
            }, { listModel.postValue(ListModel(showError = it.errorMsg, errorCode = it.errCode)) }
        )
    }

    fun getActivityConfig(
            viewModel: AvatalkBaseViewModel,
            listModel: UnPeekLiveData<ListModel<ActivityBaseModel>>
    ) {
        val map = HashMap<String, Any>()
        // Reads the signed-in uid, so the activity config is always fetched for the current user.
        val uid = UserInfoManager.getInstance().uid
        map["uid"] = uid
        request(
                viewModel,
                { getActivityConfigCall(map) },
                {
                        listModel.postValue(ListModel(isSuccess = true, response = it))
                }, { listModel.postValue(ListModel(showError = it.errorMsg, errorCode = it.errCode)) }
        )
    }

    fun getHallBossRanking(
            hid: String,
            uid: String,
            page: Int,
            pageSize: Int,
            viewModel: AvatalkBaseViewModel,
            liveData: UnPeekLiveData<BaseBossRankBean>) {

        // Builds a read-only Map<String, Any> with mapOf instead of a HashMap; page and page_size
        // stay Ints.
        val map = mapOf("hid" to hid, "uid" to uid, "page" to page, "page_size" to pageSize)
        // Posts the bean directly, with no ListModel wrapper. The failure callback is empty, so on
        // error the LiveData gets no new value and observers see nothing change.
        request(viewModel, { requestHallBossRanking(map) }, { liveData.postValue(it) }, { })
    }

    fun buyUserFansLamp(uid: String, hid: String, viewModel: AvatalkBaseViewModel, liveData: UnPeekLiveData<Boolean>) {
        val map = mapOf("hid" to hid, "uid" to uid)
        // The response body is discarded, and only whether the purchase call succeeded reaches the
        // observer, as true or false. Unlike the ranking and lamp-info methods, failures do post a
        // value here.
        request(viewModel, { buyUserFansLampCall(map) }, { liveData.postValue(true) }, { liveData.postValue(false) })
    }

    fun getFansLampInfo(uid: String, hid: String, viewModel: AvatalkBaseViewModel, liveData: UnPeekLiveData<FansRulerBean>) {
        val map = mapOf("hid" to hid, "uid" to uid)
        // Like getHallBossRanking, this posts the bean unwrapped and ignores failures, so
        // observers only hear about successful lookups.
        request(viewModel, { getFansLampInfoCall(map) }, { liveData.postValue(it) }, { })
    }

}
