/*
 * Records, per user, which purchase receipt has finished server verification, so that history
 * purchases can be checked for a needed fill-order. The success callbacks store product id to
 * receipt data in an SPUtils store named from the current uid. checkIsFillOrder compares the
 * stored receipt with a history token. The failure handler stores the receipt and consumes the
 * purchase only for two specific error codes.
 */
package com.fenrivel.android.avatalk.pay

import android.text.TextUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.model.ProductsInfo
import com.fenrivel.android.avatalk.user.UserInfoManager

@Suppress("UNUSED")
object PayOrderCheckUtils {
    /**
     * Recomputed on each access, so the store follows whichever uid is current; records made under
     * one uid are not seen under another.
     */
    private val key: String
        get() = UserInfoManager.getInstance().uid + "_pay_order_key"

    fun payIAPVerifySuccess(productsInfo: ProductsInfo) {
        LogUtils.d("GooglePayTag", "内购-->^_^标记当前订单整体流程完成~ ${productsInfo.product_id}")
        SPUtils.getInstance(key).put(productsInfo.product_id, productsInfo.receipt_data)
    }

    fun subIAPVerifySuccess(productId: String?, receiptData: String?) {
        LogUtils.d("GooglePayTag", "订阅-->^_^标记当前订单整体流程完成~ productId: $productId; receiptData:$receiptData")
        if (null != productId && null != receiptData) {
            SPUtils.getInstance(key).put(productId, receiptData)
        }
    }

    /**
     * 此订单是否需要补单
     */
    fun checkIsFillOrder(productId: String, historyPurchaseToken: String): Boolean {
        val receiptData: String? = SPUtils.getInstance(key).getString(productId)
        // True when nothing is stored or the stored receipt differs: stored "a" against token "b"
        // gives true, and only an exact match gives false.
        return TextUtils.isEmpty(receiptData) || receiptData != historyPurchaseToken
    }

    /**
     * 61022 或 66666：已补单或者不需要补单，记录订单并通知商店已发货
     */
    fun subIAPVerifyFailure(errorCode: Int, productId: String, receipt_data: String?) {
        // Only codes 61022 and 66666 mark the order as done. For a null receipt an empty string is
        // stored, which checkIsFillOrder still treats as needing a fill, and nothing is consumed.
        if (61022 == errorCode || 66666 == errorCode) {
            LogUtils.d("GooglePayTag", "补单失败[${errorCode}]：[${productId}]-->已补单或者不需要补单,通知商店已发货~")
            SPUtils.getInstance(key).put(productId, receipt_data ?: "")
            receipt_data?.let { PayManager.instance.consumeOwnedPurchase(it) }
        } else {
            LogUtils.d("GooglePayTag", "补单失败[${errorCode}]：[${productId}]")
        }
    }
}
