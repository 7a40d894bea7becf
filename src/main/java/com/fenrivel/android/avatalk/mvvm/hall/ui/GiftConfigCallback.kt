/*
 * Bridges GiftConfigManager's callback into a coroutine by resuming the held continuation with the
 * delivered GiftConfig.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui

import com.fenrivel.android.avatalk.model.config.GiftConfig
import com.fenrivel.android.avatalk.ui.chatroom.gift.GiftConfigManager
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class GiftConfigCallback(val ctn: CancellableContinuation<GiftConfig>) :
    GiftConfigManager.GetGiftConfigCallback {
    override fun callback(config: GiftConfig) {
        ctn.resume(config)
    }
}
