package com.fenrivel.android.avatalk.ui.chatroom.gift

/**
 * Told once whether a gift animation or image could be loaded.
 */
fun interface GiftLoadCallback {
    fun onComplete(isSuccess: Boolean)
}
