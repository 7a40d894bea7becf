package com.fenrivel.android.im.uikit.interfaces

import com.fenrivel.android.im.uikit.base.IBaseInfo

interface TUIConversationControllerListener {
    /**
     * Returns a CharSequence built from an IBaseInfo, so implementations may supply styled text.
     */
    fun getConversationDisplayString(baseInfo: IBaseInfo): CharSequence
}
