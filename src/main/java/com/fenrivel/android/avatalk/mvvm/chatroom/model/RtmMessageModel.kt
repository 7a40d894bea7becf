/*
 * Plain holder for one chat message with its type, its text and its sender; the sender defaults to
 * an empty string.
 */
package com.fenrivel.android.avatalk.mvvm.chatroom.model

data class RtmMessageModel constructor(
  val actionEnum: Any?,
  var rtmType: String?,
  val message: String,
  var fromUser: String = ""
)
