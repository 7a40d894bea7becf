/*
 * ViewModel behind the hall settings screens, passing settings reads and edits to
 * HallSettingRepository and sending hall share messages through HallGlobalManager. Most methods
 * read the current uid from UserInfoManager and hand the repository this ViewModel plus one
 * private UnPeekLiveData, which the repository fills with the ListModel result; screens observe
 * the matching public property. Create, cover and background edits report through caller callbacks
 * instead of LiveData. Two share methods build an invite or image message and send it to a group
 * or a single user. The operation history list also keeps per-item month header flags, recomputed
 * by updateOperationHistoryMonthStatus.
 */
package com.fenrivel.android.avatalk.mvvm.hall.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils

import androidx.databinding.ObservableArrayList

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.model.mall.BagGoodListModel
import com.fenrivel.android.avatalk.mvvm.hall.domain.HallSettingRepository
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallGlobalManager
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
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.BitmapUtil
import com.fenrivel.android.im.uikit.component.message.MessageInfoUtil

import java.io.File

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The repository is supplied by the constructor and does every network call, so this class only
 * picks arguments and the LiveData or callback that receives the result.
 */
class HallSettingViewModel(private val repository: HallSettingRepository) :
    AvatalkBaseViewModel() {
    /**
     * Each result type has its own backing field, so an observer of one request never sees another
     * request's response; the public properties below return these same instances.
     */
    private val _listModelHallName: UnPeekLiveData<ListModel<HallNameModel>> = UnPeekLiveData()
    private val _hallCoverLiveDataModel: UnPeekLiveData<ListModel<HallGetCover>> = UnPeekLiveData()
    private val _intoHallLiveData: UnPeekLiveData<ListModel<HallModel>> = UnPeekLiveData()
    private val _editHallNameLiveDataModel: UnPeekLiveData<ListModel<HallBasicInfoModel>> =
        UnPeekLiveData()
    private val _editHallBackGroundLiveDataModel: UnPeekLiveData<ListModel<HallBasicInfoModel>> =
        UnPeekLiveData()
    private val _editHallLockStateLiveDataModel: UnPeekLiveData<ListModel<Any>> = UnPeekLiveData()
    private val _editWelcomeLiveDataModel: UnPeekLiveData<ListModel<Any>> = UnPeekLiveData()
    private val _editHallNoticeLiveDataModel: UnPeekLiveData<ListModel<HallBasicInfoModel>> =
        UnPeekLiveData()
    private val _hallBlackListLiveDataModel: UnPeekLiveData<ListModel<BaseListModel<BlackUserModel>>> =
        UnPeekLiveData()
    private val _hallAdminListLiveDataModel: UnPeekLiveData<ListModel<BaseListModel<MemberModel>>> =
        UnPeekLiveData()
    private val _hallThemeLiveDataModel: UnPeekLiveData<ListModel<ThemeModel>> = UnPeekLiveData()
    private val _editThemeLiveDataModel: UnPeekLiveData<ListModel<HallBasicInfoModel>> =
        UnPeekLiveData()
    private val _hallDelBlackLiveDataModel: UnPeekLiveData<ListModel<Any>> =
        UnPeekLiveData()

    private val _hallBasicInfoLiveDataModel: UnPeekLiveData<ListModel<HallBasicInfoModel>> =
        UnPeekLiveData()
    private val _hallAdminOverallLiveDataModel: UnPeekLiveData<ListModel<AdminOverallModel>> =
        UnPeekLiveData()

    private val _httpHallBackgroundLiveData: UnPeekLiveData<ListModel<BagGoodListModel>> =
        UnPeekLiveData()

    private val _httpRelieveKickLiveData: UnPeekLiveData<ListModel<Any>> = UnPeekLiveData()

    private val _hallOperationHistoryLiveDataModel: UnPeekLiveData<ListModel<BaseListModel<HallOperationHistoryModel>>> =
        UnPeekLiveData()
    private val _editHallInfoDataModel: UnPeekLiveData<ListModel<HallBasicInfoModel>> =
        UnPeekLiveData()

    /**
     * Fetched once when the ViewModel is built and may be null; it is read only by
     * chatRoomShareSendInvite for the hall name, owner name and cover.
     */
    private val hallBaseViewModel: HallBaseViewModel? = HallBaseViewModel.getHallBaseViewModel()

    val listModelHallName: UnPeekLiveData<ListModel<HallNameModel>>
        get() = _listModelHallName

    val hallCoverLiveDataModel: UnPeekLiveData<ListModel<HallGetCover>>
        get() = _hallCoverLiveDataModel

    val intoHallLiveDataModel: UnPeekLiveData<ListModel<HallModel>>
        get() = _intoHallLiveData

    val editHallNameLiveDataModel: UnPeekLiveData<ListModel<HallBasicInfoModel>>
        get() = _editHallNameLiveDataModel

    val editHallInfoDataModel: UnPeekLiveData<ListModel<HallBasicInfoModel>>
        get() = _editHallInfoDataModel

    val editHallBackGroundLiveDataModel: UnPeekLiveData<ListModel<HallBasicInfoModel>>
        get() = _editHallBackGroundLiveDataModel

    val editHallLockStateLiveDataModel: UnPeekLiveData<ListModel<Any>>
        get() = _editHallLockStateLiveDataModel

    val editWelcomeLiveDataModel: UnPeekLiveData<ListModel<Any>>
        get() = _editWelcomeLiveDataModel

    val editHallNoticeLiveDataModel: UnPeekLiveData<ListModel<HallBasicInfoModel>>
        get() = _editHallNoticeLiveDataModel

    val hallBlackListLiveDataModel: UnPeekLiveData<ListModel<BaseListModel<BlackUserModel>>>
        get() = _hallBlackListLiveDataModel

    val hallAdminListLiveDataModel: UnPeekLiveData<ListModel<BaseListModel<MemberModel>>>
        get() = _hallAdminListLiveDataModel

    val hallThemeLiveDataModel: UnPeekLiveData<ListModel<ThemeModel>>
        get() = _hallThemeLiveDataModel

    val editThemeLiveDataModel: UnPeekLiveData<ListModel<HallBasicInfoModel>>
        get() = _editThemeLiveDataModel

    val hallDelBlackLiveDataModel: UnPeekLiveData<ListModel<Any>>
        get() = _hallDelBlackLiveDataModel

    val hallBasicInfoLiveDataModel: UnPeekLiveData<ListModel<HallBasicInfoModel>>
        get() = _hallBasicInfoLiveDataModel

    val hallAdminOverallLiveDataModel: UnPeekLiveData<ListModel<AdminOverallModel>>
        get() = _hallAdminOverallLiveDataModel

    val hallOperationHistoryLiveDataModel: UnPeekLiveData<ListModel<BaseListModel<HallOperationHistoryModel>>>
        get() = _hallOperationHistoryLiveDataModel

    val httpHallBackgroundLiveData: UnPeekLiveData<ListModel<BagGoodListModel>>
        get() = _httpHallBackgroundLiveData

    val httpRelieveKickLiveData: UnPeekLiveData<ListModel<Any>>
        get() = _httpRelieveKickLiveData

    /**
     * Observable list of history rows for binding; this class does not fill it, but
     * updateOperationHistoryMonthStatus rewrites the month flags of whatever rows it holds.
     */
    val hallOperationHistoryListData = ObservableArrayList<HallOperationHistoryModel>()

    // 获取一个随机的空间名字
    fun getRandomHallName() {
        val uid = UserInfoManager.getInstance().getUid()
        // getHallName takes this ViewModel before the uid, while getHallConver below takes the uid
        // first, so argument order differs between repository methods.
        repository.getHallName(this, uid, _listModelHallName)
    }

    // 获取随机空间封面
    fun getHallCover() {
        val uid = UserInfoManager.getInstance().getUid()
        repository.getHallConver(uid, this, _hallCoverLiveDataModel)
    }

    // 创建空间
    fun createHall(
        name: String,
        subject: String,
        cover: String,
        cover_vip: Int,
        callback: (success: Boolean, data: Any?, msg: String) -> Unit
    ) {
        val uid = UserInfoManager.getInstance().getUid()
        // The result goes only to the callback, which receives a success flag, optional data and a
        // message.
        repository.createHall(name, subject, cover, cover_vip, uid, this, callback)
    }

    // 进入空间
    fun intoHall(hid: String) {
        val uid = UserInfoManager.getInstance().getUid()
        repository.intoHall(hid, uid, this, _intoHallLiveData)
    }

    // 修改空间名
    fun hallEditName(hid: String, name: String) {
        val uid = UserInfoManager.getInstance().getUid()
        // hallEditBasic is shared by the name, info, notice and theme edits; only the field being
        // changed is non-null and the rest are passed as null. Each caller uses a different
        // LiveData, so observers can tell which edit finished.
        repository.hallEditBasic(uid, hid, name, null, null, null, null, null, this, _editHallNameLiveDataModel)
    }

    // 编辑空间基本信息（空间名称、主题、封面、vip封面推荐）
    fun editHallInfo(hid: String, name: String, subject: String, cover: String?, cover_vip: Int) {
        val uid = UserInfoManager.getInstance().getUid()
        // Name, subject and cover_vip are always sent here, while cover may be null.
        repository.hallEditBasic(uid, hid, name, subject, cover, cover_vip, null, null, this, _editHallInfoDataModel)
    }

    // 修改空间背景
    /**
     * hid - 空间id；
     * backpack_id:  不为0时为METAL-Shop背包背景id；
     * sku_pid:	商品id；
     * goods_pid:	商品图片id；
     * goods_cate_pid:	商品类型id
     */
    fun hallEditBackGround(
        hid: String,
        backGroundId: String,
        backpack_id: Int,
        sku_pid: Int,
        goods_pid: Int,
        goods_cate_pid: Int,
        callback: (model: ListModel<HallBasicInfoModel>) -> Unit
    ) {
        val uid = UserInfoManager.getInstance().getUid()
        // The background result goes only to the callback as the full ListModel; backGroundId and
        // the four numeric ids are passed through unchanged.
        repository.hallEditBackGround(uid, hid, backGroundId, backpack_id, sku_pid, goods_pid, goods_cate_pid, this, callback)
    }

    // 修改空间封面
    fun hallEditConver(hid: String, conver: String, callback: ((success: Boolean, data: Any?, msg: String) -> Unit)) {
        val uid = UserInfoManager.getInstance().getUid()
        repository.hallEditCover(uid, hid, conver, this, callback)
    }

    // 加锁
    fun hallLock(hid: String, password: String) {
        val uid = UserInfoManager.getInstance().getUid()
        // Lock and unlock both post to _editHallLockStateLiveDataModel, so an observer tells them
        // apart only by which one it called; the flag true marks locking and comes with the
        // password.
        repository.hallLockUnlock(uid, hid, true, password, this, _editHallLockStateLiveDataModel)
    }

    // 解锁
    fun hallUnLock(hid: String) {
        val uid = UserInfoManager.getInstance().getUid()
        // Unlocking passes false and a null password.
        repository.hallLockUnlock(uid, hid, false, null, this, _editHallLockStateLiveDataModel)
    }
    // 更改空间欢迎词
    fun hallEditWelcome(hid: String, welcome: String) {
        val uid = UserInfoManager.getInstance().getUid()
        repository.hallEditWelcome(uid, hid, welcome, this, _editWelcomeLiveDataModel)
    }

    // 更改空间公告
    fun hallEditNotice(hid: String, notice: String) {
        val uid = UserInfoManager.getInstance().getUid()
        // Notice is the last field argument of hallEditBasic, after name, subject, cover,
        // cover_vip and one more field left null in every call here.
        repository.hallEditBasic(uid, hid, null, null, null, null, null, notice, this, _editHallNoticeLiveDataModel)
    }

    //获取空间黑名单
    fun getHallBlackList(hid: String, page: Int) {
        val uid = UserInfoManager.getInstance().getUid()
        // The page size is fixed at 30; the page number comes from the caller.
        repository.getHallBlackList(uid, hid, page, 30, this, _hallBlackListLiveDataModel)
    }

    //获取空间管理列表
    fun getHallAdminList(hid: String, page: Int) {
        val uid = UserInfoManager.getInstance().getUid()
        // The admin list also uses a page size of 30 and posts to its own LiveData.
        repository.getHallAdminList(uid, hid, page, 30, this, _hallAdminListLiveDataModel)
    }

    //获取空间主题列表
    fun getHallTheme() {
        val uid = UserInfoManager.getInstance().getUid()
        // The theme list needs only the uid, not a hall id.
        repository.getHallTheme(uid, this, _hallThemeLiveDataModel)
    }

    //修改空间主题
    fun hallEditTheme(hid: String, subject: String) {
        val uid = UserInfoManager.getInstance().getUid()
        // Only the subject changes; the result posts to _editThemeLiveDataModel, separate from the
        // name and info edits that also send a subject.
        repository.hallEditBasic(uid, hid, null, subject, null, null, null, null, this, _editThemeLiveDataModel)
    }


    fun getHallBasicInfo(hid: String) {
        val uid = UserInfoManager.getInstance().getUid()
        repository.getHallBasicInfo(uid, hid, this, _hallBasicInfoLiveDataModel)
    }

    fun getHallAdminOverall(hid: String, userId: String) {
        val uid = UserInfoManager.getInstance().getUid()
        // Argument order is hall id, current uid, then the other user's id being looked up.
        repository.getHallAdminOverall(hid, uid, userId, this, _hallAdminOverallLiveDataModel)
    }

    fun getHallOperationHistory(hid: String, page: Int) {
        // Unlike the other requests, no uid is read or sent here; pages are also 30 rows.
        repository.getHallOperationHistory(
            hid,
            page,
            30,
            this,
            _hallOperationHistoryLiveDataModel
        )
    }

    //删除空间黑名单
    fun hallDelBlack(hid: String, userUid: String) {
        val uid = UserInfoManager.getInstance().getUid()
        // Argument order is hall id, the blacklisted user to remove, then the current uid.
        repository.hallDelBlack(hid, userUid, uid, this, _hallDelBlackLiveDataModel)
    }


    /**
     * 分享当前空间到指定的聊天室/点对点消息
     * @param hid 当前空间id
     * @param userId 点对点消息时，对方的uid
     * @param groupId 分享到指定的聊天室时，聊天室的群id
     * @param callback 回调，返回分享结果
     */
    fun chatRoomShareSendInvite(hid: String, userId: String?, groupId: String?, callback: (data: ListModel<Any>) -> Unit) {
        // If hallBaseViewModel is null, the name, owner name and cover are passed as null to the
        // message builder.
        val message = HallGlobalManager.instance.buildHallInviteMessage(hid, hallBaseViewModel?.getHallName(), hallBaseViewModel?.getHallOwnerName(), hallBaseViewModel?.getHallCover())
        // groupId wins when it is non-null: groupId "g1" with userId "u1" sends to "g1" as a
        // group, while groupId null with userId "u1" sends to "u1" as a one-to-one message.
        val sendToChatRoomId = groupId ?: userId
        // The isGroup flag tells the send call whether the target id is a group or a user.
        val isGroup = !TextUtils.isEmpty(groupId)
        HallGlobalManager.instance.sendInviteToRoomMeesage(sendToChatRoomId, isGroup, message, callback)
    }


    /**
     * 分享二维码图片到指定的聊天室/点对点消息
     * @param bitmap 二维码图片
     * @param userId 点对点消息时，对方的uid
     * @param groupId 分享到指定的聊天室时，聊天室的群id
     * @param callback 回调，返回分享结果
     */
    fun chatRoomShareSendQrCode(context: Context, bitmap: Bitmap, title: String, desc: String, link: String, userId: String?, groupId: String?, callback: (data: ListModel<Any>) -> Unit) {
        // Target and group flag are chosen the same way as for the invite share.
        val sendToChatRoomId = groupId ?: userId
        val isGroup = !TextUtils.isEmpty(groupId)
        // Runs in a coroutine on MainScope; if saving the file or building the message throws, the
        // exception is only printed and neither the send nor the callback happens.
        MainScope().launch {
            try {
                // The bitmap is saved in the app cache directory under a file named by the current
                // time in milliseconds, and the saved file's path feeds the image message.
                val imageFile = BitmapUtil.saveBitmapToFile(bitmap, File(context.cacheDir, System.currentTimeMillis().toString()).absolutePath)
                val message = MessageInfoUtil.buildImageMessageWithPath(context, imageFile.absolutePath, false)
                HallGlobalManager.instance.sendInviteToRoomMeesage(sendToChatRoomId, isGroup, message, callback)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Each row is compared only with the row before it, so a header shows wherever the month
     * changes. For months A, A, B, A the flags become true, false, true, true; one header per
     * month needs a list already ordered by month.
     */
    fun updateOperationHistoryMonthStatus() {
        // Starting from null makes the first row always show its month, unless getShowMonthStr
        // returns null for it.
        var lastMonth: String? = null
        hallOperationHistoryListData.forEach {
            if(it.getShowMonthStr() != lastMonth){
                lastMonth = it.getShowMonthStr()
                it.isShowMonth = true
            }else{
                it.isShowMonth = false
            }
        }
    }

}
