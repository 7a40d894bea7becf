package com.fenrivel.android.avatalk.model

import com.fenrivel.android.avatalk.base.model.BaseUserModel
import java.io.Serializable

/**
 * A friend in the contact lists: the user fields plus the remark set for them, the index letter
 * the list groups them under, and the hall they are live in (null when none).
 */
class FriendModel(
    var remark: String? = null,
    var firstLetter: String = "",
    var isInHid: String? = null
) : BaseUserModel(), Serializable
