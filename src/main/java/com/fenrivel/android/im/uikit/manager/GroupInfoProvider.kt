package com.fenrivel.android.im.uikit.manager

import com.fenrivel.android.im.uikit.base.IUIKitCallBack
import com.fenrivel.android.im.uikit.model.GroupInfo
import com.fenrivel.android.im.uikit.model.GroupMemberInfo
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback

/**
 * Loads a group's info and members from the IM SDK, and keeps the edits made on this device:
 * the group's name and notice and the user's own name card, which the IM service does not hold.
 */
class GroupInfoProvider {
    private val names = HashMap<String, String?>()
    private val notices = HashMap<String, String?>()
    private val nameCards = HashMap<String, String?>()
    private val infoTimes = HashMap<String, Long>()
    private var mGroupInfo: GroupInfo? = null

    fun rememberName(groupId: String, name: String?) {
        names[groupId] = name
    }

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
                        info.groupName = names[groupId] ?: group.groupName
                        info.chatName = info.groupName
                        info.avatar = group.faceUrl
                        info.notice = notices[groupId]
                        info.lastInfoTime = infoTimes[groupId] ?: 0L
                        info.owner = group.owner
                        info.setOwner(group.owner == self)
                        info.memberDetails = profiles.orEmpty().map { profile ->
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

    /** type 1: the group name, 2: the notice, of the group loaded last. */
    fun modifyGroupInfo(value: Any?, type: Int, callBack: IUIKitCallBack?) {
        val info = mGroupInfo
        val groupId = info?.id
        if (groupId == null) {
            callBack?.onError(TAG, -1, "no group loaded")
            return
        }
        when (type) {
            1 -> {
                names[groupId] = value?.toString()
                info.groupName = value?.toString()
                info.chatName = info.groupName
            }
            2 -> {
                notices[groupId] = value?.toString()
                info.notice = value?.toString()
            }
            else -> {
                callBack?.onError(TAG, -1, "unknown group field $type")
                return
            }
        }
        infoTimes[groupId] = System.currentTimeMillis() / 1000
        info.lastInfoTime = infoTimes[groupId] ?: 0L
        callBack?.onSuccess(value)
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
