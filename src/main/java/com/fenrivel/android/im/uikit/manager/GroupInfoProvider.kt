package com.fenrivel.android.im.uikit.manager

import com.fenrivel.android.im.uikit.base.IUIKitCallBack
import com.fenrivel.android.im.uikit.model.GroupInfo
import com.fenrivel.android.im.uikit.model.GroupMemberInfo
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback

/**
 * Loads a group's info and members from the IM SDK and sets its name and notice there; keeps the
 * user's own name card, which the IM service does not hold, on this device.
 */
class GroupInfoProvider {
    private val nameCards = HashMap<String, String?>()
    private var mGroupInfo: GroupInfo? = null

    /** data is the GroupInfo with its members, owner first. */
    fun loadGroupInfo(groupId: String?, callBack: IUIKitCallBack?) {
        if (groupId.isNullOrEmpty()) {
            callBack?.onError(TAG, -1, "groupId is empty")
            return
        }
        V2TIMManager.getGroupManager().getJoinedGroupList(object : V2TIMValueCallback<List<V2TIMGroupInfo>> {
            override fun onSuccess(groups: List<V2TIMGroupInfo>?) {
                val group = groups?.firstOrNull { it.groupID == groupId }
                if (group == null) {
                    callBack?.onError(TAG, -1, "not a member of group $groupId")
                    return
                }
                V2TIMManager.getGroupManager().getGroupMemberList(groupId, object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
                    override fun onSuccess(profiles: List<V2TIMUserFullInfo>?) {
                        val self = V2TIMManager.getInstance().loginUser
                        val info = GroupInfo()
                        info.id = groupId
                        info.groupName = group.groupName
                        info.avatar = group.faceUrl
                        info.notice = group.notification
                        info.lastInfoTime = group.lastInfoTime
                        info.owner = group.owner
                        info.setOwner(group.owner == self)
                        info.memberDetails = profiles.orEmpty().sortedByDescending { it.userID == group.owner }.map { profile ->
                            GroupMemberInfo().apply {
                                account = profile.userID
                                nickName = profile.nickName
                                iconUrl = profile.faceUrl
                                memberType = if (profile.userID == group.owner) GroupMemberInfo.MEMBER_TYPE_OWNER else GroupMemberInfo.MEMBER_TYPE_MEMBER
                                if (profile.userID == self) nameCard = nameCards[groupId]
                            }
                        }
                        info.memberCount = info.memberDetails.size
                        mGroupInfo = info
                        callBack?.onSuccess(info)
                    }

                    override fun onError(code: Int, desc: String?) {
                        callBack?.onError(TAG, code, desc)
                    }
                })
            }

            override fun onError(code: Int, desc: String?) {
                callBack?.onError(TAG, code, desc)
            }
        })
    }

    /** type 1: the group name, 2: the notice, of the group loaded last, set through the IM SDK (which tells every member). */
    fun modifyGroupInfo(value: Any?, type: Int, callBack: IUIKitCallBack?) {
        val info = mGroupInfo
        val groupId = info?.id
        if (groupId == null) {
            callBack?.onError(TAG, -1, "no group loaded")
            return
        }
        val change = V2TIMGroupInfo()
        change.groupID = groupId
        when (type) {
            1 -> change.groupName = value?.toString()
            2 -> change.notification = value?.toString()
            else -> {
                callBack?.onError(TAG, -1, "unknown group field $type")
                return
            }
        }
        V2TIMManager.getGroupManager().setGroupInfo(change, object : V2TIMCallback {
            override fun onSuccess() {
                if (type == 1) info.groupName = change.groupName else info.notice = change.notification
                info.lastInfoTime = System.currentTimeMillis() / 1000
                callBack?.onSuccess(value)
            }

            override fun onError(code: Int, desc: String?) {
                callBack?.onError(TAG, code, desc)
            }
        })
    }

    /** The user's own name card in the group loaded last. */
    fun modifyMyGroupNickname(nickname: String?, callBack: IUIKitCallBack?) {
        val groupId = mGroupInfo?.id
        if (groupId == null) {
            callBack?.onError(TAG, -1, "no group loaded")
            return
        }
        nameCards[groupId] = nickname
        val self = V2TIMManager.getInstance().loginUser
        mGroupInfo?.memberDetails?.firstOrNull { it.account == self }?.nameCard = nickname
        callBack?.onSuccess(nickname)
    }

    companion object {
        private const val TAG = "GroupInfoProvider"
    }
}
