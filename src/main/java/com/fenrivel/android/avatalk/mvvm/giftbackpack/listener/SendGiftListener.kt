/*
 * Success callback for sending a gift; the response and count may be null.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.listener

import com.fenrivel.android.avatalk.base.model.GiftModel
import com.fenrivel.android.avatalk.model.SendGiftModel

interface SendGiftListener {
    fun onSuccess(response: SendGiftModel?, selectGiftModel: GiftModel, giftNum: Int?)
}
