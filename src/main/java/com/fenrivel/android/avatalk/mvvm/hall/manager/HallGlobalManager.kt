/*
 * Shared room helpers, reached through one instance created lazily under synchronization. They map
 * hall roles to comparable numeric ranks. They show invite and admin-change prompts on the current
 * activity only when it is safe-running and the app is in the foreground, and report the user's
 * choice through a Boolean callback. The user's own hall info is read from a per-uid entry in the
 * hall_cache preferences, fetched through HallBaseViewModel when unusable, and saved back on
 * success. SHARE custom messages for halls and chat rooms are built here and sent through
 * C2CChatManagerKit.
 */
package com.fenrivel.android.avatalk.mvvm.hall.manager

import android.app.Dialog
import android.text.TextUtils
import com.androidnetworking.retrofit.ListModel
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.activity.ActivityManage
import com.fenrivel.android.avatalk.base.model.BaseUserModel
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil
import com.fenrivel.android.avatalk.model.party.ChatRoomMember
import com.fenrivel.android.avatalk.mvvm.hall.model.HallBasicInfoModel
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallBaseViewModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.ActivityUtils
import com.fenrivel.android.avatalk.utils.Constants
import com.fenrivel.android.avatalk.utils.DialogUtils
import com.fenrivel.android.im.uikit.base.IUIKitCallBack
import com.fenrivel.android.im.uikit.component.message.MessageInfoUtil
import com.fenrivel.android.im.uikit.manager.C2CChatManagerKit
import com.fenrivel.android.im.uikit.model.CustomMsgInvite
import com.fenrivel.android.im.uikit.model.CustomMsgModel
import com.fenrivel.android.im.uikit.model.MessageInfo

/**
 * 房间相关通用管理类
 */
class HallGlobalManager private constructor() {
    companion object{
        private const val PARTY_MANAGER_TAG = "ChatRoomGlobalManager_TAG"
        val instance: HallGlobalManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HallGlobalManager() }
    }

    /**
     * The invite dialogs currently open; each is checked so a second copy does not stack and is
     * cleared when either action fires.
     */
    private var inviteOnMicDialog: Dialog? = null
    private var inviteOnAdminDialog: Dialog? = null

    /**
     * 获取角色等级信息
     */
    fun getRoleLevel(role: String): Int {
        // Higher means more privileged: OWNER 4, SUPER 3, ADMIN 2, and any other role string,
        // including an unknown one, 1, so callers can compare ranks numerically.
        return when (role) {
            Constants.HallRole.OWNER -> 4
            Constants.HallRole.SUPER -> 3
            Constants.HallRole.ADMIN -> 2
            else -> 1
        }
    }

    /**
     * 显示被邀请上麦的对话框
     */
    fun showInviteOnMicDialog(userInfo: BaseUserModel, acceptCallback: (result: Boolean) -> Unit) {
        // If the dialog is already showing, the activity is not safe-running or the app is in the
        // background, the method returns without invoking acceptCallback, so that invite gets no
        // answer.
        if (inviteOnMicDialog?.isShowing == true) {
            return
        }
        val currentActivity = ActivityManage.getInstance().currentActivity
        if (ActivityUtils.isSafeRunning(currentActivity).not()) {
            return
        }
        if (ActivityManage.getInstance().isRunningForeground.not()) {
            return
        }
        val msgStr = userInfo.nickname + " " + ResourcesUtils.getStr(R.string.tips_host_invites_you_the_mic)
        val buttonStr = ResourcesUtils.getStr(R.string.accept)
        // The first action passed reports false and the second reports true; both clear the field
        // first so a later invite can show.
        inviteOnMicDialog = DialogUtils.showCommonUserInfoDialog(
            currentActivity,
            userInfo,
            msgStr, buttonStr, {
                inviteOnMicDialog = null
                acceptCallback.invoke(false)
            },
            {
                inviteOnMicDialog = null
                acceptCallback.invoke(true)
            })
    }

    /**
     * 显示接受邀请为管理员的对话框
     */
    fun showInviteOnAdminDialog(acceptCallback: (result: Boolean) -> Unit) {
        if (inviteOnAdminDialog?.isShowing == true) {
            return
        }
        val currentActivity = ActivityManage.getInstance().currentActivity
        if (ActivityUtils.isSafeRunning(currentActivity).not()) {
            return
        }
        if (ActivityManage.getInstance().isRunningForeground.not()) {
            return
        }
        val msgStr = ResourcesUtils.getStr(R.string.tips_host_invites_you_on_admin)
        // Here the first action reports true and the second false, the reverse of the mic dialog's
        // order.
        inviteOnAdminDialog = DialogUtils.showCommonDialog(currentActivity, msgStr, null, null, {
            inviteOnAdminDialog = null
            acceptCallback.invoke(true)
        }, {
            inviteOnAdminDialog = null
            acceptCallback.invoke(false)
        })
    }

    /**
     * 显示管理员被变更的对话框
     *
     * [adminMember]新任管理员成员信息
     */
    fun showChangeAdminDialog(adminMember: ChatRoomMember?) {
        // This method has no already-showing check; each call that passes the foreground checks
        // opens a new non-cancelable dialog.
        val currentActivity = ActivityManage.getInstance().currentActivity
        if (ActivityUtils.isSafeRunning(currentActivity).not()) {
            return
        }
        if (ActivityManage.getInstance().isRunningForeground.not()) {
            return
        }
        val userinfo = adminMember?.userinfo
        // A null member, or one without userinfo, selects the cancellation text; otherwise the
        // nickname, or an empty string if it is null, is inserted into the appointment text.
        val msgStr = if (userinfo == null) {
            ResourcesUtils.getStr(R.string.tips_supervisor_status_has_been_cancelled)
        } else {
            val name = userinfo.nickname ?: ""
            ResourcesUtils.getStr(R.string.tips_host_has_appointed_other_to_be_room_manager, name)
        }
        DialogUtil.showCommonDialogNotCancel(currentActivity, msgStr, null, null)
    }

    /**
     * 获取自己派对间信息
     */
    fun getOwnHallInfo(callback: (it: ListModel<HallBasicInfoModel>) -> Unit) {
        val uid = UserInfoManager.getInstance().uid
        // The key includes the uid, so each user on the device keeps a separate cached hall.
        val jsonInfo = SPUtils.getInstance("hall_cache").getString("KEY_HALL_INFO_" + uid)
        if (!TextUtils.isEmpty(jsonInfo)) {
            val partyBasicInfo = JsonUtils.fromJson(jsonInfo, HallBasicInfoModel::class.java)
            // The cache is used only if it parses and has a non-empty hid. Otherwise the info is
            // fetched, saved only on success and passed to callback either way, the same as when
            // no cache exists.
            if (partyBasicInfo != null && !TextUtils.isEmpty(partyBasicInfo.hid)) {
                // 如果有创建过则直接拿缓存数据，
                callback.invoke(ListModel<HallBasicInfoModel>(isSuccess = true, response = partyBasicInfo))
            } else {
                // 如果缓存数据中没有删除过则获取创建过的数据进行缓存
                HallBaseViewModel.getHallBaseViewModel().getOwnHallInfo {
                    if (it.isSuccess) {
                        saveOwnHallInfo(it.response)
                    }
                    callback.invoke(it)
                }
            }
        } else {
            // 创建过则走创建过接口
            HallBaseViewModel.getHallBaseViewModel().getOwnHallInfo {
                if (it.isSuccess) {
                    saveOwnHallInfo(it.response)
                }
                callback.invoke(it)
            }
        }
    }

    /**
     * 缓存自己的房间信息到本地
     */
    fun saveOwnHallInfo(hallBasicInfo: HallBasicInfoModel?) {
        // A null model is ignored. The JSON is written when nothing is stored, when the stored
        // value fails to parse, or when name or cover differs. A new hid with the same name and
        // cover, for example, leaves the old entry in place.
        hallBasicInfo?.apply {
            val userId = UserInfoManager.getInstance().uid
            val jsonInfo = SPUtils.getInstance("hall_cache").getString("KEY_HALL_INFO_" + userId)
            if (TextUtils.isEmpty(jsonInfo)) {
                SPUtils.getInstance("hall_cache").put("KEY_HALL_INFO_" + userId, JsonUtils.toJson(this))
            } else {
                val oldHallBasicInfo = JsonUtils.fromJson(jsonInfo, HallBasicInfoModel::class.java)
                if (oldHallBasicInfo == null ||
                    this.name != oldHallBasicInfo.name ||
                    this.cover != oldHallBasicInfo.cover) {
                    SPUtils.getInstance("hall_cache").put("KEY_HALL_INFO_" + userId, JsonUtils.toJson(this))
                }
            }
        }
    }

    /**
     * 发送邀请消息到会话
     */
    fun sendInviteToRoomMeesage(receiver: String?, isGroup: Boolean, inviteMessage: MessageInfo?, callback: ((ListModel<Any>) -> Unit)?) {
        // Success maps to ListModel(isSuccess = true); an error maps to isSuccess = false with
        // errMsg as showError, while module and errCode are not passed on. A null callback makes
        // both outcomes silent.
        C2CChatManagerKit.getInstance().sendMessage(inviteMessage, null, receiver, isGroup, false , object : IUIKitCallBack {
            override fun onSuccess(data: Any?) {
                callback?.invoke(ListModel<Any>(isSuccess = true))
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                callback?.invoke(ListModel<Any>(showError = errMsg, isSuccess = false))
            }
        })
    }

    /**
     * 创建房间发送的分享消息
     */
    fun buildHallInviteMessage(hallId: String?, hallName: String?, ownerName: String?, cover: String?): MessageInfo {
        // The invite type is hall. The payload carries the host name and cover image besides the
        // id, name and the current user's base info, and it is serialized with the fully qualified
        // utils JsonUtils rather than the imported one.
        val model = CustomMsgModel<CustomMsgInvite>()
        model.type = "SHARE"
        val invite = CustomMsgInvite()
        invite.partyId = hallId
        invite.party_name = hallName
        invite.inviteUser = UserInfoManager.getInstance().ownBaseInfo
        invite.host_name = ownerName
        invite.image = cover
        invite.type = "hall"
        model.data = invite
        val content: String = com.fenrivel.android.avatalk.utils.JsonUtils.toJson(model)
        return MessageInfoUtil.buildCustomMessage(content)
    }
    /**
     * 创建派对间发送的分享消息
     */
    fun buildPartyInviteMessage(partyId:String, partyName:String? = ""): MessageInfo {
        // Same SHARE shape as the hall message, but with type chatroom and no host name or image;
        // partyName defaults to an empty string and may also be null.
        val model = CustomMsgModel<CustomMsgInvite>()
        model.type = "SHARE"
        val invite = CustomMsgInvite()
        invite.partyId = partyId
        invite.party_name = partyName
        invite.inviteUser = UserInfoManager.getInstance().ownBaseInfo
        invite.type = "chatroom"
        model.data = invite
        val content: String = com.fenrivel.android.avatalk.utils.JsonUtils.toJson(model)
        return MessageInfoUtil.buildCustomMessage(content)

    }


}
