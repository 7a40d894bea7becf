package com.fenrivel.android.avatalk.model

import java.io.Serializable

/**
 * The relation between the signed-in user and another user, e.g. "BOTH_FRIEND" or "MY_FRIEND".
 */
data class FriendRelation(
    var relation: String? = null
) : Serializable
