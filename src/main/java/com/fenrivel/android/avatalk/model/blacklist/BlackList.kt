/*
 * Wraps a nullable status, defaulting to 0, and an optional UserInfo list, with both levels
 * Serializable.
 */
package com.fenrivel.android.avatalk.model.blacklist

import com.fenrivel.android.avatalk.model.UserInfo
import java.io.Serializable

data class BlackList(
    var status: Int? = 0,
    var data: BlackListData? = null
) : Serializable {
    data class BlackListData(
        var list: List<UserInfo>? = null
    ): Serializable
}
