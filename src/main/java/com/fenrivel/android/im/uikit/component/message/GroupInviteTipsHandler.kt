/*
 * Turns an operator nickname and the invited nicknames into a localized invite tip. The text goes
 * into a shared string reference, and that reference's value is then copied into the message's
 * extra field.
 */
package com.fenrivel.android.im.uikit.component.message

import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.im.uikit.R
import com.fenrivel.android.im.uikit.model.MessageInfo
import kotlin.jvm.internal.Ref

/**
 * description: 邀请进群通知消息
 */
internal class GroupInviteTipsHandler(
    private val msgInfo: MessageInfo,
    private var message: Ref.ObjectRef<String>,
) : (String, List<String>) -> Unit {

    override fun invoke(operNickName: String, invitedNickNames: List<String>) {
        // A single invitee's nickname is passed to the format as it is.
        if (invitedNickNames.size == 1) {
            // If formatting throws, the error is logged and the reference keeps its earlier value.
            runCatching {
                message.element = ResourcesUtils.getString(
                    R.string.invite_joined_group,
                    operNickName, invitedNickNames[0])
            }.onFailure { LogUtils.printStackTrace(it) }

        } else if (invitedNickNames.size > 1) {
            // 以“、”连接所有被邀请人的昵称
            val refNickNames = invitedNickNames.foldIndexed(StringBuilder()) { index, total, next ->
                total.append(next).apply { if (index != invitedNickNames.lastIndex) append("、") }
            }
            // The joined names fill the second slot; for example ["A", "B", "C"] becomes "A、B、C".
            runCatching {
                message.element = ResourcesUtils.getString(
                    R.string.invite_joined_group, operNickName, refNickNames
                )
            }.onFailure { LogUtils.printStackTrace(it) }

        }
        // With an empty list or a failed format, the reference still holds whatever the caller put
        // there, and that value becomes the extra.
        msgInfo.extra = message.element
    }

}
