/*
 * String constants for chat and sharing: three share content types at the top level and chat
 * message type values in MessageType's companion object. The interface declares no members, so it
 * only groups these constants under the MessageType name. Callers compare them against type
 * strings carried by messages.
 */
package com.fenrivel.android.share_library.model

object ChatConstants {

  const val TYPE_ACTIVITY = "activity"
  const val TYPE_FEED = "feed"
  const val TYPE_LINK = "link"


  interface MessageType {

    companion object {
      const val NOTICE: String = "NOTICE" // 通知消息
      const val GIFT: String = "GIFT" // 礼物消息
      const val DIAMOND: String = "DIAMOND" // 钻石消息
      const val PARTY = "PARTY" // 派对
      const val HALL = "HALL" // 派对大厅
      /**
       * The value is "SINGLE_CHAT_FIRST_MESSAGE", without the name's WEB3 suffix, so matching uses
       * that string.
       */
      const val SINGLE_CHAT_FIRST_MESSAGE_WEB3 = "SINGLE_CHAT_FIRST_MESSAGE" // 私聊第一次发的消息
      const val RECHARGE: String = "RECHARGE" // 充值消息
      const val TIP: String = "TIP" // 小费
      const val ACTIVITY_NOTICE: String = "ACTIVITY_NOTICE"
      const val GROUP_ACTION: String = "GROUP_ACTION"
      const val CUSTOM_FACE: String = "CUSTOM_FACE"
      const val IM_NOTICE_ONE_ACTION_BUTTON = "IM_NOTICE_ONE_ACTION_BUTTON"
      const val USER_CARD = "USER_CARD"
      const val LOBBY_ACTION = "LOBBY_ACTION"
      const val SHARE_MESSAGE = "SHARE_MESSAGE"
      const val SHARE = "SHARE"
      const val ACTIVITY_IM_NOTICE = "ACTIVITY_IM_NOTICE"
    }
  }
}
