/*
 * Keeps, per user, a record of which product IDs have finished purchase verification, mapping each
 * product ID to its receipt string in a key-value store from SPUtils. The success handlers and the
 * 31001 branch of the failure handler write these entries. checkIsFillOrder reads them back to
 * decide whether a historical purchase still needs reissuing. The store name comes from the
 * current uid at call time, so a write and its later check must happen under the same user.
 */
package com.fenrivel.android.pay

import android.text.TextUtils
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.pay.manager.PayManager
import com.fenrivel.android.pay.model.VerifyResponse

object PayOrderCheckUtils {
    /**
     * Each user gets a separate store, e.g. uid 42 gives "42_pay_order_key".
     */
    private fun getPayOrderKey(): String {
        return "${userInfoManager().getUid()}_pay_order_key"
    }

    /**
     * 标记当前订单整体流程完成
     * 设置sp
     */
    fun payIAPVerifySuccess(productsInfo: VerifyResponse) {
        LogUtils.d(
            "GooglePayTag",
            "内购-->^_^标记当前订单整体流程完成~ " + productsInfo.product_id
        )
        //缓存当前订单
        productsInfo.product_id?.let {
            // Nothing is stored when product_id is null, and a null receipt is stored as an empty
            // string.
            SPUtils.getInstance(getPayOrderKey())
                .put(it, productsInfo.receipt_data ?: "")
        }
    }

    /**
     * 标记当前订单整体流程完成
     * 设置sp
     */
    fun subIAPVerifySuccess(productId: String?, receiptData: String?) {
        LogUtils.d(
            "GooglePayTag",
            "订阅-->^_^标记当前订单整体流程完成~ productId: $productId; receiptData:$receiptData"
        )
        //缓存当前订单
        if (productId != null && receiptData != null) {
            // Unlike the in-app path, nothing is stored unless both values are non-null.
            SPUtils.getInstance(getPayOrderKey())
                .put(productId, receiptData)
        }
    }

    /**
     * 校验充值订单是否完成
     */
    fun checkIsFillOrder(productId: String, historyPurchaseToken: String): Boolean {
        val spUtils = SPUtils.getInstance(getPayOrderKey())
        // One entry is kept per product ID, so a later write for the same product replaces the
        // earlier receipt.
        val token = spUtils.getString(productId)
        // Returns false only when the stored token equals historyPurchaseToken: stored "A" with
        // history "A" gives false, while an empty entry or stored "A" with history "B" gives true.
        return if (TextUtils.isEmpty(token) ||  // 如果缓存里面为空，表示需要补发或者补发回调完成一次
            token != historyPurchaseToken
        ) { // 已补发过并且有当前已完成的可以交互的订单存在
            true
        } else
            false
    }

    fun subIAPVerifyFailure(errorCode: Int, productId: String, receipt_data: String?) {
        // Only code 31001 caches the product and, when a receipt exists, passes it to
        // consumeOwnedPurchase. Any other code is only logged.
        if (errorCode == 31001) {
            LogUtils.d(
                "GooglePayTag",
                "补单失败[" + errorCode + "]：[" + productId + "]-->已补单或者不需要补单,通知商店已发货~"
            )
            //缓存当前订单
            SPUtils.getInstance(getPayOrderKey())
                .put(productId, receipt_data ?: "")
            if (receipt_data != null) {
                PayManager.getInstance().consumeOwnedPurchase(receipt_data)
            }
        } else {
            LogUtils.d("GooglePayTag", "补单失败[" + errorCode + "]：[" + productId + "]")
        }
    }
}
