/*
 * Callbacks a billing flow reports to: success with the purchases and their product, base plan and
 * offer identifiers, failure as a message and code, Google service availability, and purchase
 * history query results.
 */
package com.fenrivel.android.avatalk.pay

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord

/**
 * Callbacks for billing results and purchase history queries.
 */
interface BillingUpdatesListener {
    fun onBillingSuccess(
        billingResult: BillingResult?,
        purchases: List<Purchase>?,
        skuType: String?,
        productId: String?,
        basePlanId: String?,
        offerId: String?
    )

    fun onBillingError(error: String?, errorCode: Int)

    fun onGoogleServiceAvaliable(error: String?)

    fun onQueryHistory(
        billingResult: BillingResult?,
        purchaseHistoryRecords: List<PurchaseHistoryRecord>?,
        skuType: String?,
    )
}
