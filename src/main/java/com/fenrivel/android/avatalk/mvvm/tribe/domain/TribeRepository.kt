/*
 * Builds the request parameters for the tribe feature's server calls and hands each call to the
 * base repository's request helper, together with a success handler and an error handler that wrap
 * the caller's live data. Every public method follows the same path. It creates a fresh HashMap
 * and replaces null arguments with defaults such as an empty string, page 1, role 1 or agree 0. It
 * then adds the uid held by UserInfoManager (all methods except the rule lookup) and passes
 * request a lambda that captures the filled map. No state is shared between calls except the fixed
 * page size.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.BaseVMRepository
import com.fenrivel.android.avatalk.mvvm.hall.model.HallGetCover
import com.fenrivel.android.avatalk.mvvm.tribe.model.AnchorAssignMainModel
import com.fenrivel.android.avatalk.mvvm.tribe.model.AnchorRoleModel
import com.fenrivel.android.avatalk.mvvm.tribe.model.ApplyMemberMainModel
import com.fenrivel.android.avatalk.mvvm.tribe.model.ApproveResultModel
import com.fenrivel.android.avatalk.mvvm.tribe.model.HallNameModel
import com.fenrivel.android.avatalk.mvvm.tribe.model.LiveDataMainModel
import com.fenrivel.android.avatalk.mvvm.tribe.model.RoleHandleResultModel
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeDetailMainModel
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeDetailModel
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeHallListMainModel
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeMainModel
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeMemberInfoModel
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeMemberMainModel
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeRankModel
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeRuleModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import kotlin.jvm.internal.Ref

class TribeRepository : BaseVMRepository() {

    /**
     * Page size used by the tribe search, applicant and hall lists; the member, anchor, live data
     * and rank calls use their own literal sizes (1000, 10, 20, 20) instead of this field.
     */
    private val PAGE_SIZE: Int = 10

    /**
     * Wraps a parameter map in a Kotlin Ref.ObjectRef whose element points at the same map
     * instance; the kick-out, quit and rule requests take their parameters in this holder form.
     */
    private fun ref(map: HashMap<String, Any?>) = Ref.ObjectRef<HashMap<String, Any?>>().also { it.element = map }

    /**
     * 部族搜索列表
     */
    fun getTribeList(
        viewModel: AvatalkBaseViewModel,
        keyword: String?,
        page: Int?,
        listModel: UnPeekLiveData<ListModel<TribeMainModel>>,
        pageSize: Int = PAGE_SIZE,
    ) {
        // A null keyword is sent as an empty string and a null page as 1, so calling with both
        // null asks for the first page with an empty keyword; pageSize defaults to PAGE_SIZE, that
        // is 10 entries.
        val map = HashMap<String, Any?>()
        map["keyword"] = keyword ?: ""
        map["uid"] = UserInfoManager.getInstance().uid
        map["pageSize"] = pageSize
        map["page"] = page ?: 1

        // The cast changes only the static type: generic types are erased, so the entries keep
        // their runtime values and nothing is checked at this point.
        request(viewModel, { tribeListRequest(map as HashMap<String, Any>) }, TribeListOnSuccess(listModel), TribeListOnError(listModel))
    }

    /**
     * 部族详情
     */
    fun getTribeDetail(
        viewModel: AvatalkBaseViewModel,
        gid: String?,
        listModel: UnPeekLiveData<ListModel<TribeDetailMainModel>>,
    ) {
        val map = HashMap<String, Any?>()
        // A null gid still produces a request, carrying an empty string instead of being skipped.
        map["gid"] = gid ?: ""
        map["uid"] = UserInfoManager.getInstance().uid

        request(viewModel, { fetchTribeDetail(map as HashMap<String, String>) }, TribeDetailSuccessHandler(listModel), TribeDetailErrorHandler(listModel))
    }

    /**
     * 部族成员列表
     */
    fun getTribeMemberList(
        viewModel: AvatalkBaseViewModel,
        gid: String?,
        sort: Int?,
        page: Int?,
        listModel: UnPeekLiveData<ListModel<TribeMemberMainModel>>,
    ) {
        val map = HashMap<String, Any?>()
        map["gid"] = gid ?: ""
        // Sort defaults to 1, and the page size is fixed at 1000 rather than PAGE_SIZE, so one
        // page can carry up to 1000 members while page still defaults to 1.
        map["sort"] = sort ?: 1
        map["uid"] = UserInfoManager.getInstance().uid
        map["pageSize"] = 1000

        map["page"] = page ?: 1

        request(viewModel, { tribeMemberListRequest(map as HashMap<String, Any>) }, TribeMemberListOnSuccess(listModel), TribeMemberListOnError(listModel))
    }

    /**
     * 创建部族
     */
    fun createTribe(
        viewModel: AvatalkBaseViewModel,
        name: String?,
        icon: String?,
        notice: String?,
        listModel: UnPeekLiveData<ListModel<TribeDetailModel>>,
    ) {
        val map = HashMap<String, Any?>()
        // The tribe name is sent under the key gName, the same key modifyTribeInfo uses for
        // renaming.
        map["gName"] = name ?: ""
        map["icon"] = icon ?: ""
        map["notice"] = notice ?: ""
        map["uid"] = UserInfoManager.getInstance().uid

        request(viewModel, { createTribeCall(map as HashMap<String, String>) }, CreateTribeSuccess(listModel), CreateTribeError(listModel))
    }

    /**
     * 申请加入部族
     */
    fun applyJoinTribe(
        viewModel: AvatalkBaseViewModel,
        gid: String?,
        msg: String?,
        listModel: UnPeekLiveData<ListModel<String>>,
    ) {
        val map = HashMap<String, Any?>()
        map["gid"] = gid ?: ""
        map["uid"] = UserInfoManager.getInstance().uid
        // A null message becomes an empty string, so an application can be sent without any text.
        map["msg"] = msg ?: ""

        request(
            viewModel,
            { applyJoinTribeCall(map as HashMap<String, String>) },
            // the joined tribe id is handed back as the result data
            ApplyJoinTribeSuccess(listModel, gid),
            ApplyJoinTribeError(listModel),
        )
    }

    /**
     * 部族编辑（不包含设置角印）
     */
    fun modifyTribeInfo(
        viewModel: AvatalkBaseViewModel,
        gid: String?,
        icon: String?,
        name: String?,
        notice: String?,
        listModel: UnPeekLiveData<ListModel<TribeDetailModel>>,
    ) {
        val map = HashMap<String, Any?>()
        map["gid"] = gid ?: ""
        map["icon"] = icon ?: ""
        map["gName"] = name ?: ""
        map["notice"] = notice ?: ""
        map["uid"] = UserInfoManager.getInstance().uid

        // Here the map goes, uncast, into a ModifyTribeInfoRequest object that is invoked with (),
        // instead of into a repository function; a new object is built each time the lambda runs.
        request(viewModel, { ModifyTribeInfoRequest(map)() }, ModifyTribeInfoSuccess(listModel), ModifyTribeInfoFailure(listModel))
    }


    //以下是角色角印

    /**
     * 设置/取消 角色角印
     */
    fun setTribeRole(
        viewModel: AvatalkBaseViewModel,
        gid: String?,
        muid: String?,
        role: Int?,
        listModel: UnPeekLiveData<ListModel<RoleHandleResultModel>>,
    ) {
        val map = HashMap<String, Any?>()
        map["gid"] = gid ?: ""
        map["uid"] = UserInfoManager.getInstance().uid
        map["muid"] = muid ?: ""
        // A null role becomes 1; muid and uid travel as separate keys, uid always being the user
        // held by UserInfoManager.
        map["role"] = role ?: 1

        request(viewModel, { requestTribeRole(map as HashMap<String, Any>) }, SetTribeRoleSuccessHandler(listModel), SetTribeRoleErrorHandler(listModel))
    }

    /**
     * 审批入族
     */
    fun approveTribe(
        viewModel: AvatalkBaseViewModel,
        gid: String?,
        applyID: String?,
        agree: Int?,
        msg: String?,
        listModel: UnPeekLiveData<ListModel<ApproveResultModel>>,
    ) {
        val map = HashMap<String, Any?>()
        map["gid"] = gid ?: ""
        map["uid"] = UserInfoManager.getInstance().uid
        // The applicant id is sent under the key auid rather than applyID, and a null agree
        // becomes 0.
        map["auid"] = applyID ?: ""
        map["agree"] = agree ?: 0
        map["msg"] = msg ?: ""

        request(viewModel, { approveTribeCall(map as HashMap<String, Any>) }, ApproveTribeSuccess(listModel), ApproveTribeError(listModel))
    }

    /**
     * 踢出成员
     */
    fun kickOutMember(
        viewModel: AvatalkBaseViewModel,
        gid: String?,
        muid: String?,
        listModel: UnPeekLiveData<ListModel<TribeMemberInfoModel>>,
    ) {
        val map = HashMap<String, Any?>()
        map["gid"] = gid ?: ""
        map["uid"] = UserInfoManager.getInstance().uid
        map["muid"] = muid ?: ""

        // The map is passed through ref, so KickOutMemberRequest receives the holder, which points
        // at this same map, rather than the map itself.
        request(viewModel, { KickOutMemberRequest(ref(map))() }, KickOutMemberSuccess(listModel), KickOutMemberFailure(listModel))
    }

    /**
     * 申请list
     */
    fun getApplyMemberList(
        viewModel: AvatalkBaseViewModel,
        gid: String?,
        page: Int?,
        listModel: UnPeekLiveData<ListModel<ApplyMemberMainModel>>,
    ) {
        val map = HashMap<String, Any?>()
        map["gid"] = gid ?: ""
        map["uid"] = UserInfoManager.getInstance().uid
        // Applicant lists page by PAGE_SIZE and always send sort 1; unlike the member list,
        // callers cannot choose the sort order.
        map["pageSize"] = PAGE_SIZE
        map["page"] = page ?: 1
        map["sort"] = 1

        request(viewModel, { getApplyMemberListCall(map as HashMap<String, Any>) }, ApplyMemberListSuccess(listModel), ApplyMemberListError(listModel))
    }

    /**
     * 退出部族
     */
    fun quitTribe(
        viewModel: AvatalkBaseViewModel,
        gid: String?,
        listModel: UnPeekLiveData<ListModel<String>>,
    ) {
        val map = HashMap<String, Any?>()
        map["gid"] = gid ?: ""
        map["uid"] = UserInfoManager.getInstance().uid

        // Only gid and uid are sent, and the map reaches QuitTribeRequest wrapped by ref like the
        // kick-out call.
        request(viewModel, { QuitTribeRequest(ref(map))() }, QuitTribeSuccess(listModel), QuitTribeErrorHandler(listModel))
    }

    /**
     * 获取族规
     */
    fun getTribeRule(
        viewModel: AvatalkBaseViewModel,
        version: String?,
        listModel: UnPeekLiveData<ListModel<TribeRuleModel>>,
    ) {
        val map = HashMap<String, Any?>()
        // This is the only call in the class without a uid; a null version is sent as an empty
        // string.
        map["version"] = version ?: ""

        request(viewModel, { GetTribeRuleRequest(ref(map))() }, GetTribeRuleSuccess(listModel), GetTribeRuleFailure(listModel))
    }

    /**
     * 族内语聊厅列表
     */
    fun getTribeHallList(
        viewModel: AvatalkBaseViewModel,
        gid: String?,
        listModel: UnPeekLiveData<ListModel<TribeHallListMainModel>>,
    ) {
        val map = HashMap<String, Any?>()
        map["gid"] = gid ?: ""
        map["uid"] = UserInfoManager.getInstance().uid
        // The hall list always asks for page 1 with PAGE_SIZE entries, so at most 10 halls are
        // requested and callers have no parameter to ask for more.
        map["page"] = 1
        map["pageSize"] = PAGE_SIZE

        request(viewModel, { fetchTribeHallList(map as HashMap<String, Any>) }, TribeHallListOnSuccess(listModel), TribeHallListOnError(listModel))
    }

    /**
     * 创建族内大厅
     */
    fun createTribeHall(
        viewModel: AvatalkBaseViewModel,
        gid: String?,
        name: String?,
        cover: String?,
        listModel: UnPeekLiveData<ListModel<Any>>,
    ) {
        val map = HashMap<String, Any?>()
        map["gid"] = gid ?: ""
        map["name"] = name ?: ""
        map["cover"] = cover ?: ""
        map["uid"] = UserInfoManager.getInstance().uid
        // The result is published through a ListModel<Any>, so this call does not bind the
        // response to a specific model class.
        request(viewModel, { createTribeHallCall(map as HashMap<String, Any>) }, CreateTribeHallSuccess(listModel), CreateTribeHallError(listModel))
    }

    /**
     * 主播列表
     */
    fun getAnchorList(
        viewModel: AvatalkBaseViewModel,
        gid: String?,
        hid: String?,
        filter: Int,
        page: Int,
        listModel: UnPeekLiveData<ListModel<AnchorAssignMainModel>>,
    ) {
        val map = HashMap<String, Any?>()
        map["gid"] = gid ?: ""
        map["uid"] = UserInfoManager.getInstance().uid
        // The page size is the literal 10, equal to PAGE_SIZE only by value; page and filter are
        // non-null Ints, so no defaults are applied to them, while a null hid becomes an empty
        // string.
        map["pageSize"] = 10
        map["page"] = page
        map["filter"] = filter
        map["hid"] = hid ?: ""
        request(
            viewModel,
            { getAnchorListCall(map as HashMap<String, Any>) },
            // remember which page this result belongs to
            GetAnchorListSuccess(listModel, page),
            GetAnchorListError(listModel),
        )
    }

    /**
     * 分配主播角色
     */
    fun assignAnchor(
        viewModel: AvatalkBaseViewModel,
        list: List<AnchorRoleModel>,
        gid: String?,
        listModel: UnPeekLiveData<ListModel<String>>,
    ) {
        val map = HashMap<String, Any?>()
        // The anchor role list is stored as the List object itself; turning it into request data
        // is left to assignAnchorCall.
        map["list"] = list
        map["uid"] = UserInfoManager.getInstance().uid
        map["gid"] = gid ?: ""
        request(viewModel, { assignAnchorCall(map as HashMap<String, Any>) }, AssignAnchorSuccess(listModel), AssignAnchorError(listModel))
    }

    /**
     * 直播数据
     */
    fun getLiveData(
        viewModel: AvatalkBaseViewModel,
        gid: String?,
        sortField: String = "days",
        sortAd: String = "desc",
        startTime: Long = System.currentTimeMillis() / 1000,
        endTime: Long = System.currentTimeMillis() / 1000,
        page: Int = 1,
        listModel: UnPeekLiveData<ListModel<LiveDataMainModel>>,
    ) {
        // Because listModel comes after parameters with defaults, a caller that skips any default
        // must pass listModel by name. startTime and endTime each default to the current time in
        // whole seconds, evaluated separately at call time: 12_345_678 ms becomes 12_345 s. The
        // default range therefore spans only the moment of the call. Sorting defaults to the days
        // field in descending order, and each page holds 20 rows.
        val map = HashMap<String, Any?>()
        map["gid"] = gid ?: ""
        map["uid"] = UserInfoManager.getInstance().uid
        map["pageSize"] = 20
        map["page"] = page
        map["sortField"] = sortField
        map["sortAd"] = sortAd
        map["startTime"] = startTime
        map["endTime"] = endTime
        request(viewModel, { fetchLiveData(map as HashMap<String, Any>) }, LiveDataSuccessHandler(listModel), LiveDataErrorHandler(listModel))
    }

    /**
     * 获取无名称大厅列表
     *
     * params uid
     */
    fun getHallName(
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<HallNameModel>>,
    ) {
        val map = HashMap<String, Any?>()
        // Like getHallCover, this sends a map holding only the uid.
        map["uid"] = UserInfoManager.getInstance().uid
        request(viewModel, { fetchHallName(map as HashMap<String, Any>) }, HallNameSuccessHandler(listModel), HallNameErrorHandler(listModel))
    }

    /**
     * 获取大厅封面
     *
     * params uid
     */
    fun getHallCover(
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<HallGetCover>>,
    ) {
        val map = HashMap<String, Any?>()
        map["uid"] = UserInfoManager.getInstance().uid
        request(viewModel, { getHallCoverCall(map as HashMap<String, Any>) }, GetHallCoverSuccess(listModel), HallCoverErrorHandler(listModel))
    }

    /**
     * 部族 - 部族排行
     */
    fun getTribeRankList(
        viewModel: AvatalkBaseViewModel,
        timeMode: String,
        listModel: UnPeekLiveData<ListModel<TribeRankModel>>,
    ) {
        val map = HashMap<String, Any?>()
        // Ranking uses the snake_case key time_mode and sends a fixed limit of 20 with no page
        // key, so callers can request only that single batch.
        map["time_mode"] = timeMode
        map["limit"] = 20
        map["uid"] = UserInfoManager.getInstance().uid
        request(viewModel, { tribeRankListRequest(map as HashMap<String, Any>) }, TribeRankListOnSuccess(listModel), TribeRankListOnError(listModel))
    }

}
