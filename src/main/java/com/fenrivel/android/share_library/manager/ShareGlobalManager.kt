/*
 * Builds custom IM messages for sharing and sends them. Each builder fills a payload object, wraps
 * it in a CustomMsgModel whose type tags the message kind, serializes the model with JsonUtils and
 * passes the JSON to MessageInfoUtil.buildCustomMessage. The CustomMsgInvite builders also set a
 * kind string inside the payload, and one builder stops at the JSON string. sendInviteMessage then
 * delivers a built MessageInfo through C2CChatManagerKit and reports the outcome as a ListModel.
 * The object holds no state, so its methods may be called in any order.
 */
package com.fenrivel.android.share_library.manager

import android.os.Parcelable
import com.androidnetworking.retrofit.ListModel
import com.fenrivel.android.avatalk.base.model.BannerModel
import com.fenrivel.android.avatalk.base.model.BaseUserModel
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.im.uikit.base.IBaseInfo
import com.fenrivel.android.im.uikit.base.IUIKitCallBack
import com.fenrivel.android.im.uikit.component.message.MessageInfoUtil
import com.fenrivel.android.im.uikit.manager.C2CChatManagerKit
import com.fenrivel.android.im.uikit.model.CustomMsgInvite
import com.fenrivel.android.im.uikit.model.CustomMsgModel
import com.fenrivel.android.im.uikit.model.HallImNoticeMsgData
import com.fenrivel.android.im.uikit.model.MessageInfo

object ShareGlobalManager {

    /**
     * 构建房间分享消息
     *
     * @param feedId
     * @param title
     * @param desc
     * @param image
     * @return MessageInfo
     */
    fun buildFeedInviteMessage(
        feedId: String?,
        title: String?,
        desc: String?,
        image: String?
    ): MessageInfo {
        val customMsgModel = CustomMsgModel<Parcelable>()
        // SHARE_MESSAGE is the outer tag every CustomMsgInvite builder here uses; the payload's
        // type field is what separates feed, activity, link and USER_CARD shares.
        customMsgModel.type = "SHARE_MESSAGE"
        val customMsgInvite = CustomMsgInvite()
        customMsgInvite.partyId = feedId //分享消息关联房间Id
        customMsgInvite.desc = desc
        // The current user's info is serialized and parsed back as BaseUserModel, turning whatever
        // getOwnBaseInfo returns into a new BaseUserModel instance for the payload.
        customMsgInvite.inviteUser =
            JsonUtils.fromJson<BaseUserModel>(
                JsonUtils.toJson(userInfoManager().getOwnBaseInfo()),
                BaseUserModel::class.java
            )
        customMsgInvite.title = title
        customMsgInvite.image = image
        // Unlike the other kinds, the feed share carries partyId and no link.
        customMsgInvite.type = "feed" //feed
        customMsgModel.data = customMsgInvite
        // This JSON string is the message content; buildCustomMessage turns it into the
        // MessageInfo returned to the caller.
        val json = JsonUtils.toJson(customMsgModel)
        return MessageInfoUtil.buildCustomMessage(json)
    }

    /**
     * Builds the same payload as buildLinkMessage except that its type is activity.
     */
    fun buildActivityInviteMessage(
        title: String?,
        desc: String?,
        image: String?,
        link: String?
    ): MessageInfo {
        val customMsgModel = CustomMsgModel<Parcelable>()
        customMsgModel.type = "SHARE_MESSAGE"
        val customMsgInvite = CustomMsgInvite()
        customMsgInvite.desc = desc
        customMsgInvite.inviteUser =
            JsonUtils.fromJson<BaseUserModel>(
                JsonUtils.toJson(userInfoManager().getOwnBaseInfo()),
                BaseUserModel::class.java
            )
        customMsgInvite.title = title
        customMsgInvite.image = image
        customMsgInvite.link = link
        customMsgInvite.type = "activity" //activity
        customMsgModel.data = customMsgInvite
        val json = JsonUtils.toJson(customMsgModel)
        return MessageInfoUtil.buildCustomMessage(json)
    }

    /**
     * 链接分享、主页点击链接
     *
     * @param title
     * @param desc
     * @param image
     * @param link
     * @return
     */
    fun buildLinkMessage(
        title: String?,
        desc: String?,
        image: String?,
        link: String?
    ): MessageInfo {
        val customMsgModel = CustomMsgModel<Parcelable>()
        customMsgModel.type = "SHARE_MESSAGE"
        val customMsgInvite = CustomMsgInvite()
        customMsgInvite.desc = desc
        customMsgInvite.inviteUser =
            JsonUtils.fromJson<BaseUserModel>(
                JsonUtils.toJson(userInfoManager().getOwnBaseInfo()),
                BaseUserModel::class.java
            )
        customMsgInvite.title = title
        customMsgInvite.image = image
        customMsgInvite.link = link
        customMsgInvite.type = "link"
        customMsgModel.data = customMsgInvite
        val json = JsonUtils.toJson(customMsgModel)
        return MessageInfoUtil.buildCustomMessage(json)
    }

    /**
     * Produces the same activity payload as buildActivityInviteMessage but returns the serialized
     * JSON instead of a MessageInfo.
     */
    fun buildActivityInviteMessageJson(
        title: String?,
        desc: String?,
        image: String?,
        link: String?
    ): String {
        val customMsgModel: CustomMsgModel<Parcelable> = CustomMsgModel<Parcelable>()
        customMsgModel.type = "SHARE_MESSAGE"
        val customMsgInvite = CustomMsgInvite()
        customMsgInvite.desc = desc
        // Here the own user info is cast straight to BaseUserModel instead of taking the JSON
        // round trip, so at runtime it must already be a BaseUserModel or the cast throws
        // ClassCastException.
        customMsgInvite.inviteUser = userInfoManager().getOwnBaseInfo() as BaseUserModel
        customMsgInvite.title = title
        customMsgInvite.image = image
        customMsgInvite.link = link
        customMsgInvite.type = "activity" //activity
        customMsgModel.data = customMsgInvite
        val json = JsonUtils.toJson(customMsgModel)
        return json
    }

    /**
     * 发出用户卡片
     *
     * @param title
     * @param desc
     * @param image
     * @param link
     * @return
     */
    fun buildUserCardMessage(
        title: String?,
        desc: String?,
        image: String?,
        link: String?
    ): MessageInfo {
        val customMsgModel = CustomMsgModel<Parcelable>()
        customMsgModel.type = "SHARE_MESSAGE"
        val customMsgInvite = CustomMsgInvite()
        val ownBaseInfo = userInfoManager().getOwnBaseInfo()
        customMsgInvite.desc = desc
        // The user card carries a newly constructed BaseUserModel as inviteUser rather than the
        // sender's info.
        customMsgInvite.inviteUser = BaseUserModel()
        customMsgInvite.title = title
        customMsgInvite.image = image
        customMsgInvite.link = link
        // USER_CARD is upper case, unlike the lower-case kinds used by the other builders.
        customMsgInvite.type = "USER_CARD"
        customMsgModel.data = customMsgInvite
        val json = JsonUtils.toJson(customMsgModel)
        return MessageInfoUtil.buildCustomMessage(json)
    }

    /**
     * 发送分享消息
     *
     * @param receiver
     * @param isGroup
     * @param inviteMessage
     */
    fun sendInviteMessage(
        receiver: String,
        isGroup: Boolean,
        inviteMessage: MessageInfo,
        callback: ((ListModel<Any>) -> Unit)?
    ) {
        // The MessageInfo is passed to the chat kit as IBaseInfo; receiver and isGroup pick the
        // target conversation, and the remaining arguments are fixed.
        C2CChatManagerKit.getInstance().sendMessage(
            inviteMessage as IBaseInfo,
            null,
            receiver,
            isGroup,
            false,
            object : IUIKitCallBack {
                override fun onSuccess(data: Any?) {
                    // Success carries no data back; the callback only learns isSuccess.
                    callback?.invoke(ListModel(isSuccess = true))
                }

                override fun onError(module: String?, errCode: Int, errMsg: String?) {
                    // Failure passes errMsg on as showError, while module and errCode are dropped.
                    callback?.invoke(ListModel(isSuccess = false, showError = errMsg))
                }
            }
        )
    }

    /**
     * Builds a hall notice rather than a share: the outer tag is ACTIVITY_IM_NOTICE and the
     * payload is HallImNoticeMsgData, with the title stored in its text field and an optional
     * BannerModel jump that stays null when omitted.
     */
    fun buildNewHallInviteMessage(
        title: String,
        image: String,
        link: String,
        jump:BannerModel? = null
    ): MessageInfo {
        val customMsgModel = CustomMsgModel<Parcelable>()
        customMsgModel.type = "ACTIVITY_IM_NOTICE"
        val customMsgInvite = HallImNoticeMsgData()
        customMsgInvite.text = title
        customMsgInvite.image = image
        customMsgInvite.link = link
        customMsgInvite.jump = jump
        customMsgModel.data = customMsgInvite
        val json = JsonUtils.toJson(customMsgModel)
        return MessageInfoUtil.buildCustomMessage(json)
    }
}
