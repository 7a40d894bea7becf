/*
 * Shared handler for an emoji group config that does nothing with it.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui

import com.fenrivel.android.im.uikit.component.face.data.EmojiGroupConfig

object EmojiGroupConfigAction : (EmojiGroupConfig) -> Unit {
    override fun invoke(config: EmojiGroupConfig) {
    }

}
