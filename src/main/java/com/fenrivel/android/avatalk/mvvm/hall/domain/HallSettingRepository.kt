/*
 * Builds request parameters for hall operations and passes each set to the inherited request
 * helper, together with a success handler and an error handler. Every method follows the same
 * path: fill a new HashMap with snake_case keys, wrap the endpoint call in a lambda so it is not
 * invoked here, and hand that lambda to request along with the view model. Results go back one of
 * two ways, depending on which handler classes a method builds: through a nullable UnPeekLiveData
 * holding a ListModel, or through a Kotlin callback. No state is kept between calls, and each map
 * is local to its own method.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.BaseVMRepository
import com.fenrivel.android.avatalk.mvvm.hall.model.AdminOverallModel
import com.fenrivel.android.avatalk.mvvm.hall.model.BaseListModel
import com.fenrivel.android.avatalk.mvvm.hall.model.BlackUserModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallBasicInfoModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallGetCover
import com.fenrivel.android.avatalk.mvvm.hall.model.HallModel
import com.fenrivel.android.avatalk.mvvm.tribe.model.HallNameModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallOperationHistoryModel
import com.fenrivel.android.avatalk.mvvm.hall.model.MemberModel
import com.fenrivel.android.avatalk.mvvm.hall.model.ThemeModel

/**
 * Holds no fields, so one instance can serve any number of calls without interference.
 */
class HallSettingRepository : BaseVMRepository() {
    /**
     * 获取热门主题名称
     */
    fun getHallName(
        viewModel: AvatalkBaseViewModel,
        uid: String,
        listModel: UnPeekLiveData<ListModel<HallNameModel>>?
    ) {
        // Only uid is sent; the LiveData target may be null and is passed unchanged to both
        // handlers.
        val params = HashMap<String, Any?>()
        params["uid"] = uid
        request(viewModel, { hallNameRequest(params) }, HallNameSuccess(listModel), HallNameError(listModel))
    }
    /**
     * Takes uid before viewModel, the reverse of getHallName, so callers passing arguments by
     * position must keep this order.
     */
    fun getHallConver(
        uid: String,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<HallGetCover>>?
    ) {
        val params = HashMap<String, Any?>()
        params["uid"] = uid
        request(viewModel, { getHallConver(params) }, HallConverSuccessCallback(listModel), HallConverErrorCallback(listModel))
    }

    /**
     * 创建主题
     */
    fun createHall(
        name: String,
        subject: String,
        cover: String,
        cover_vip: Int,
        uid: String,
        viewModel: AvatalkBaseViewModel,
        callback: (success: Boolean, data: Any?, message: String) -> Unit
    ) {
        // All five fields are always set, with cover_vip as an Int. The outcome goes to a
        // three-argument callback (success flag, data, message) rather than to LiveData.
        val params = HashMap<String, Any?>()
        params["name"] = name
        params["subject"] = subject
        params["cover"] = cover
        params["cover_vip"] = cover_vip
        params["uid"] = uid
        request(
            viewModel,
            { createHallRequest(params) },
            CreateHallSuccess(callback),
            CreateHallFailure(callback)
        )
    }

    /**
     * 进入主题
     */
    fun intoHall(
        hid: String,
        uid: String,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<HallModel>>?
    ) {
        // Both hid and uid are required and always set.
        val params = HashMap<String, Any?>()
        params["hid"] = hid
        params["uid"] = uid
        request(viewModel, { intoHallRequest(params) }, IntoHallSuccess(listModel), IntoHallFailure(listModel))
    }

    /**
     * 编辑主题信息
     */
    fun hallEditBasic(
        uid: String,
        hid: String,
        name: String?,
        subject: String?,
        cover: String?,
        cover_vip: Int?,
        backgroundId: String?,
        notice: String?,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<HallBasicInfoModel>>?
    ) {
        // Builds a partial update: uid and hid are always present, and every other field is
        // optional.
        val params = HashMap<String, Any?>()
        params["uid"] = uid
        params["hid"] = hid

        // Each optional field is added only when non-null. For example, name "A" with everything
        // else null gives a map holding only uid, hid and name; absent fields are left out of the
        // map rather than stored as null.
        name?.let {
            params["name"] = it
        }
        subject?.let {
            params["subject"] = it
        }
        cover?.let {
            params["cover"] = it
        }
        cover_vip?.let {
            params["cover_vip"] = it.toInt()
        }
        // The camelCase argument is stored under the snake_case key background_id.
        backgroundId?.let {
            params["background_id"] = it
        }
        notice?.let {
            params["notice"] = it
        }

        request(
            viewModel,
            { requestHallEditBasic(params) },
            HallEditBasicOnSuccess(listModel),
            HallEditBasicOnError(listModel)
        )
    }
    fun hallEditBackGround(
        uid: String,
        hid: String,
        backgroundId: String?,
        backpack_id: Int,
        sku_pid:Int,
        goods_pid:Int,
        goods_cate_pid:Int,

        viewModel: AvatalkBaseViewModel,
        callback: (data: ListModel<HallBasicInfoModel>) -> Unit
    ) {
        // All seven keys are set on every call, and the three numeric ids are passed unchanged.
        val params = HashMap<String, Any?>()
        params["uid"] = uid
        params["hid"] = hid
        params["sku_pid"] = sku_pid
        params["goods_pid"] = goods_pid
        // A null backgroundId becomes an empty string, so background_id is always in the map. This
        // differs from hallEditBasic, which leaves the key out.
        params["background_id"] = backgroundId ?: ""
        params["backpack_id"] = backpack_id
        params["goods_cate_pid"] = goods_cate_pid


        // The handlers wrap a callback that receives the ListModel itself rather than a success
        // flag.
        request(
            viewModel,
            { requestHallEditBackGround(params) },
            HallEditBackGroundOnSuccess(callback),
            HallEditBackGroundOnError(callback)
        )
    }
    fun hallEditCover(
        uid: String,
        hid: String,
        cover: String,
        viewModel: AvatalkBaseViewModel,
        callback: (success: Boolean, data: Any?, message: String) -> Unit
    ) {
        // The cover is required, and the callback has the same shape as the one in createHall.
        val params = HashMap<String, Any?>()
        params["uid"] = uid
        params["hid"] = hid
        params["cover"] = cover

        request(
            viewModel,
            { requestHallEditCover(params) },
            HallEditCoverSuccess(callback),
            HallEditCoverFailure(callback)
        )
    }

    /**
     * 主题加密与解密
     */
    fun hallLockUnlock(
        uid: String,
        hid: String,
        isPrivate: Boolean,
        password: String?,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<Any>>?
    ) {
        val params = HashMap<String, Any?>()
        params["uid"] = uid
        params["hid"] = hid
        // The private flag is sent both when locking and when unlocking, so the same endpoint
        // serves both directions.
        params["private"] = isPrivate
        // A password is added only when locking and only if one is given. With isPrivate false and
        // password "x", the password is dropped; with isPrivate true and a null password, only the
        // flag is sent.
        if (isPrivate && password != null) {
            params["password"] = password
        }

        request(
            viewModel,
            { hallLockUnlockRequest(params) },
            HallLockUnlockSuccess(listModel),
            HallLockUnlockFailure(listModel)
        )
    }

    /**
     * 编辑欢迎语
     */
    fun hallEditWelcome(
        uid: String,
        hid: String,
        welcome: String,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<Any>>?
    ) {
        // The welcome text is stored exactly as given, with no trimming or length check.
        val params = HashMap<String, Any?>()
        params["uid"] = uid
        params["hid"] = hid
        params["welcome"] = welcome

        request(
            viewModel,
            { hallEditWelcomeRequest(params) },
            HallEditWelcomeSuccess(listModel),
            HallEditWelcomeFailure(listModel)
        )
    }

    /**
     * 获取主题黑名单
     */
    fun getHallBlackList(
        uid: String,
        hid: String,
        page: Int,
        pageSize: Int,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<BaseListModel<BlackUserModel>>>?
    ) {
        val params = HashMap<String, Any?>()
        params["uid"] = uid
        params["hid"] = hid
        // Page and pageSize are passed unchanged, with no range checks; for example, page 2 and
        // pageSize 20 become page=2 and page_size=20.
        params["page"] = page
        params["page_size"] = pageSize
        request(viewModel,{ getHallBlackList(params) },HallBlackListSuccessCallback(listModel),HallBlackListErrorCallback(listModel))
    }

    /**
     * 获取主题管理列表
     */
    fun getHallAdminList(
        uid: String,
        hid: String,
        page: Int,
        pageSize: Int,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<BaseListModel<MemberModel>>>?
    ) {
        // Uses the same paging keys as the blacklist query but a different endpoint, and the
        // results are MemberModel entries.
        val params = HashMap<String, Any?>()
        params["uid"] = uid
        params["hid"] = hid
        params["page"] = page
        params["page_size"] = pageSize
        request(viewModel,{ hallAdminListRequest(params) },HallAdminListSuccess(listModel),HallAdminListFailure(listModel))
    }

    /**
     * 获取主题营运记录
     */
    fun getHallOperationHistory(
        hid: String,
        page: Int,
        pageSize: Int,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<BaseListModel<HallOperationHistoryModel>>>?
    ) {
        // Unlike most methods here, no uid is sent; only hid and the paging values are.
        val params = HashMap<String, Any?>()
        params["hid"] = hid
        params["page"] = page
        params["page_size"] = pageSize
        request(viewModel,{ hallOperationHistoryRequest(params) },HallOperationHistorySuccess(listModel),HallOperationHistoryError(listModel))
    }

    /**
     * 获取主题背景
     */
    fun getHallTheme(
        uid: String,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<ThemeModel>>?
    ) {
        // Only uid is sent, with no hall id.
        val params = HashMap<String, Any?>()
        params["uid"] = uid
        request(viewModel,{ hallThemeRequest(params) },HallThemeSuccess(listModel),HallThemeError(listModel))
    }

    /**
     * 获取各主题基本信息
     */
    fun getHallBasicInfo(
        uid: String,
        hid: String,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<HallBasicInfoModel>>?
    ) {
        // Both uid and hid are sent, so the view model can ask for one hall's details by id.
        val params = HashMap<String, Any?>()
        params["uid"] = uid
        params["hid"] = hid
        request(viewModel,{ getHallBasicInfo(params) },HallBasicInfoSuccessCallback(listModel),HallBasicInfoErrorCallback(listModel))
    }

    /**
     * 获取主题房间管理总览
     */
    fun getHallAdminOverall(
        hid: String,
        uid: String,
        user_uid: String,

        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<AdminOverallModel>>?
    ) {
        // uid and user_uid are separate keys carrying separate arguments, so swapping them changes
        // which user the overview is requested for.
        val params = HashMap<String, Any?>()
        params["hid"] = hid
        params["uid"] = uid
        params["user_uid"] = user_uid

        request(viewModel,{ hallAdminOverallRequest(params) },HallAdminOverallSuccess(listModel),HallAdminOverallErrorCallback(listModel))
    }

    /**
     * 主题删除管理员
     */
    fun hallDelAdmin(
        hid: String,
        userUid: String,
        uid: String,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<Any>>?
    ) {
        // Builds the same three keys as hallDelBlack; the two methods differ only in the endpoint
        // and the handlers. The parameter order (hid, userUid, uid) differs from the uid-first
        // order used by most methods here.
        val params = HashMap<String, Any?>()
        params["hid"] = hid
        params["user_uid"] = userUid
        params["uid"] = uid
        request(viewModel,{ hallDelAdminRequest(params) },HallDelAdminSuccess(listModel),HallDelAdminOnError(listModel))
    }

    /**
     * 主題移除黑名單
     */
    fun hallDelBlack(
        hid: String,
        userUid: String,
        uid: String,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<Any>>?
    ) {
        val params = HashMap<String, Any?>()
        params["hid"] = hid
        params["user_uid"] = userUid
        params["uid"] = uid
        request(viewModel,{ requestHallDelBlack(params) },HallDelBlackOnSuccess(listModel),HallDelBlackOnError(listModel))
    }

    /**
     * 多人聊天室推广互动邀请
     */
    fun chatRoomShareSendInvite(
        hid: String,
        userId: String?,
        uid: String,
        group_id: String?,

        viewModel: AvatalkBaseViewModel,
        callback: (data: ListModel<Any>) -> Unit
    ) {
        // The map holds non-null values only, so nullable arguments cannot be stored directly. The
        // let blocks below add user_uid and group_id only when they are present.
        val params = HashMap<String, Any>()
        params["hid"] = hid

        userId?.let {
            params["user_uid"] = userId
        }

        params["uid"] = uid
        // For example, userId null and group_id "g" gives a map of hid, uid and group_id.
        group_id?.let {
            params["group_id"] = group_id
        }

        // The callback receives the raw ListModel<Any> from both the success handler and the
        // failure handler.
        request(
            viewModel,
            { chatRoomShareSendInviteRequest(params) },
            ChatRoomShareSendInviteSuccess(callback),
            ChatRoomShareSendInviteFailure(callback)
        )
    }
}
