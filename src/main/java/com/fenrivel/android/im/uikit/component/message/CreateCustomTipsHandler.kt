/*
 * A group-creation callback that writes a localized tip, built from the operator's nickname, into
 * the message's extra field.
 */
package com.fenrivel.android.im.uikit.component.message

import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.im.uikit.R
import com.fenrivel.android.im.uikit.model.MessageInfo

/**
 * description: 创建群组提示消息的回调处理
 *
 */
internal class CreateCustomTipsHandler(
    private val msgInfo: MessageInfo
) : (String, List<String>) -> Unit {

    /**
     * The invited nicknames are ignored; only the operator's nickname fills the tip.
     */
    override fun invoke(operNickName: String, invitedNickNames: List<String>) {
        msgInfo.extra = ResourcesUtils.getString(
            R.string.other_create_group_tips,
            operNickName
        )
    }

}
