/*
 * Turns an operator nickname and the removed members' nicknames into a localized removal tip. The
 * text goes into a shared string reference, whose value is then copied into the message's extra
 * field.
 */
package com.fenrivel.android.im.uikit.component.message

import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.im.uikit.R
import com.fenrivel.android.im.uikit.model.MessageInfo
import kotlin.jvm.internal.Ref

/**
 * description: 踢群员的回调
 */
internal class GroupKickTipsHandler(
    private val msgInfo: MessageInfo,
    private var message: Ref.ObjectRef<String>,
) : (String, List<String>) -> Unit {

    override fun invoke(operNickName: String, invitedNickNames: List<String>) {
        if (invitedNickNames.size == 1) {
            runCatching {
                // If formatting throws, the failure is only logged and the reference stays
                // unchanged.
                message.element = ResourcesUtils.getString(R.string.group_kick_tips, operNickName, invitedNickNames[0])
            }.onFailure { LogUtils.printStackTrace(it) }

        } else if (invitedNickNames.size > 1) {
            // 以“、”连接所有被踢成员的昵称
            val refNickNames = invitedNickNames.foldIndexed(StringBuilder()) { index, total, next ->
                total.append(next).apply { if (index != invitedNickNames.lastIndex) append("、") }
            }
            runCatching {
                // Multiple names arrive here already joined with "、"; for example ["A", "B"]
                // becomes "A、B".
                message.element = ResourcesUtils.getString(R.string.group_kick_tips, operNickName, refNickNames)
            }.onFailure { LogUtils.printStackTrace(it) }
        }
        // Runs even with no names or a failed format, so the caller's earlier reference value ends
        // up as the extra.
        msgInfo.extra = message.element

    }

}
