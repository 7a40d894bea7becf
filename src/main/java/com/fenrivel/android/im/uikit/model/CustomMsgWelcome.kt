package com.fenrivel.android.im.uikit.model

import android.os.Parcelable
import com.fenrivel.android.avatalk.base.model.BaseLangModel
import kotlinx.parcelize.Parcelize

/**
 * Payload of a room welcome message: who is welcomed (sender), the greeting and whom it is
 * addressed to.
 */
@Parcelize
data class CustomMsgWelcome(
    var sender: UserInfo? = null,
    var receiver: UserInfo? = null,
    var text: BaseLangModel? = null
) : Parcelable
