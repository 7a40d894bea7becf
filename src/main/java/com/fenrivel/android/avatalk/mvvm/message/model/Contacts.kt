/*
 * Contact record from the server. Its status, isFriend and conversation fields are vars with
 * defaults, so callers can set them after construction. Status takes one of the companion's
 * constants.
 */
package com.fenrivel.android.avatalk.mvvm.message.model

import com.fenrivel.android.im.uikit.model.ConversationInfo

data class Contacts(
    val identity: String?,
    val uid: String?,
    val nickname: String?,
    val original_head_url: String?,
    val phone: String?,
    var status: Int? = STATUS_DEFAULT,  // 0 为默认, 1 为已邀请, 2 为已添加
    val invites: List<Invite>?,
    val hidden: Boolean?,
    val in_hall_id: String?,

    var isFriend: Boolean? = false,
    var conversation:ConversationInfo? = null
) {
    companion object{
        const val STATUS_DEFAULT = 0
        const val STATUS_SEND = 1
        const val STATUS_ADD = 2
    }
}
