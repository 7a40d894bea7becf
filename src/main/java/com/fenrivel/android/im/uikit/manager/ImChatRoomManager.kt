package com.fenrivel.android.im.uikit.manager

import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.im.uikit.R
import com.fenrivel.android.im.uikit.model.CustomMsgGift
import com.fenrivel.android.im.uikit.model.CustomMsgModel
import com.fenrivel.android.im.uikit.model.MessageInfo
import com.tencent.imsdk.v2.V2TIMMessage
import org.json.JSONObject

/**
 * Exposed only through INSTANCE, so every caller shares one object and the callback properties
 * below hold a single handler each for the whole app.
 */
class ImChatRoomManager private constructor() {
    companion object {
        val INSTANCE = ImChatRoomManager()
    }

    /**
     * The interface only groups string constants, which getExters compares against
     * CustomMsgModel.type to choose a preview text.
     */
    interface MessageType{
        companion object {

            const val TIP = "TIP"

            /**
             * 群事件通知消息
             */
            const val GROUP_ACTION = "GROUP_ACTION"

            /**
             * 钻石房间消息
             */
            const val DIAMOND = "DIAMOND"

            /**
             * 充值与兑换消息
             */
            const val RECHARGE = "RECHARGE"

            /**
             * 礼物消息
             */
            const val GIFT = "GIFT"

            /**
             * 活动消息
             */
            const val ACTIVITY_NOTICE = "ACTIVITY_NOTICE"

            /**
             * 分享消息
             */
            const val SHARE = "SHARE"

            /**
             * 表情消息
             */
            const val CUSTOM_FACE = "CUSTOM_FACE"

            /**
             * 大厅活动
             */
            const val HALL = "HALL"

            /**
             * 派对消息
             */
            const val PARTY = "PARTY"
        }
    }

    /**
     * Nullable hook that takes a user id and returns a Boolean; this class only stores it and
     * never calls it.
     */
    var isAdminRoleCallback: ((id: String) -> Boolean)? = null
    var notifyAdapterUpdate: (() -> Unit)? = null

    /**
     * 获取我的昵称
     */
    var onMyNickNameGet: (() -> String)? = null

    /**
     * 构造Message参数信息
     */
    fun buildTimOfflineMessageInfo(isGroup: Boolean, id: String, name: String): String {
        // Builds a payload with type "APP", an action chosen by isGroup, and a nested data object
        // holding either group_id or user_id plus chat_name. For example, isGroup=false, id "42"
        // and name "Ann" give
        // {"type":"APP","action":"USER_CHAT_C2C","data":{"user_id":"42","chat_name":"Ann"}}.
        val jsonObject = JSONObject()
        jsonObject.put("type", "APP")
        val data = JSONObject()
        if (isGroup) {
            jsonObject.put("action", "USER_CHAT_GROUP")
            data.put("group_id", id)
        } else {
            jsonObject.put("action", "USER_CHAT_C2C")
            data.put("user_id", id)
        }
        data.put("chat_name", name)
        jsonObject.put("data", data)
        return jsonObject.toString()
    }

    /**
     * Chooses a one-line preview text from msgType. Codes 0 and any unmatched code fall back to
     * extra.toString().
     */
    fun getExters(messageInfo: MessageInfo): String {
        return when (messageInfo.msgType) {
            // custom message, parsed from the custom element
            128 -> {
                // A null model fails all three type checks below, so the code falls through to the
                // extra text.
                val model = messageToCustomModel(messageInfo.timMessage)
                if (model?.type == MessageType.GIFT) {
                    val data: CustomMsgGift = model.data as CustomMsgGift
                    // With gift_name "Rose" and num 3, the result is the given_new_gift text
                    // followed by "Rose x 3".
                    ResourcesUtils.getStr(R.string.given_new_gift) + data.gift?.gift_name + " x " + data.num
                } else if (model?.type == MessageType.SHARE) {
                    ResourcesUtils.getString(R.string.chat_room_invitation_extra)
                } else if (model?.type == MessageType.CUSTOM_FACE) {
                    ResourcesUtils.getString(R.string.custom_emoji)
                } else {
                    messageInfo.extra.toString()
                }
            }
            0 -> {
                messageInfo.extra.toString()
            }
            32 -> {
                ResourcesUtils.getString(R.string.picture_extra)
            }
            48 -> {
                ResourcesUtils.getString(R.string.audio_extra)
            }
            144 -> {
                ResourcesUtils.getStr(R.string.audio_call_extra)
            }
            else -> {
                messageInfo.extra.toString()
            }
        }
    }

    /**
     * Passes the custom element's data to JsonUtils with CustomMsgGift as the type for the model's
     * data. A null message hands null data to the parser.
     */
    fun messageToCustomModel(v2TIMMessage: V2TIMMessage?): CustomMsgModel<*>? {
        return JsonUtils.fromResultJson(
                v2TIMMessage?.customElem?.data,
                CustomMsgModel::class.java,
                CustomMsgGift::class.java
        )
    }
}
