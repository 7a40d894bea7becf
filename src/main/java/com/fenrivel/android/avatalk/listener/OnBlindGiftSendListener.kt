/*
 * Callback invoked to send a blind gift; uid defaults to empty.
 */
package com.fenrivel.android.avatalk.listener

import com.fenrivel.android.avatalk.mvvm.giftbackpack.model.GiveGift

interface OnBlindGiftSendListener {
    fun onBlindGiftSend(giftGift: GiveGift, uid: String = "")
}
