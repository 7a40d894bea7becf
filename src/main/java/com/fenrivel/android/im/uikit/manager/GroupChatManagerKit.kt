package com.fenrivel.android.im.uikit.manager

import com.fenrivel.android.im.uikit.base.IMKitCallBack
import com.fenrivel.android.im.uikit.base.IUIKitCallBack
import com.fenrivel.android.im.uikit.model.GroupInfo
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

/**
 * The open group chat, and the group operations of the chat screens: create, invite, remove,
 * quit, dismiss. provider loads and edits the open group's info.
 */
class GroupChatManagerKit private constructor() : ChatManagerKit() {

    val provider = GroupInfoProvider()

    override fun isGroup(): Boolean = true

    /** Creates the group with the current user as owner and invites its other members; data is the new group's id. */
    fun createGroupChat(groupInfo: GroupInfo?, callBack: IUIKitCallBack?) {
        if (groupInfo == null) {
            callBack?.onError(TAG, -1, "groupInfo is null")
            return
        }
        V2TIMManager.getInstance().createGroup(groupInfo.groupType ?: "Work", groupInfo.id, groupInfo.groupName,
            object : V2TIMValueCallback<String> {
                override fun onSuccess(groupId: String) {
                    groupInfo.id = groupId
                    val self = V2TIMManager.getInstance().loginUser
                    val others = groupInfo.memberDetails.orEmpty().mapNotNull { it.account }.filter { it != self }
                    if (others.isEmpty()) {
                        callBack?.onSuccess(groupId)
                        return
                    }
                    V2TIMManager.getGroupManager().inviteUserToGroup(groupId, others, object : V2TIMValueCallback<List<String>> {
                        override fun onSuccess(added: List<String>?) {
                            callBack?.onSuccess(groupId)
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

    fun inviteUserToGroup(groupId: String?, userList: List<String>?, callBack: IMKitCallBack?) {
        V2TIMManager.getGroupManager().inviteUserToGroup(groupId, userList, object : V2TIMValueCallback<List<String>> {
            override fun onSuccess(added: List<String>?) {
                callBack?.onSuccess(added, currentChatInfo)
            }

            override fun onError(code: Int, desc: String?) {
                callBack?.onError(TAG, code, desc)
            }
        })
    }

    fun kickGroupMember(groupId: String?, userList: List<String>?, callBack: IMKitCallBack?) {
        V2TIMManager.getGroupManager().kickGroupMember(groupId, userList, "", object : V2TIMValueCallback<List<String>> {
            override fun onSuccess(removed: List<String>?) {
                callBack?.onSuccess(removed, currentChatInfo)
            }

            override fun onError(code: Int, desc: String?) {
                callBack?.onError(TAG, code, desc)
            }
        })
    }

    fun quitGroup(groupId: String?, callBack: IMKitCallBack?) {
        V2TIMManager.getInstance().quitGroup(groupId, groupCallback(groupId, callBack))
    }

    fun dismissGroup(groupId: String?, callBack: IMKitCallBack?) {
        V2TIMManager.getInstance().dismissGroup(groupId, groupCallback(groupId, callBack))
    }

    private fun groupCallback(groupId: String?, callBack: IMKitCallBack?) = object : V2TIMCallback {
        override fun onSuccess() {
            val info = currentChatInfo
            if (info?.id == groupId) destroyChat()
            callBack?.onSuccess(groupId, info)
        }

        override fun onError(code: Int, desc: String?) {
            callBack?.onError(TAG, code, desc)
        }
    }

    companion object {
        private const val TAG = "GroupChatManagerKit"

        private val sInstance by lazy { GroupChatManagerKit() }

        @JvmStatic
        fun getInstance(): GroupChatManagerKit = sInstance
    }
}
