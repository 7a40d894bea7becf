/*
 * Builds chat custom-message cards for sharing feeds, activities, links, user cards and hall
 * notices, and sends them. Each builder fills a CustomMsgModel with an outer type tag and a
 * payload, serializes it with JsonUtils, and wraps the JSON through
 * MessageInfoUtil.buildCustomMessage. buildActivityInviteMessageJson stops before that last step
 * and returns the raw string. sendInviteMessage then passes a built MessageInfo to
 * C2CChatManagerKit and reports the outcome through an optional ListModel callback. The builders
 * keep no state of their own.
 */
package com.fenrivel.android.avatalk.mvvm.share.manager

import com.androidnetworking.retrofit.ListModel
import com.fenrivel.android.avatalk.base.model.BannerModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.JsonUtils
import com.fenrivel.android.im.uikit.base.IUIKitCallBack
import com.fenrivel.android.im.uikit.component.message.MessageInfoUtil
import com.fenrivel.android.im.uikit.manager.C2CChatManagerKit
import com.fenrivel.android.im.uikit.model.CustomMsgInvite
import com.fenrivel.android.im.uikit.model.CustomMsgModel
import com.fenrivel.android.im.uikit.model.HallImNoticeMsgData
import com.fenrivel.android.im.uikit.model.MessageInfo

object ShareGlobalManager {
    /**
     * 构建动态分享卡片
     */
    fun buildFeedInviteMessage(
        feedId: String?,
        title: String?,
        desc: String?,
        image: String?
    ): MessageInfo {
        // In the feed card, feedId goes into the partyId field and no link is set.
        val customMsgModel = CustomMsgModel<CustomMsgInvite>()

        // All four card builders use the outer tag "SHARE_MESSAGE". The payload's type field
        // ("feed", "activity", "link" or "USER_CARD") is what tells them apart.
        customMsgModel.type = "SHARE_MESSAGE"

        val data = CustomMsgInvite()
        data.partyId = feedId
        data.desc = desc
        // The sender's info is read from UserInfoManager when the card is built, not when it is
        // sent.
        data.inviteUser = UserInfoManager.getInstance().ownBaseInfo
        data.title = title
        data.image = image
        data.type = "feed"
        customMsgModel.data = data

        val json = JsonUtils.toJson(customMsgModel)

        // The returned MessageInfo has not been sent yet. To deliver it, pass it to
        // sendInviteMessage.
        return MessageInfoUtil.buildCustomMessage(json)

    }

    /**
     * 活动分享卡片
     */
    fun buildActivityInviteMessage(
        title: String?,
        desc: String?,
        image: String?,
        link: String?
    ): MessageInfo {

        // This payload matches the feed card except that it takes a link instead of partyId and
        // sets type "activity".
        val customMsgModel = CustomMsgModel<CustomMsgInvite>()
        customMsgModel.type = "SHARE_MESSAGE"

        val data = CustomMsgInvite()
        data.desc = desc
        data.inviteUser = UserInfoManager.getInstance().ownBaseInfo
        data.title = title
        data.image = image
        data.link = link
        data.type = "activity"
        customMsgModel.data = data

        val json = JsonUtils.toJson(customMsgModel)

        return MessageInfoUtil.buildCustomMessage(json)
    }

    /**
     * 链接分享卡片
     */
    fun buildLinkMessage(
        title: String?,
        desc: String?,
        image: String?,
        link: String?,
    ): MessageInfo {

        val customMsgModel = CustomMsgModel<CustomMsgInvite>()
        customMsgModel.type = "SHARE_MESSAGE"

        val data = CustomMsgInvite()
        data.desc = desc
        data.inviteUser = UserInfoManager.getInstance().ownBaseInfo
        data.title = title
        data.image = image
        data.link = link
        // Apart from type "link", this is the same payload as the activity card.
        data.type = "link"
        customMsgModel.data = data

        val json = JsonUtils.toJson(customMsgModel)

        return MessageInfoUtil.buildCustomMessage(json)
    }

    /**
     * 活动分享卡片
     */
    fun buildActivityInviteMessageJson(
        title: String?,
        desc: String?,
        image: String?,
        link: String?
    ): String {

        val customMsgModel = CustomMsgModel<CustomMsgInvite>()
        customMsgModel.type = "SHARE_MESSAGE"

        val data = CustomMsgInvite()
        data.desc = desc
        data.inviteUser = UserInfoManager.getInstance().ownBaseInfo
        data.title = title
        data.image = image
        data.link = link
        data.type = "activity"
        customMsgModel.data = data

        // The JSON is the same as the content that buildActivityInviteMessage wraps, returned as a
        // string for callers that need the serialized form.
        return JsonUtils.toJson(customMsgModel)
    }

    /**
     * 用户名片分享卡片
     */
    fun buildUserCardMessage(
        title: String?,
        desc: String?,
        image: String?,
        link: String?
    ): MessageInfo {

        val customMsgModel = CustomMsgModel<CustomMsgInvite>()
        customMsgModel.type = "SHARE_MESSAGE"

        val data = CustomMsgInvite()
        data.desc = desc
        data.inviteUser = UserInfoManager.getInstance().ownBaseInfo
        data.title = title
        data.image = image
        data.link = link
        // This type value is uppercase, while "feed", "activity" and "link" are lowercase.
        data.type = "USER_CARD"
        customMsgModel.data = data

        val json = JsonUtils.toJson(customMsgModel)

        return MessageInfoUtil.buildCustomMessage(json)
    }

    /**
     * 分享卡片时调用发送，直接发送给指定人
     */
    fun sendInviteMessage(
        receiver: String?,
        isGroup: Boolean,
        inviteMessage: MessageInfo,
        callback: ((ListModel<Any>) -> Unit)?
    ) {
        // The message and receiver are passed through unchanged. The callback is optional, and
        // when present it is invoked once for either outcome.
        C2CChatManagerKit.getInstance().sendMessage(
            inviteMessage,
            null,
            receiver,
            isGroup,
            false,
            object : IUIKitCallBack {
                override fun onSuccess(data: Any?) {
                    // On success the data argument is discarded, so the caller only gets isSuccess
                    // = true.
                    callback?.invoke(ListModel<Any>(isSuccess = true))
                }

                override fun onError(module: String?, errCode: Int, errMsg: String?) {
                    // Only errMsg reaches the caller, as showError. The module and errCode values
                    // are dropped.
                    callback?.invoke(ListModel<Any>(showError = errMsg, isSuccess = false))
                }
            })
    }

    /**
     * 新大厅活动卡片
     */
    fun buildNewHallInviteMessage(
        title: String?,
        image: String?,
        link: String?,
        jump: BannerModel? = null
    ): MessageInfo {

        // The hall notice uses a different outer tag and payload class, sets no inviter, and
        // stores title in the text field.
        val customMsgModel = CustomMsgModel<HallImNoticeMsgData>()
        customMsgModel.type = "ACTIVITY_IM_NOTICE"

        val data = HallImNoticeMsgData()

        data.text = title
        data.image = image
        data.link = link
        // jump defaults to null, so callers that omit it leave the field unset.
        data.jump = jump

        customMsgModel.data = data

        val json = JsonUtils.toJson(customMsgModel)

        return MessageInfoUtil.buildCustomMessage(json)
    }

}
