/*
 * Holds the details a reply carries about the message it quotes: a text summary or type label,
 * emoji, message type, sender, message id and image address. Every field is nullable with a null
 * default, and Parcelize makes it parcelable.
 */
package com.fenrivel.android.im.uikit.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MessageReply(
    var messageAbstract: String? = null,// 消息文本摘要 或 消息类型描述
    var messageEmoji: CustomMsgEmoji? = null,         //表情信息
    var messageType: String? = null,                // 引用的那条消息的消息类型
    var messageSender: String? = null,              // 引用消息的发送者
    var messageID: String? = null,                  // 引用消息的消息 id
    var messageImg: String? = null,                 // 消息图片地址
    var isforward: Boolean? = null,
) : Parcelable
