/*
 * Wraps the hall (room) server calls: most methods copy their arguments into a parameter HashMap,
 * sometimes adding the signed-in uid from UserInfoManager, then hand a request lambda plus success
 * and failure handlers to the inherited request. Every handler wraps the outcome in a ListModel.
 * Success gives isSuccess = true and the response. Failure gives showError and errorCode from the
 * error object. Results reach the caller either through an optional callback or by setting the
 * value of a caller-owned UnPeekLiveData. The only state kept here is userDataDao, which follow
 * uses to patch a cached user after a successful follow. No method depends on another having been
 * called first.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.google.gson.JsonObject
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.BaseVMRepository
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.db.AppDataBase
import com.fenrivel.android.avatalk.db.dao.UserDataDao
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.model.party.CharmCounterResultModel
import com.fenrivel.android.avatalk.mvvm.hall.model.GetMembersHallModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallBasicInfoModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallMicListModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallMicTypeEnum
import com.fenrivel.android.avatalk.mvvm.hall.model.HallModel
import com.fenrivel.android.avatalk.mvvm.hall.model.PKDetailResponseModel
import com.fenrivel.android.avatalk.mvvm.rank.model.FollowRelationResponse
import com.fenrivel.android.avatalk.mvvm.share.model.ShareGetContent
import com.fenrivel.android.avatalk.user.UserInfoManager
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HallBaseRepository : BaseVMRepository() {

    /**
     * Taken from the AppDataBase singleton once, when the repository is built. Only follow reads
     * or writes through it, to copy a new follow_status onto an already stored user.
     */
    var userDataDao: UserDataDao =
        AppDataBase.getInstance().UserDataDao()

    /**
     * 加入房间请求
     * uid :	Uid              进房的用户ID
     * hid :	Hall uid             房间ID
     * password :	String　可选    私房口令
     */
    fun intoHall(
        hid: String?,
        uid: String,
        isPrivate: Boolean? = false,
        password: String? = null,
        viewModel: AvatalkBaseViewModel,
        callback: ((ListModel<HallModel>, Int) -> Unit)? = null
    ) {
        // The map is typed HashMap<String, Any> because every value put in it is non-null. A null
        // hid is left out of the request entirely rather than sent as a null value.
        val map = HashMap<String, Any>()
        map["uid"] = uid
        if (hid != null) {
            map["hid"] = hid
        }
        // The password goes out only when isPrivate is exactly true (a null isPrivate counts as
        // false) and a password was given. For example, isPrivate = true with password = null
        // sends only uid and hid. isPrivate = false with password = "abc" also drops the password.
        if (isPrivate == true) {
            if (password != null) {
                map["password"] = password
            }
        }
        // Success reports code 0. Failure passes a model holding only the message, plus the server
        // error code, so callers must check isSuccess before using the response.
        request(
            viewModel,
            { intoHallRequest(map) },
            { callback?.invoke(ListModel(isSuccess = true, response = it), 0) },
            { iError ->
                callback?.invoke(
                    ListModel(showError = iError.errorMsg, errorCode = iError.errCode),
                    iError.errCode
                )
            }
        )
    }

    /**
     * 包含点赞 赠送pklogo
     * hall_uid	点赞或赠送的房间的ID Hall uid 必选
     * game_uid ：String 不定 可选    点赞或赠送的PK游戏的ID
     * 如果PK游戏中的请求，需要传递该字段
     */
    fun togetherAction(hallId: String = "", gameId: String? = "", action: Boolean?, viewModel: AvatalkBaseViewModel,
                       callback: (ListModel<Any>) -> Unit,) {
        // No map is built here. The raw arguments go straight to fetchTogetherAction, so the
        // default hallId "" and gameId "" are passed on as given rather than left out.
        request(viewModel,
            {
                // action goes out as 1 (true) or 2 (false), a null one as null.
                fetchTogetherAction(action, hallId, gameId)
            },
            { callback(ListModel(isSuccess = true, response = it)) },
            { callback(ListModel(showError = it.errorMsg, errorCode = it.errCode)) })

    }

    /**
     * Reports results the same way as intoHall: code 0 on success, the server error code on
     * failure. The uid is the signed-in user from UserInfoManager, not a parameter.
     */
    fun httpHallDetail(
        hid: String,
        viewModel: AvatalkBaseViewModel,
        callback: ((ListModel<HallModel>, Int) -> Unit)? = null
    ) {
        val map = HashMap<String, Any?>()
        map["hid"] = hid
        map["uid"] = UserInfoManager.getInstance().uid
        request(
            viewModel,
            { httpHallDetailRequest(map) },
            { callback?.invoke(ListModel(isSuccess = true, response = it), 0) },
            { iError -> callback?.invoke(ListModel(showError = iError.errorMsg, errorCode = iError.errCode), iError.errCode) })
    }

    /**
     * The result goes into the caller's UnPeekLiveData instead of a callback, so any observer of
     * listModel gets either the PK detail or the error fields.
     */
    fun getPkDetailInfo(
        viewModel: AvatalkBaseViewModel,
        hid: String,
        listModel: UnPeekLiveData<ListModel<PKDetailResponseModel>>
    ) {
        val map = HashMap<String, Any?>()
        map["uid"] = UserInfoManager.getInstance().uid
        map["hid"] = hid
        request(
            viewModel,
            { pkDetailInfoRequest(map) },
            { listModel.value = ListModel(isSuccess = true, response = it) },
            { listModel.value = ListModel(showError = it.errorMsg, errorCode = it.errCode) })
    }

    /**
     * 上麦
     * hid: string  房间 ID
     * uid: 必选   上麦用户 uid
     * mic_num: int
     * super: bool
     * mic_type : 麦位类型 可选
     */
    fun httpHallMicUp(
        hid: String,
        uid: String,
        micNum: Int,
        isSuper: Boolean,
        micType: HallMicTypeEnum?,
        viewModel: AvatalkBaseViewModel,
        callback: ((ListModel<HallMicListModel>) -> Unit)? = null
    ) {
        // The four basic fields are always sent. isSuper is sent as a boolean under "super",
        // unlike pk_audio in setHallPkAudio, which goes out as 1 or 0.
        val map = HashMap<String, Any?>()
        map["hid"] = hid
        map["uid"] = uid
        map["mic_num"] = micNum
        map["super"] = isSuper
        // mic_type is added only when both the enum and its value are non-null. Otherwise the key
        // is omitted, not sent as null. The same check appears in every mic method below that
        // takes a micType.
        if (micType != null && micType.value != null) {
            map["mic_type"] = micType.value
        }
        request(
            viewModel,
            { hallMicUpRequest(map) },
            { callback?.invoke(ListModel(isSuccess = true, response = it)) },
            { callback?.invoke(ListModel(showError = it.errorMsg, errorCode = it.errCode)) })
    }

    /**
     * 锁麦、解锁麦位
     * hid	房间 ID	Hall uid    必选
     * uid	其他用户 uid	Uid    必选
     * mic_num	麦位编号	int    必选
     * lock	是否锁麦	bool
     */
    fun httpLockSeat(
        hid: String,
        uid: String,
        micNum: Int,
        isLock: Boolean,
        isSuper: Boolean,
        micType: HallMicTypeEnum?,
        viewModel: AvatalkBaseViewModel,
        callback: ((ListModel<HallMicListModel>) -> Unit)? = null
    ) {
        // Takes the same parameters as httpHallMicUp plus isLock, which is sent as the boolean
        // "lock". mic_type follows the same omit-when-null rule.
        val map = HashMap<String, Any?>()
        map["hid"] = hid
        map["uid"] = uid
        map["mic_num"] = micNum
        map["lock"] = isLock
        map["super"] = isSuper
        if (micType != null && micType.value != null) {
            map["mic_type"] = micType.value
        }
        request(
            viewModel,
            { hallMicLockRequest(map) },
            { callback?.invoke(ListModel(isSuccess = true, response = it)) },
            { callback?.invoke(ListModel(showError = it.errorMsg, errorCode = it.errCode)) })
    }

    /**
     * 禁言、解禁麦位
     * hid	房间 ID	Hall uid    必选
     * uid	其他用户 uid	Uid    必选
     * mic_num	麦位编号	int    必选
     * prohibit	是否禁麦	bool
     */
    fun httpHallMicProhibit(
        hid: String,
        uid: String,
        micNum: Int,
        prohibit: Boolean,
        isSuper: Boolean,
        micType: HallMicTypeEnum?,
        viewModel: AvatalkBaseViewModel,
        callback: ((ListModel<HallMicListModel>) -> Unit)? = null
    ) {
        // Same shape as httpLockSeat, with the boolean "prohibit" in place of "lock".
        val map = HashMap<String, Any?>()
        map["hid"] = hid
        map["uid"] = uid
        map["mic_num"] = micNum
        map["prohibit"] = prohibit
        map["super"] = isSuper
        if (micType != null && micType.value != null) {
            map["mic_type"] = micType.value
        }
        request(
            viewModel,
            { hallMicProhibitRequest(map) },
            { callback?.invoke(ListModel(isSuccess = true, response = it)) },
            { callback?.invoke(ListModel(showError = it.errorMsg, errorCode = it.errCode)) })
    }

    /**
     * 踢出用户
     * hid: 房间 ID      Hall uid    必选
     * uid: 当前用户 uid    Uid    必选
     * user_uid: 踢出用户 uid    必选
     */
    fun httpHallKick(
        hid: String,
        userUid: String,
        uid: String,
        viewModel: AvatalkBaseViewModel,
        callback: ((ListModel<HallMicListModel>) -> Unit)? = null
    ) {
        // In the signature userUid comes before uid, so positional callers must keep that order.
        // userUid is sent as user_uid, the user being removed, and uid as the acting user.
        val map = HashMap<String, Any?>()
        map["hid"] = hid
        map["user_uid"] = userUid
        map["uid"] = uid
        request(
            viewModel,
            { requestHallKick(map) },
            { callback?.invoke(ListModel(isSuccess = true, response = it)) },
            { callback?.invoke(ListModel(showError = it.errorMsg, errorCode = it.errCode)) })
    }


    /**
     * 删除房间管理员
     * hid: String      Hall uid    必选
     * uid: String      Uid    必选
     * user_uid: String      Uid    必选
     */
    fun hallDelAdmin(
        hid: String,
        userUid: String,
        uid: String,
        viewModel: AvatalkBaseViewModel,
        callback: ((ListModel<Any>) -> Unit)? = null
    ) {
        val map = HashMap<String, Any?>()
        map["hid"] = hid
        map["user_uid"] = userUid
        map["uid"] = uid
        // Failure is handled inline as elsewhere, but success goes through HallDelAdminSuccess
        // wrapping the same nullable callback instead of a lambda.
        request(
            viewModel,
            { hallDelAdminRequest(map) },
            HallDelAdminSuccess(callback),
            { callback?.invoke(ListModel(showError = it.errorMsg, errorCode = it.errCode)) })
    }


    /**
     * 设置管理员
     * hid：String      Hall uid    必选
     * uid：String      Uid    必选
     * user_uid：String    Uid    必选
     * role：String     必选
     */
    fun hallSetAdmin(
        hid: String,
        userUid: String,
        role: String,
        uid: String,
        viewModel: AvatalkBaseViewModel,
        callback: ((ListModel<Any>) -> Unit)? = null
    ) {
        // role is passed through unchanged as a String. The argument order is userUid, role, then
        // uid, which differs from the order of the map keys.
        val map = HashMap<String, Any?>()
        map["hid"] = hid
        map["user_uid"] = userUid
        map["role"] = role
        map["uid"] = uid
        request(
            viewModel,
            { hallSetAdminRequest(map) },
            { callback?.invoke(ListModel(isSuccess = true, response = it)) },
            { callback?.invoke(ListModel(showError = it.errorMsg, errorCode = it.errCode)) })
    }

    /**
     * 房间内屏蔽用户
     * hid: 房间 ID
     * disable: 是否屏蔽、必选
     * uid: 其他用户 uid、必选
     */
    fun httpHallMemberMute(
        hid: String,
        disable: Boolean,
        uid: String,
        viewModel: AvatalkBaseViewModel,
        callback: ((ListModel<HallMicListModel>) -> Unit)? = null
    ) {
        // The boolean disable is sent as given, so one call serves both blocking (true) and
        // unblocking (false) a member.
        val map = HashMap<String, Any?>()
        map["hid"] = hid
        map["disable"] = disable
        map["uid"] = uid
        request(
            viewModel,
            { requestHallMemberMute(map) },
            { callback?.invoke(ListModel(isSuccess = true, response = it)) },
            { callback?.invoke(ListModel(showError = it.errorMsg, errorCode = it.errCode)) })
    }

    /**
     * 下麦
     */
    fun httpHallMicDown(
        hid: String,
        uid: String,
        micType: HallMicTypeEnum?,
        viewModel: AvatalkBaseViewModel,
        callback: ((ListModel<HallMicListModel>) -> Unit)? = null
    ) {
        // No mic_num is sent. The request names only the hall, the user and, optionally, the mic
        // type.
        val map = HashMap<String, Any?>()
        map["hid"] = hid
        map["uid"] = uid
        if (micType != null && micType.value != null) {
            map["mic_type"] = micType.value
        }
        request(
            viewModel,
            { requestHallMicDown(map) },
            { callback?.invoke(ListModel(isSuccess = true, response = it)) },
            { callback?.invoke(ListModel(showError = it.errorMsg, errorCode = it.errCode)) })
    }

    /**
     * 上麦-------邀请上麦
     */
    fun httpHallInviteMicUp(
        hid: String,
        userUid: String?,
        uid: String,
        micNum: Int? = 0,
        isSuper: Boolean? = false,
        micType: HallMicTypeEnum?,
        viewModel: AvatalkBaseViewModel,
        callback: ((ListModel<Any>) -> Unit)? = null
    ) {
        // super can never be null in the map: the default is false and a passed null also becomes
        // false. micNum defaults to 0 and is then sent as mic_num 0. Only an explicit null leaves
        // it out. For example, micNum = null and userUid = null send just hid, uid and super =
        // false.
        val map = HashMap<String, Any?>()
        map["hid"] = hid
        map["uid"] = uid
        map["super"] = isSuper ?: false
        if (userUid != null) map["user_uid"] = userUid
        if (micNum != null) map["mic_num"] = micNum
        if (micType != null && micType.value != null) {
            map["mic_type"] = micType.value
        }
        request(
            viewModel,
            { httpHallInviteMicUpRequest(map) },
            { callback?.invoke(ListModel(isSuccess = true, response = it)) },
            { callback?.invoke(ListModel(showError = it.errorMsg, errorCode = it.errCode)) })
    }

    /**
     * 给某一个麦位上麦
     */
    fun httpHallSetMicUp(
        hid: String,
        uid: String,
        token: String,
        apply: Boolean = false,
        viewModel: AvatalkBaseViewModel,
        callback: ((ListModel<Any>) -> Unit)? = null
    ) {
        // Every field is always present. apply defaults to false, so a caller that omits it still
        // sends apply = false together with the token.
        val map = HashMap<String, Any?>()
        map["hid"] = hid
        map["token"] = token
        map["uid"] = uid
        map["apply"] = apply
        request(
            viewModel,
            { hallSetMicUpRequest(map) },
            { callback?.invoke(ListModel(isSuccess = true, response = it)) },
            { callback?.invoke(ListModel(showError = it.errorMsg, errorCode = it.errCode)) })
    }


    /**
     * 给某一个麦位下麦
     */
    fun httpHallSetMicDown(
        hid: String,
        userUid: String?,
        uid: String,
        micType: HallMicTypeEnum?,
        viewModel: AvatalkBaseViewModel,
        callback: ((ListModel<Any>) -> Unit)? = null
    ) {
        // hid and uid are always sent. user_uid and mic_type are each left out when null, matching
        // the optional fields of httpHallInviteMicUp.
        val map = HashMap<String, Any?>()
        map["hid"] = hid
        if (userUid != null) map["user_uid"] = userUid
        map["uid"] = uid
        if (micType != null && micType.value != null) map["mic_type"] = micType.value
        request(
            viewModel,
            { hallSetMicDownRequest(map) },
            { callback?.invoke(ListModel(isSuccess = true, response = it)) },
            { callback?.invoke(ListModel(showError = it.errorMsg, errorCode = it.errCode)) })
    }


    /**
     *  退出房间
     * hid 房间 ID       是
     * uid 当前用户 uid       是
     */
    fun leaveHall(
        hid: String,
        uid: String, viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<Any>>?
    ) {

        // listModel is nullable. With null the request still runs, but both handlers assign
        // through a safe call, so the outcome is dropped.
        val map = HashMap<String, Any?>()
        map["hid"] = hid
        map["uid"] = uid

        request(
            viewModel,
            { leaveHallRequest(map) },
            { listModel?.value =  ListModel(isSuccess = true, response = it) },
            { listModel?.value =  ListModel(errorCode = it.errCode, showError = it.errorMsg)  })
    }

    fun httpPartyReportAdNormal(
        viewModel: AvatalkBaseViewModel,
        partyId: String, uid: String,listModel: UnPeekLiveData<ListModel<Any>> ) {

        // Both values are non-null Strings, so the map is typed HashMap<String, String>. The key
        // is party_id, not hid.
        val map = HashMap<String, String>()
        map["party_id"] = partyId
        map["uid"] = uid


        request(
            viewModel,
            { reportAdNormalRequest(map) },
            { listModel.value =  ListModel(isSuccess = true, response = it) },
            { listModel.value =  ListModel(showError = it.errorMsg, errorCode = it.errCode)  })
    }

    /**
     * 魅力计数器请求
     * type 为操作类型
     */
    fun handleCharmCounter(
        viewModel: AvatalkBaseViewModel,
        hid: String?,
        type: String, listModel: UnPeekLiveData<ListModel<CharmCounterResultModel>>
    ) {
        // A null hid is sent as an empty string rather than omitted. type is forwarded unchanged,
        // and the uid is always the signed-in user.
        val map = HashMap<String, Any?>()
        map["hid"] = hid?:""
        map["type"] = type
        map["uid"] = UserInfoManager.getInstance().uid
        request(
            viewModel,
            { handleCharmCounterRequest(map) },
            {   listModel.value =  ListModel(isSuccess = true, response = it) },
            {
                listModel.value =  ListModel(showError = it.errorMsg, errorCode = it.errCode)

            })
    }

    fun getOwnHallInfo(
        viewModel: AvatalkBaseViewModel,
        callback: ((ListModel<HallBasicInfoModel>) -> Unit)? = null
    ) {
        // Sends only the signed-in uid. The caller learns the result only if it passes a callback.
        val map = HashMap<String, Any?>()
        map["uid"] = UserInfoManager.getInstance().uid
        request(
            viewModel,
            { ownHallInfoRequest(map) },
            { callback?.invoke(ListModel(isSuccess = true, response = it)) },
            { callback?.invoke(ListModel(showError = it.errorMsg, errorCode = it.errCode)) })
    }

    fun getFollowRelation(
        viewModel: AvatalkBaseViewModel,
        uid: String,
        callback: ((ListModel<FollowRelationResponse>) -> Unit)? = null
    ) {
        // The uid parameter is the other user and is sent as other_uid. The asking user's id
        // always comes from UserInfoManager.
        val map = HashMap<String, Any?>()
        map["uid"] = UserInfoManager.getInstance().uid
        map["other_uid"] = uid
        request(
            viewModel,
            { getFollowRelationRequest(map) },
            { callback?.invoke(ListModel(isSuccess = true, response = it)) },
            { callback?.invoke(ListModel(showError = it.errorMsg, errorCode = it.errCode)) })
    }

    fun follow(viewModel: AvatalkBaseViewModel,follow_uid:String, listModel:UnPeekLiveData<ListModel<UserInfo>>?) {

        // The id of the user to follow goes under the key "uid". Unlike getFollowRelation, the
        // signed-in uid is not added here.
        val map = HashMap<String, Any>()
        map["uid"] =  follow_uid

        request(
            viewModel,
            { followRequest(map) },
            { userInfo ->
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    // This runs in a separate coroutine, so the LiveData below may be set before
                    // the local row is updated. Only an already cached user is changed; nothing is
                    // inserted when getUser returns null.
                    val userData = userDataDao.getUser(follow_uid)
                    // If getUser returns null, the local cache stays as it was and only the
                    // LiveData below reflects the new state.
                    if (userData != null) {
                        // Stores the follow state the server answered on the cached row.
                        userData.follow_status = userInfo?.follow_status
                        userDataDao.updateUserData(userData)
                    }
                }
                // Assigned right after launching the IO coroutine, without waiting for it. When
                // listModel is null, the cache update is the only effect of a successful follow.
                listModel?.value =  ListModel(isSuccess = true, response = userInfo)
            },
            { listModel?.value =  ListModel<UserInfo>(    showError = it.errorMsg,
                errorCode = it.errCode
            ) }
        )
    }


    fun getMembersHall(
        viewModel: AvatalkBaseViewModel,
        uids: List<String>? = null,
        listModelGetMembersHall: UnPeekLiveData<ListModel<GetMembersHallModel>>
    ) {
        // members is sent only when uids is non-null. only_public and only_hid are always true.
        // For example, uids = ["a", "b"] sends uid, members = ["a", "b"], only_public = true and
        // only_hid = true.
        val map = HashMap<String, Any?>()
        map["uid"] = UserInfoManager.getInstance().uid
        uids?.let {
            map["members"] = uids
        }
        map["only_public"] = true
        map["only_hid"] = true
        request(
            viewModel,
            { getMembersHallRequest(map) },
            {

                // Pairs by position: uids[i] is mapped to the hall hid[i] of the reply. This relies
                // on the response listing halls in the same order as the uids sent. Nothing is
                // rewritten when uids is null.
                uids?.let { uids ->
                    it?.uids = uids
                    it?.fillMap()
                }

                // Observers get the model only after the map is filled above, so they never see
                // the unpaired lists.
                listModelGetMembersHall.value =  ListModel(isSuccess = true, response = it)

            },
            { listModelGetMembersHall.value =  ListModel<GetMembersHallModel>(showError = it.errorMsg, errorCode = it.errCode)
            })
    }

    fun setHallPkAudio(viewModel: AvatalkBaseViewModel,
                       hid: String?, isOpenAudio :Boolean,
                       listModel: UnPeekLiveData<ListModel<Any>>) {
        // A null hid becomes an empty string. The boolean is turned into an integer: true sends
        // pk_audio = 1, false sends pk_audio = 0, and each branch logs the chosen value under
        // PK_BGM_TAG before the request.
        val map = HashMap<String, Any?>()
        map["uid"] = UserInfoManager.getInstance().uid
        map["hid"] = hid?:""
        if (isOpenAudio) {
            LogUtils.i("PK_BGM_TAG", "------->接口参数：pk_audio:1    开")
            map["pk_audio"] = 1
        } else {
            LogUtils.i("PK_BGM_TAG", "------->接口参数：pk_audio:0    关")
            map["pk_audio"] = 0
        }

        request(
            viewModel,
            { fetchHallPkAudio(map) },
            {
                listModel.value =  ListModel(isSuccess = true, response = it) },
            {
                listModel.value =  ListModel<Any>(showError = it.errorMsg, errorCode = it.errCode)
            }
        )
    }

    /**
     *
     * 获取分享内容
     */
    fun getShareContent(
        id:String?="",
        type:String?="",
        action:String?="",viewModel: AvatalkBaseViewModel, listModel: UnPeekLiveData<ListModel<ShareGetContent>>) {
        // Each of id, type and action is left out only when null. Their "" defaults are non-null,
        // so they are sent as empty strings. id is wrapped in a JsonObject under "data". For
        // example, id = "7", type = null, action = "share" gives the map {data: {"id": "7"},
        // action: "share"}.
        val map = HashMap<String, Any>()
        if(id !=null) {
            val data = JsonObject()
            data.addProperty("id",id)
            map["data"]= data
        }
        if(type !=null) {
            map["type"]= type
        }
        if(action !=null) {
            map["action"]= action
        }


        // Success and failure both land in the caller's UnPeekLiveData as a
        // ListModel<ShareGetContent>. Observers must check isSuccess before reading the response.
        request(
            viewModel,
            { shareContentRequest(map) },
            {   listModel.value =  ListModel(isSuccess = true, response = it) },
            {
                listModel.value =  ListModel(showError = it.errorMsg, errorCode = it.errCode)
            }
        )
    }

}
