package com.fenrivel.android.im.uikit.model

import com.tencent.imsdk.v2.V2TIMCustomElem
import com.tencent.imsdk.v2.V2TIMMessage
import org.json.JSONObject

/**
 * The record of a one-to-one call carried by a custom message: {"action": n, "duration": seconds}.
 * action: 1 dialing, 2 cancelled, 3 declined, 4 not answered, 5 ended, 6 line busy, 7 accepted.
 */
class CallModel(
    var action: Int = 0,
    var duration: Int = 0
) {
    companion object {
        /** The call in a custom element's JSON, or null when it holds none. */
        @JvmStatic
        fun convert2VideoCallData(elem: V2TIMCustomElem?): CallModel? {
            val data = elem?.data ?: return null
            return parse(String(data))
        }

        /** The call a message carries in its cloud custom data, or null. */
        @JvmStatic
        fun convert2VideoCallData(message: V2TIMMessage?): CallModel? {
            return parse(message?.cloudCustomData)
        }

        private fun parse(json: String?): CallModel? {
            if (json.isNullOrEmpty()) return null
            return try {
                val obj = JSONObject(json)
                val action = obj.opt("action")
                if (action !is Int || !obj.has("duration")) null else CallModel(action, obj.optInt("duration"))
            } catch (e: Exception) {
                null
            }
        }
    }
}
