/*
 * Builds a reply preview (MessageReply) from a chat message and keeps it, with the source message,
 * in process-wide singleton state. buildReplyInfo maps the numeric msgType to a summary text, a
 * type label, the sender nickname, the message ID and, for some types, an image or emoji payload.
 * Custom messages are parsed once through messageToCustomModel only to read their type string,
 * then parsed again into the model class for that type. clear resets the stored reply state.
 */
package com.fenrivel.android.im.uikit.manager

import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.UrlUtils
import com.fenrivel.android.im.uikit.model.CustomMsgEmoji
import com.fenrivel.android.im.uikit.model.CustomMsgGift
import com.fenrivel.android.im.uikit.model.CustomMsgInvite
import com.fenrivel.android.im.uikit.model.CustomMsgModel
import com.fenrivel.android.im.uikit.model.MessageInfo
import com.fenrivel.android.im.uikit.model.MessageReply
import com.tencent.imsdk.v2.V2TIMMessage

object ReplyInfoManager {
    /**
     * The most recent preview that was built successfully; when a later build returns null, this
     * keeps its earlier value.
     */
    var replyInfo: MessageReply? = null
    /**
     * Assigned for every non-null input before the type is checked, so it can point to a message
     * whose preview failed while replyInfo still describes an earlier message.
     */
    var replyMsg: MessageInfo? = null
    /**
     * A single list shared by every caller of this object; none of the methods here read or change
     * it.
     */
    val revokeMsgIdList: MutableList<String> = arrayListOf()

    /**
     * Returns null for null input, an unhandled msgType, an empty image list, an audio message
     * whose element is not a sound, or an unrecognised custom type.
     */
    fun buildReplyInfo(messageInfo: MessageInfo?): MessageReply? {
        if (messageInfo != null) {
            replyMsg = messageInfo
            // The sender falls back to an empty string when the message or its nickname is null.
            val nickName = messageInfo.timMessage?.nickName ?: ""
            val info = when (messageInfo.msgType) {
                // text
                0 -> {
                    // The string template turns a null extra into the text "null" rather than an
                    // empty abstract.
                    val textInfo = "${messageInfo.extra}"
                    val messageReply = MessageReply()
                    messageReply.run {
                        messageAbstract = textInfo
                        messageType = "text"
                        messageSender = nickName
                        messageID = messageInfo.timMessage?.msgID
                    }
                    messageReply
                }

                // image
                32 -> {
                    val imgMsg = messageInfo.timMessage?.imageElem?.imageList
                    if (!imgMsg.isNullOrEmpty()) {
                        // Takes the last entry of the image list; with three entries, index is 2.
                        val index = imgMsg.size - 1
                        val imgInfo = imgMsg[index]
                        val imgAbParams = "${messageInfo.extra}"
                        val imgUrl = imgInfo.url
                        val messageReply = MessageReply()
                        messageReply.run {
                            messageAbstract = imgAbParams
                            messageType = "image"
                            messageSender = nickName
                            messageID = messageInfo.timMessage?.msgID
                            messageImg = imgUrl
                        }
                        messageReply
                    } else {
                        null
                    }
                }

                // audio
                48 -> {
                    // Even when msgType is 48, the element must really be a sound; otherwise no
                    // preview is built. A null timMessage fails this comparison, so the !! below
                    // cannot meet null.
                    if (messageInfo.timMessage?.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND) {
                        val duration =
                            messageInfo.timMessage!!.soundElem.let { if (it.duration == 0) 1 else it.duration }
                        val audioAbParams = "${duration}s"
                        val messageReply = MessageReply()
                        messageReply.run {
                            messageAbstract = audioAbParams
                            messageType = "voice"
                            messageSender = nickName
                            messageID = messageInfo.timMessage?.msgID
                        }
                        messageReply
                    } else {
                        null
                    }
                }

                // merged chat history
                129 -> {
                    val messageDetailTitle = messageInfo.timMessage?.mergerElem?.title
                    // A null merger title still produces text, for example "[Chat history of
                    // null]".
                    val chatVal = "[Chat history of ${messageDetailTitle}]"
                    val messageReply = MessageReply()
                    messageReply.run {
                        messageAbstract = chatVal
                        messageType = "mergeMessage"
                        messageSender = nickName
                        messageID = messageInfo.timMessage?.msgID
                    }
                    messageReply
                }

                // custom message
                128 -> {
                    // The type string comes from a parse that uses the invite payload class; a
                    // null result gives a null type, which falls to the else branch and yields no
                    // preview.
                    when (messageToCustomModel(messageInfo.timMessage)?.type) {
                        "GIFT" -> {
                            val giftModel =
                                JsonUtils.fromResultJson(
                                    messageInfo.timMessage?.customElem?.data,
                                    CustomMsgModel::class.java, CustomMsgGift::class.java
                                )
                            val giftResult =
                                giftModel as CustomMsgModel<CustomMsgGift>
                            // The abstract combines the gift's English name and its count, so a
                            // name Rose with num 3 gives "[Rose] x 3".
                            val giftVal =
                                "[${giftResult.data?.gift?.enName}] x ${giftResult.data?.num}"
                            val messageReply = MessageReply()
                            messageReply.run {
                                messageAbstract = giftVal
                                messageType = "gift"
                                messageSender = nickName
                                messageID = messageInfo.timMessage?.msgID
                                messageImg = giftResult.data?.gift?.icon
                            }
                            messageReply
                        }

                        "SHARE",
                        "SHARE_MESSAGE",
                            -> {
                            val shareModel =
                                JsonUtils.fromResultJson(
                                    messageInfo.timMessage?.customElem?.data,
                                    CustomMsgModel::class.java,
                                    CustomMsgInvite::class.java
                                )
                            val shareResult =
                                shareModel as CustomMsgModel<CustomMsgInvite>
                            val shareVal = "${messageInfo.extra}"
                            // Uses image when it is present and non-empty, otherwise falls back to
                            // img_url, which may itself be null.
                            val shareImg = if (shareResult.data?.image.isNullOrEmpty()) {
                                shareResult.data?.img_url
                            } else {
                                shareResult.data?.image
                            }
                            val messageReply = MessageReply()
                            messageReply.run {
                                messageAbstract = shareVal
                                messageType = "share"
                                messageSender = nickName
                                messageID = messageInfo.timMessage?.msgID
                                messageImg = shareImg
                            }
                            messageReply
                        }

                        "CUSTOM_FACE" -> {
                            val faceModel =
                                JsonUtils.fromResultJson(
                                    messageInfo.timMessage?.customElem?.data,
                                    CustomMsgModel::class.java, CustomMsgEmoji::class.java
                                )
                            val faceResult =
                                faceModel as CustomMsgModel<CustomMsgEmoji>
                            // The abstract is whatever getLastFileName returns for the local GIF
                            // path, wrapped in square brackets.
                            val facePath = "[" + UrlUtils.getLastFileName(
                                faceResult.data?.gifLocalPath
                            ) + "]"
                            val messageReply = MessageReply()
                            messageReply.run {
                                messageAbstract = facePath
                                messageType = "emoji"
                                messageSender = nickName
                                messageID = messageInfo.timMessage?.msgID
                                // Stores the whole emoji payload object rather than only a path or
                                // URL.
                                messageEmoji = faceResult.data
                            }
                            messageReply
                        }

                        else -> {
                            null
                        }
                    }
                }

                else -> {
                    null
                }
            }

            // unsupported messages leave the current reply info untouched
            info?.let { replyInfo = it }
            // The result is returned even when it is null, so callers can tell that no preview was
            // made.
            return info
        }
        return null
    }

    /**
     * Always parses the custom data with CustomMsgInvite as the payload class, whatever the real
     * message kind; the safe cast returns null when the parsed result is not a CustomMsgModel.
     */
    fun messageToCustomModel(
        v2TIMMessage: V2TIMMessage?,
    ): CustomMsgModel<CustomMsgInvite>? {
        return JsonUtils.fromResultJson(
            v2TIMMessage?.customElem?.data,
            CustomMsgModel::class.java,
            CustomMsgInvite::class.java
        ) as? CustomMsgModel<CustomMsgInvite>
    }


    /**
     * Only the reply preview and its source message are reset; revokeMsgIdList keeps its contents.
     */
    fun clear() {
        replyInfo = null
        replyMsg = null
    }

}
