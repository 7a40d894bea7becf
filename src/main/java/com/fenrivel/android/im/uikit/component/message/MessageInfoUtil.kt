package com.fenrivel.android.im.uikit.component.message

import android.content.Context
import android.net.Uri
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.im.uikit.R
import com.fenrivel.android.im.uikit.model.CallModel
import com.fenrivel.android.im.uikit.model.MessageGroupTipModel
import com.fenrivel.android.im.uikit.model.MessageInfo
import com.fenrivel.android.im.uikit.util.FileUtil
import com.fenrivel.android.im.uikit.util.ImageUtil
import com.tencent.imsdk.v2.V2TIMGroupTipsElem
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import java.io.File

/**
 * Builds MessageInfos: new ones to send (text, picture, voice, video, custom JSON), and the kit's
 * view of messages the IM SDK gives.
 */
object MessageInfoUtil {

    /** The extra text of a custom message. */
    const val CustomMessage = "[custom message]"

    @JvmStatic
    fun buildTextMessage(message: String?): MessageInfo {
        val timMessage = V2TIMManager.getMessageManager().createTextMessage(message)
        return newMessage(timMessage, MessageInfo.MSG_TYPE_TEXT, message)
    }

    /**
     * A text message that mentions atUserList ("__kImSDK_MesssageAtALL__" for everyone). The
     * IM service stand-in keeps no mention list, so it goes as the text.
     */
    @JvmStatic
    fun buildTextAtMessage(atUserList: List<String>?, message: String?): MessageInfo = buildTextMessage(message)

    /** A custom message carrying data (the app's JSON). */
    @JvmStatic
    fun buildCustomMessage(data: String?): MessageInfo {
        val timMessage = V2TIMManager.getMessageManager().createCustomMessage((data ?: "").toByteArray())
        return newMessage(timMessage, MessageInfo.MSG_TYPE_CUSTOM, CustomMessage)
    }

    @JvmStatic
    fun buildImageMessage(uri: Uri?, compressed: Boolean): MessageInfo =
        buildImageMessageWithPath(null, FileUtil.getPathFromUri(uri), compressed)

    @JvmStatic
    fun buildImageMessage(context: Context?, uri: Uri?, compressed: Boolean): MessageInfo = buildImageMessage(uri, compressed)

    /** A picture message of the file at path; compressed: a scaled-down copy of a big picture is sent. */
    @JvmStatic
    fun buildImageMessageWithPath(context: Context?, path: String?, compressed: Boolean): MessageInfo {
        val sendPath = if (compressed && !path.isNullOrEmpty() && File(path).isFile) ImageUtil.compressImage(path) else path.orEmpty()
        val timMessage = V2TIMManager.getMessageManager().createImageMessage(sendPath)
        val info = newMessage(timMessage, MessageInfo.MSG_TYPE_IMAGE, ResourcesUtils.getString(R.string.picture_extra))
        info.dataPath = sendPath
        info.dataUri = FileUtil.getUriFromPath(sendPath)
        val size = ImageUtil.getImageSize(sendPath)
        info.imgWidth = size[0]
        info.imgHeight = size[1]
        return info
    }

    /** A video message; duration in milliseconds. */
    @JvmStatic
    fun buildVideoMessage(snapshotPath: String?, videoPath: String?, width: Int, height: Int, duration: Long): MessageInfo? {
        if (videoPath.isNullOrEmpty()) return null
        val type = videoPath.substringAfterLast('.', "mp4")
        val timMessage = V2TIMManager.getMessageManager()
            .createVideoMessage(videoPath, type, (duration / 1000).toInt(), snapshotPath)
        val info = newMessage(timMessage, MessageInfo.MSG_TYPE_VIDEO, "[video]")
        info.dataPath = snapshotPath
        info.dataUri = FileUtil.getUriFromPath(videoPath)
        info.imgWidth = width
        info.imgHeight = height
        return info
    }

    /** A voice message of the recording at recordPath; duration in milliseconds. */
    @JvmStatic
    fun buildAudioMessage(recordPath: String?, duration: Int): MessageInfo {
        val timMessage = V2TIMManager.getMessageManager().createSoundMessage(recordPath, duration / 1000)
        val info = newMessage(timMessage, MessageInfo.MSG_TYPE_AUDIO, ResourcesUtils.getString(R.string.audio_extra))
        info.dataPath = recordPath
        return info
    }

    /** The members a group tip names, joined by ", "; the stand-in's tips name none. */
    @JvmStatic
    fun buildMemberStr(tips: V2TIMGroupTipsElem?): String = ""

    /** The line shown for a group event: who did what, to whom, in which group. */
    @JvmStatic
    fun parseCreateGroupMessageTips(model: MessageGroupTipModel?): String {
        if (model == null) return ""
        if (!model.content.isNullOrEmpty()) return model.content!!
        val who = model.from_nickname?.takeIf { it.isNotEmpty() } ?: model.from_uid.orEmpty()
        val targets = model.targetUserNames.orEmpty().joinToString(", ")
        return listOf(who, model.actionType.orEmpty(), targets, model.groupName.orEmpty())
            .filter { it.isNotEmpty() }.joinToString(" ")
    }

    /** The kit's view of an SDK message, or null for none. */
    @JvmStatic
    fun TIMMessage2MessageInfo(timMessage: V2TIMMessage?): MessageInfo? {
        if (timMessage == null) return null
        val info = MessageInfo()
        info.timMessage = timMessage
        info.id = timMessage.msgID
        info.fromUser = timMessage.sender
        info.isSelf = timMessage.isSelf
        info.isGroup = !timMessage.groupID.isNullOrEmpty()
        info.msgTime = timMessage.timestamp
        info.peerRead = timMessage.isPeerRead
        info.read = timMessage.isSelf || timMessage.isPeerRead
        info.friendRemark = timMessage.friendRemark
        info.status = when (timMessage.status) {
            V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC -> MessageInfo.MSG_STATUS_SEND_SUCCESS
            V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL -> MessageInfo.MSG_STATUS_SEND_FAIL
            V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED -> MessageInfo.MSG_STATUS_REVOKE
            else -> if (timMessage.isSelf) MessageInfo.MSG_STATUS_SENDING else MessageInfo.MSG_STATUS_SEND_SUCCESS
        }
        when (timMessage.elemType) {
            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                info.msgType = MessageInfo.MSG_TYPE_TEXT
                info.extra = timMessage.textElem?.text
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                info.msgType = if (CallModel.convert2VideoCallData(timMessage.customElem) != null) {
                    MessageInfo.MSG_TYPE_AUDIO_CALL
                } else {
                    MessageInfo.MSG_TYPE_CUSTOM
                }
                info.extra = CustomMessage
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
                info.msgType = MessageInfo.MSG_TYPE_IMAGE
                info.extra = ResourcesUtils.getString(R.string.picture_extra)
                val path = timMessage.imageElem?.path
                if (!path.isNullOrEmpty() && File(path).isFile) {
                    info.dataPath = path
                    info.dataUri = FileUtil.getUriFromPath(path)
                    val size = ImageUtil.getImageSize(path)
                    info.imgWidth = size[0]
                    info.imgHeight = size[1]
                }
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> {
                info.msgType = MessageInfo.MSG_TYPE_AUDIO
                info.extra = ResourcesUtils.getString(R.string.audio_extra)
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO -> {
                info.msgType = MessageInfo.MSG_TYPE_VIDEO
                info.extra = "[video]"
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_FILE -> {
                info.msgType = MessageInfo.MSG_TYPE_FILE
                info.extra = "[file]"
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_FACE -> {
                info.msgType = MessageInfo.MSG_TYPE_CUSTOM_FACE
                info.extra = "[face]"
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_MERGER -> {
                info.msgType = MessageInfo.MSG_TYPE_MERGE
                info.extra = timMessage.mergerElem?.title
            }
            else -> {
                info.msgType = MessageInfo.MSG_TYPE_TEXT
                info.extra = CustomMessage
            }
        }
        if (info.status == MessageInfo.MSG_STATUS_REVOKE) info.msgType = MessageInfo.MSG_STATUS_REVOKE
        return info
    }

    /** The kit's views of the SDK messages, in the same order, each marked group or not. */
    @JvmStatic
    fun TIMMessages2MessageInfos(timMessages: List<V2TIMMessage>?, isGroup: Boolean): List<MessageInfo> =
        timMessages.orEmpty().mapNotNull { TIMMessage2MessageInfo(it)?.apply { this.isGroup = isGroup } }

    /** A new message with the content of msg, to forward. */
    @JvmStatic
    fun buildForwardMessage(msg: MessageInfo?): MessageInfo? {
        val timMessage = V2TIMManager.getMessageManager().createForwardMessage(msg?.timMessage) ?: return null
        val info = TIMMessage2MessageInfo(timMessage) ?: return null
        info.status = MessageInfo.MSG_STATUS_SENDING
        info.isSelf = true
        return info
    }

    /** One message holding msgs, titled title, with a summary line per message. */
    @JvmStatic
    fun buildMergeMessage(msgs: List<MessageInfo>, title: String?): MessageInfo? {
        val timMessages = msgs.mapNotNull { it.timMessage }
        if (timMessages.isEmpty()) return null
        val abstracts = msgs.take(3).map { (it.timMessage?.nickName ?: it.fromUser ?: "") + ": " + (it.extra ?: "") }
        val timMessage = V2TIMManager.getMessageManager().createMergerMessage(timMessages, title, abstracts, title)
        return newMessage(timMessage, MessageInfo.MSG_TYPE_MERGE, title)
    }

    /** Gives a failed message new SDK content, so it can be sent again as a new message. */
    @JvmStatic
    fun copyForResend(msg: MessageInfo) {
        val copy = V2TIMManager.getMessageManager().createForwardMessage(msg.timMessage) ?: return
        copy.cloudCustomData = msg.timMessage?.cloudCustomData
        msg.timMessage = copy
        msg.id = copy.msgID
        msg.msgTime = System.currentTimeMillis() / 1000
    }

    private fun newMessage(timMessage: V2TIMMessage, msgType: Int, extra: Any?): MessageInfo {
        val info = MessageInfo()
        info.timMessage = timMessage
        info.id = timMessage.msgID
        info.msgType = msgType
        info.extra = extra
        info.isSelf = true
        info.read = true
        info.fromUser = V2TIMManager.getInstance().loginUser
        info.msgTime = System.currentTimeMillis() / 1000
        info.status = MessageInfo.MSG_STATUS_SENDING
        return info
    }
}
