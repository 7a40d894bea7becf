/*
 * Serializable, open holder of a relation string with mutual-friend and my-friend checks.
 */
package com.fenrivel.android.im.uikit.model

import java.io.Serializable

open class Relation(var relation: String? = null) : Serializable {

    /**
     * 是否是好友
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
        // True for BOTH_FRIEND or MY_FRIEND only; null or any other value, including a different
        // letter case, gives false.
        return isBothFriend() || (relation?.equals("MY_FRIEND") == true)
    }
}
