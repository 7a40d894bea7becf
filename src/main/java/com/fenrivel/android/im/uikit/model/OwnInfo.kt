/*
 * Extends the base user model with a private relation string that answers friendship checks.
 */
package com.fenrivel.android.im.uikit.model

import com.fenrivel.android.avatalk.base.model.BaseUserModel

class OwnInfo : BaseUserModel() {

    private var relation: String? = null

    /**
     * 是否是互关好友
     */
    fun isBothFriend(): Boolean {
        return relation?.let {
            it.equals("BOTH_FRIEND")
        } ?: false
    }

    /**
     * 是否是自己的好友（包括互关好友）
     */
    fun isMyFriend(): Boolean {
        // Matching is exact and case-sensitive; a null relation is false in both checks, and
        // BOTH_FRIEND also counts as my friend.
        return isBothFriend() || (relation?.equals("MY_FRIEND") == true)
    }
}
