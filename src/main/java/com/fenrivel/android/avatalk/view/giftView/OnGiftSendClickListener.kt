/*
 * Callback for a gift send, given the gift (possibly null) and the count.
 */
package com.fenrivel.android.avatalk.view.giftView

import com.fenrivel.android.avatalk.base.model.GiftModel

/**
 * Description: 发送礼物点击监听器
 */
interface OnGiftSendClickListener {
    fun onSendClick(giftModel: GiftModel?, count: Int)
}
