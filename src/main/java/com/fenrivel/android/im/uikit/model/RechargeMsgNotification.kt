/*
 * Notification message that adds an optional link and is parcelable through Parcelize.
 */
package com.fenrivel.android.im.uikit.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class RechargeMsgNotification(
    var link: String? = null
) : CustomMsgNotification(), Parcelable{
}
