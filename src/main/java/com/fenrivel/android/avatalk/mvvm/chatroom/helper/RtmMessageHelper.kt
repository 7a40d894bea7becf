/*
 * Carries Agora RTM signalling for chat rooms, halls and games. Outgoing methods wrap an action, a
 * type and optional data in a PartyRtmModel JSON envelope, then send it to the whole channel or to
 * one peer uid. Incoming text is parsed back into that envelope and routed by its type field to an
 * action enum before reaching onRtmMessageListener. The exception is "vip" text, which goes to
 * SocketDataHelper instead. Member join, member leave and own-channel-join events become
 * RtmMemberModel for onRtmMemberListener. initAgoraRtmListener must be called before either
 * listener field receives anything.
 */
package com.fenrivel.android.avatalk.mvvm.chatroom.helper

import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.fenrivel.android.avatalk.agora.AgoraRTMManager
import com.fenrivel.android.avatalk.agora.listener.RtmMemberListener
import com.fenrivel.android.avatalk.agora.model.PartyRtmModel
import com.fenrivel.android.avatalk.agora.model.PartySendEmojiModel
import com.fenrivel.android.avatalk.agora.model.PartySendEntryModel
import com.fenrivel.android.avatalk.agora.model.RtmResult
import com.fenrivel.android.avatalk.app.WecoModule
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.http.SocketDataHelper
import com.fenrivel.android.avatalk.model.message.SocketModel
import com.fenrivel.android.avatalk.model.party.ChatRoomMember
import com.fenrivel.android.avatalk.model.party.MikeModel
import com.fenrivel.android.avatalk.mvvm.chatroom.model.RtmMemberModel
import com.fenrivel.android.avatalk.mvvm.chatroom.model.RtmMessageModel
import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallActionEnum
import com.fenrivel.android.avatalk.ui.chatroom.type.GameActionEnum
import com.fenrivel.android.avatalk.ui.chatroom.type.MemberEnum
import com.fenrivel.android.avatalk.ui.chatroom.type.PartyActionEnum
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.im.uikit.model.CustomMsgEmoji

class RtmMessageHelper private constructor() {
    private val TAG = "Helper_TAG"

    companion object {

        private val instance: RtmMessageHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { RtmMessageHelper() }

        @Synchronized
        fun get(): RtmMessageHelper = instance
    }

    /** 监听 Rtm 消息回调 返回RtmMessageModel */
    var onRtmMessageListener: ((RtmMessageModel) -> Unit)? = null

    /** 监听 Rtm 频道成员回调 返回RtmMemberModel */
    var onRtmMemberListener: ((RtmMemberModel) -> Unit)? = null

    /**
     * Registers both manager callbacks. The listener fields are read on each event, so they can be
     * assigned before or after this call.
     */
    fun initAgoraRtmListener() {
        initRtmMessageListener()
        initRtmMemberListener()
    }

    private fun initRtmMessageListener() {
        AgoraRTMManager.getInstance().setRtmMessageListener { message, fromUser ->
            if (TextUtils.isEmpty(message)) return@setRtmMessageListener

            // Data is parsed with Any as its type, so only type and action are used here. The
            // whole raw string is forwarded so that receivers can parse data into their own model.
            val messageObject = JsonUtils.fromResultJson(message, PartyRtmModel::class.java, Any::class.java) as PartyRtmModel<*>
            var messageAction = messageObject.action
            var messageType = messageObject.type
            LogUtils.i(TAG, "信令--->:${messageAction}")
            LogUtils.i(TAG, "Message--->:${message}")
            // Routing depends on type, not action. For example, type "HALL_GAME" is decoded
            // through GameActionEnum. Type "mic" or "room", which this class sends, is not listed
            // and falls to PartyActionEnum. The match is case-sensitive, so "HALL" and "lobby"
            // must arrive exactly as written.
            when(messageType) {
                "PARTY_GAME", "HALL_GAME" -> {
                    val action = GameActionEnum.getAction(messageAction)
                    val result = RtmMessageModel(action, messageType, message, fromUser)
                    onRtmMessageListener?.invoke(result)
                }

                "HALL", "MEETING", "lobby" -> {
                    val action = HallActionEnum.getAction(messageAction)
                    val result = RtmMessageModel(action, messageType, message, fromUser)
                    onRtmMessageListener?.invoke(result)
                }

                "vip" -> {
                    // "vip" text is parsed a second time as a SocketModel envelope. It is then
                    // handed to SocketDataHelper as a websocket message and never reaches
                    // onRtmMessageListener.
                    val messageObject = JsonUtils.fromResultJson(message, SocketModel::class.java, Any::class.java) as SocketModel<*>
                    messageObject ?: return@setRtmMessageListener
                    SocketDataHelper.onSocketMessage(
                        isGoWebSocket = true,
                        message = message,
                        socketModel = messageObject,
                        mEventViewModel = ViewModelProvider(WecoModule.instance as ViewModelStoreOwner).get(WecoEventViewModel::class.java)
                    )
                }

                else -> {
                    val action = PartyActionEnum.getAction(messageAction)
                    val result = RtmMessageModel(action, messageType, message, fromUser)
                    onRtmMessageListener?.invoke(result)
                }
            }
        }
    }

    private fun initRtmMemberListener() {
        AgoraRTMManager.getInstance().setRtmMemberListener(object : RtmMemberListener {

            override fun onMemberJoined(userId: String, channelId: String) {
                val result = RtmMemberModel(MemberEnum.MEMBER_JOINED, userId, channelId)
                onRtmMemberListener?.invoke(result)
            }

            override fun onMemberLeft(userId: String, channelId: String) {
                val result = RtmMemberModel(MemberEnum.MEMBER_LEFT, userId, channelId)
                onRtmMemberListener?.invoke(result)
            }

            // This event has no user or channel, so both ids in the model are null. Listeners must
            // allow null when the type is JOIN_CHANNEL.
            override fun joinChannel() {
                val result = RtmMemberModel(MemberEnum.JOIN_CHANNEL, null, null)
                onRtmMemberListener?.invoke(result)
            }
        })
    }

    fun createRtmChannel(channelId: String?) {
        AgoraRTMManager.getInstance().createRtmChannel(channelId)
    }

    fun switchRtmChannel(channelId: String, callback: () -> Unit) {
        AgoraRTMManager.getInstance().switchRtmChannel(channelId, callback)
    }

    fun leaveRtmChannel() {
        AgoraRTMManager.getInstance().leaveRtmChannel()
    }

    /** 发送上麦邀请 */
    fun sendRtmMessageMicInvite(uid: String) {
        // Every peer message here uses type "mic". On the receiving side, initRtmMessageListener
        // therefore decodes it with PartyActionEnum.
        val action = PartyActionEnum.ON_MIC_INVITE.action
        sendPeerMessage(uid, "mic", null, action)
    }

    /** 发送邀请结果 */
    fun sendRtmMessageMicInviteResult(uid: String, result: Boolean) {
        // The accept or decline flag travels as the envelope's data, wrapped in RtmResult.
        val resultObject = RtmResult(result)
        val action = PartyActionEnum.ON_MIC_INVITE_RESULT.action
        sendPeerMessage(uid, "mic", resultObject, action)
    }

    /** 发送Mute操作 */
    fun sendRtmMessageMuteOff(uid: String) {
        val action = PartyActionEnum.MANAGER_OFF_VOICE.action
        sendPeerMessage(uid, "mic", null, action)
    }

    /** 发送Mute Success操作 */
    fun sendRtmMessageMuteOffSuccess(uid: String, muteOffResult: Boolean) {
        val result = RtmResult(muteOffResult)
        val action = PartyActionEnum.MANAGER_OFF_VOICE_SUCCESS.action
        sendPeerMessage(uid, "mic", result, action)
    }

    /** 发送Mic Off操作 */
    fun sendRtmMessageMicOff(uid: String) {
        val action = PartyActionEnum.MANAGER_OFF_MIC.action
        sendPeerMessage(uid, "mic", null, action)
    }

    /** 发送Mic Off Success操作 */
    fun sendRtmMessageMicOffSuccess(uid: String, micOffResult: Boolean) {
        val result = RtmResult(micOffResult)
        val action = PartyActionEnum.MANAGER_OFF_MIC_SUCCESS.action
        sendPeerMessage(uid, "mic", result, action)
    }

    /** 发送管理员邀请 */
    fun sendRtmMessageInviteOnAdmin(uid: String) {
        val action = PartyActionEnum.ADMIN_INVITE_BE.action
        sendPeerMessage(uid, "mic", null, action)
    }

    /** 发送邀请结果 */
    fun sendRtmMessageInviteOnAdminResult(uid: String, result: Boolean) {
        val resultObject = RtmResult(result)
        val action = PartyActionEnum.ADMIN_INVITE_BE_RESULT.action
        sendPeerMessage(uid, "mic", resultObject, action)
    }

    /** 房主更换管理员 */
    fun sendRtmMessageChangeAdmin(uid: String) {
        val action = PartyActionEnum.ADMIN_CHANGE.action
        sendPeerMessage(uid, "mic", null, action)
    }

    /** 发送成员更新 */
    fun sendRtmChannelMemberUpdate(chatRoomMember: ChatRoomMember?, partyRtmUpdateType: String) {
        // The caller's partyRtmUpdateType becomes the envelope type and decides routing on
        // receipt. A value such as "HALL" would be decoded with HallActionEnum instead of
        // PartyActionEnum, even though the action comes from PartyActionEnum.
        val action = PartyActionEnum.UPDATE_MEMBER.action
        sendChannelMessage(partyRtmUpdateType, chatRoomMember, action)
    }

    /** 发送麦位信息 */
    fun sendRtmChannelSeatUpdate(mickPositionList: List<MikeModel>?) {
        val action = PartyActionEnum.UPDATE_POSITION.action
        // A null list sends an envelope with neither data nor json set.
        sendChannelMessage("mic", mickPositionList, action)
    }

    /** 发送用户加入 */
    fun sendRtmChannelUserJoin(entryModel: PartySendEntryModel?) {
        val action = PartyActionEnum.USER_JOIN.action
        sendChannelMessage("room", entryModel, action)
    }

    /** 发送房间刷新 */
    fun sendRtmChannelRoomRefresh(roomMember: ChatRoomMember?) {
        val action = PartyActionEnum.REFRESH.action
        sendChannelMessage("room", roomMember, action)
    }

    /** 发送聊天室表情GIF */
    fun sendRtmChannelCustomEmojiChatRoom(customMsgEmoji: CustomMsgEmoji): PartySendEmojiModel {
        // The uid of the current user goes into the payload, so receivers can tell who sent the
        // GIF.
        val emojiModel = PartySendEmojiModel()
        emojiModel.uid = UserInfoManager.getInstance().uid
        emojiModel.emoji_gif_url = customMsgEmoji.gifUrl
        emojiModel.emoji_local_path = customMsgEmoji.gifLocalPath
        emojiModel.gifId = customMsgEmoji.gifId
        emojiModel.gifType = customMsgEmoji.gifType

        val action = PartyActionEnum.SEND_EMOJI.action
        sendChannelMessage("room", emojiModel, action)

        // The same object that was broadcast is returned to the caller. The send step does not
        // change its fields.
        return emojiModel
    }

    /** 发送Hall表情GIF */
    fun sendRtmChannelCustomEmojiHall(customMsgEmoji: CustomMsgEmoji): PartySendEmojiModel {
        val emojiModel = PartySendEmojiModel()
        emojiModel.uid = UserInfoManager.getInstance().uid
        emojiModel.emoji_gif_url = customMsgEmoji.gifUrl
        emojiModel.emoji_local_path = customMsgEmoji.gifLocalPath
        emojiModel.gifId = customMsgEmoji.gifId
        emojiModel.gifType = customMsgEmoji.gifType

        val action = HallActionEnum.SEND_EMOJI.action
        // Type "HALL" makes receivers decode this with HallActionEnum, which matches the action
        // taken from HallActionEnum here.
        sendChannelMessage("HALL", emojiModel, action)

        return emojiModel
    }

    /**
     * When data is non-null, channel messages carry it twice: once as the object in data and once
     * as its own JSON string in json. For example, a ChatRoomMember is serialized inside data and
     * again as a string in json. Null data leaves both unset.
     */
    private fun sendChannelMessage(type: String, data: Any?, action: String) {
        val channelMessageModel = PartyRtmModel<Any?>()
        channelMessageModel.type = type
        channelMessageModel.action = action

        if (data != null) {
            channelMessageModel.data = data
            channelMessageModel.json = JsonUtils.toJson(data)
        }

        AgoraRTMManager.getInstance().sendChannelMessage(JsonUtils.toJson(channelMessageModel))
    }

    /**
     * Unlike sendChannelMessage, this never fills json, so peer receivers find any payload in data
     * only.
     */
    private fun sendPeerMessage(uid: String, type: String, data: Any?, action: String) {
        val channelMessageModel = PartyRtmModel<Any?>()
        channelMessageModel.type = type
        channelMessageModel.action = action

        if (data != null) {
            channelMessageModel.data = data
        }

        // The envelope goes only to the given uid, not to the channel.
        AgoraRTMManager.getInstance().sendPeerMessage(uid, JsonUtils.toJson(channelMessageModel))
    }
}
