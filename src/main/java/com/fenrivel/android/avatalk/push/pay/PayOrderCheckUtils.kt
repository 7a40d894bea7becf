/*
 * Answers whether a history purchase still needs a fill-order by comparing its token with the
 * receipt stored for that product in a per-uid SPUtils store; it only reads the store.
 */
package com.fenrivel.android.avatalk.push.pay

import android.text.TextUtils
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.utils.SPUtils

@Suppress("UNUSED")
object PayOrderCheckUtils {
    private val key: String
        get() = userInfoManager().getUid() + "_pay_order_key"

    /**
     * 此订单是否需要补单
     */
    fun checkIsFillOrder(productId: String, historyPurchaseToken: String): Boolean {
        val receiptData: String? = SPUtils.getInstance(key).getString(productId)
        // An empty or mismatched stored receipt means a fill is needed.
        return TextUtils.isEmpty(receiptData) || receiptData != historyPurchaseToken
    }
}
