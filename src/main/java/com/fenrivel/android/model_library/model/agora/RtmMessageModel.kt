/*
 * Groups a message with its rtmType, an untyped actionEnum and fromUser.
 */
package com.fenrivel.android.model_library.model.agora

data class RtmMessageModel(
      val actionEnum: Any? ,
      var rtmType: String?,
      val message: String,
      var fromUser: String = ""
)
