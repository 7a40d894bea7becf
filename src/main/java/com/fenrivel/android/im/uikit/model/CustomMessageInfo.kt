/*
 * Pairs a custom message payload of any type with its sender and receiver.
 */
package com.fenrivel.android.im.uikit.model

import com.fenrivel.android.avatalk.base.model.BaseUserModel

class CustomMessageInfo {
    var text: Any? = null
    var sender: BaseUserModel? = null
    var receiver: BaseUserModel? = null
}
