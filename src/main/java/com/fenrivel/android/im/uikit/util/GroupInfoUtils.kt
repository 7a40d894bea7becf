/*
 * Picks a display name for a message's sender by priority: friend remark, then group name card,
 * then nickname. Each is skipped when null or blank, and the fallback is the raw sender ID, which
 * may itself be null.
 */
package com.fenrivel.android.im.uikit.util

import com.fenrivel.android.im.uikit.model.MessageInfo

object GroupInfoUtils {

    fun getName(msg: MessageInfo?): String? {
        val timMessage = msg?.timMessage
        var origin: String? = null

        if (msg != null) {
            val friendRemark = msg.friendRemark
            if (!friendRemark.isNullOrBlank()) {
                origin = msg.friendRemark
                return origin
            }
        }

        if (!timMessage?.nameCard.isNullOrBlank()) {
            origin = timMessage?.nameCard
            return origin
        }

        if (!timMessage?.nickName.isNullOrBlank()) {
            origin = timMessage?.nickName
            return origin
        }
        return timMessage?.sender
    }
}
