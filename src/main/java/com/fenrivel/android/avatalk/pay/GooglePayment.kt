/*
 * Connects the app's Payment interface to a BillingManager. It checks Google Play services, then
 * starts coin purchases and vip and noble subscriptions. Billing callbacks are turned into calls
 * on the stored result listeners. initPaymentConnect must run first: buy, subVip and subNoble fail
 * with code 3 until the services check succeeds and mBillingManager exists. A completed purchase
 * goes from onBillingSuccess through verifyIAP, which builds a VerifyTapRequest JSON, to
 * onPaySuccess, which picks a listener by sku type and the JSON's type. onQueryHistory rebuilds
 * the same JSON for history records that PayOrderCheckUtils flags, using verifyHistoryIAP.
 */
package com.fenrivel.android.avatalk.pay

import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.androidnetworking.http.ResponseListener
import com.androidnetworking.utils.NetWorkUtils
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.umeng.StatisticsUtil
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.StringUtils
import com.fenrivel.android.avatalk.base.widget.dialog.ProgressDialogManager
import com.fenrivel.android.avatalk.push.R
import com.fenrivel.android.avatalk.push.pay.PayOrderCheckUtils
import com.fenrivel.android.avatalk.push.pay.PayResultListener
import com.fenrivel.android.avatalk.push.pay.PaySubcribeResultListener
import com.fenrivel.android.avatalk.push.pay.Payment
import com.fenrivel.android.avatalk.push.pay.ProductType
import com.fenrivel.android.avatalk.push.pay.VerifyTapRequest
import com.fenrivel.android.model_library.model.SubSkuDetails
import com.fenrivel.android.model_library.model.pay.VIPSubInfo
import org.json.JSONObject

class GooglePayment : Payment, BillingUpdatesListener {

    /**
     * Created only in the services-check success callback and null until then. Purchase methods
     * treat null as unavailable; query methods use safe calls and then do nothing at all.
     */
    private var mBillingManager: BillingManager? = null
    /**
     * Replaced by initPaymentConnect and by each buy call that passes its checks. Coin results and
     * every onPayFail go to whichever listener was stored last.
     */
    private var payResultListener: PayResultListener? = null
    /**
     * Shared by the vip and noble flows and replaced by each subscription call that passes its
     * checks. onPayFail calls both its vip and its noble failure methods.
     */
    private var paySubcribeResultListener: PaySubcribeResultListener? = null

    /**
     * Set only by the services check, and read together with mBillingManager before any purchase
     * starts.
     */
    private var isGooglePlayServicesAvailable = false

    override fun initPaymentConnect(
        mActivity: LifecycleOwner,
        payResultListener: PayResultListener?,
        paySubcribeResultListener: PaySubcribeResultListener?
    ) {
        this.payResultListener = payResultListener
        this.paySubcribeResultListener = paySubcribeResultListener
        // The check answers asynchronously, so a purchase started before it answers still sees a
        // null manager and fails with code 3.
        NetWorkUtils.checkGooglePlayServices(object : ResponseListener {
            override fun onSuccess(url: String?, result: String?, vararg extra: Any?) {
                isGooglePlayServicesAvailable = true
                // this@GooglePayment is passed as the BillingUpdatesListener, so billing results
                // come back through the override methods further down.
                mBillingManager = BillingManager(BaseApp.context, this@GooglePayment)
                mBillingManager?.connectToQueryPurchases()
            }

            override fun onFailure(
                url: String?,
                errorCode: String?,
                error: String?,
                result: String?,
                vararg extra: Any?
            ) {
                LogUtils.d("GooglePayTag", "GooglePay第一步:初始化BillingClinet失败！！")
                isGooglePlayServicesAvailable = false
                // Sent through onPayFail, so both listeners stored above get a failure with code 0
                // and the error text.
                onPayFail(0, error)
            }
        })
    }

    override fun destoryPayment() {
        // Only the manager is released; the field, the availability flag and the stored listeners
        // keep their values.
        mBillingManager?.destroy()
    }


    override fun buy(
        mActivity: FragmentActivity,
        productId: String,
        payResultListener: PayResultListener?
    ) {
        val mContext: FragmentActivity? = mActivity
        // An activity that is null, finishing or destroyed makes this return with no callback at
        // all; subNoble reports code 2 instead.
        if (!mContext.isSafeRunning()) return
        // Checked before the product id, so a missing manager reports code 3 even when the id is
        // empty.
        if (mBillingManager == null || !isGooglePlayServicesAvailable) {
            payResultListener?.onPayFailure(3, "")
            return
        }
        if (TextUtils.isEmpty(productId)) {
            payResultListener?.onPayFailure(1, ResourcesUtils.getStr(R.string.pay_failed))
            return
        }
        // Stored only after all checks pass, so early failures go to the argument and the
        // previously stored listener is untouched.
        this.payResultListener = payResultListener
        mBillingManager?.let {
            LogUtils.d("GooglePayTag", "GooglePay第二步:根据谷歌后台设置的商品id查询商品详情->")
            if (mContext != null) {
                // productId is a non-null String here, so the empty-string fallback is never used.
                it.buy(mContext, productId ?: "")
            }
        }
    }

    override fun subVip(
        mActivity: FragmentActivity,
        productId: String,
        basePlanId: String,
        offerId: String,
        paySubcribeResultListener: PaySubcribeResultListener
    ) {
        val mContext: FragmentActivity? = mActivity
        if (!mContext.isSafeRunning()) return
        // Each early failure logs an analytics event. Here the type "3" matches the code passed
        // on; for an empty id below, "4" is logged while code 1 is passed.
        if (mBillingManager == null || !isGooglePlayServicesAvailable) {
            ThinkDataManager.instance.onEvent(
                "vip_subscription_fail_event",
                mapOf("type" to "3")
            )
            paySubcribeResultListener?.onVipSubFail(3, "")
            return
        }
        if (StringUtils.isEmpty(productId)) {
            ThinkDataManager.instance.onEvent(
                "vip_subscription_fail_event",
                mapOf("type" to "4")
            )
            paySubcribeResultListener?.onVipSubFail(
                1,
                ResourcesUtils.getStr(R.string.pay_failed)
            )
            return
        }
        // Replaces the shared listener, so later noble results also go to this object.
        this.paySubcribeResultListener = paySubcribeResultListener
        mBillingManager?.let {
            LogUtils.d("GooglePayTag", "GooglePay第二步:根据谷歌后台设置的商品id查询商品详情->")
            if (mContext != null) {
                // basePlanId is non-null and offerId is passed as given; the manager gets all
                // three ids for the subscription offer.
                it.subVIP(mContext, productId ?: "", basePlanId ?: "", offerId)
            }
        }
    }

    override fun subNoble(
        mActivity: FragmentActivity,
        productId: String,
        basePlanId: String,
        offerId: String,
        paySubcribeResultListener: PaySubcribeResultListener
    ) {
        val mContext: FragmentActivity? = mActivity
        // Unlike buy and subVip, this method reports an unusable activity to the listener, as code
        // 2.
        if (!mContext.isSafeRunning()) {
            paySubcribeResultListener.onNobleSubFail(2, "")
            return
        }
        if (mBillingManager == null || !isGooglePlayServicesAvailable) {
            ThinkDataManager.instance.onEvent(
                "noble_subscription_fail_event",
                mapOf("type" to "3")
            )
            paySubcribeResultListener.onNobleSubFail(3, "")
            return
        }
        if (TextUtils.isEmpty(productId)) {
            ThinkDataManager.instance.onEvent(
                "noble_subscription_fail_event",
                mapOf("type" to "4")
            )
            paySubcribeResultListener?.onNobleSubFail(
                1,
                ResourcesUtils.getStr(R.string.pay_failed)
            )
            return
        }
        // Replacing the shared listener here also redirects later vip results to this object.
        this.paySubcribeResultListener = paySubcribeResultListener
        mBillingManager?.let {
            LogUtils.d("GooglePayTag", "GooglePay第二步:根据谷歌后台设置的商品id查询商品详情->")
            if (mContext != null) {
                it.subNoble(mContext, productId ?: "", basePlanId ?: "", offerId)
            }
        }
    }


    override fun queryPurchases(mActivity: FragmentActivity) {
        // Only delegates; nothing happens and no callback follows when the manager is null.
        mBillingManager?.queryPurchaseHistoryAsync()
    }

    override fun consumePurchase(token: String) {
        // The token is passed through unchecked; with no manager the call is skipped.
        mBillingManager?.handleConsumablePurchasesWithTokenAsync(token)
    }


    override fun queryInappSkuDetails(
        skuList: MutableList<String>,
        querySkuDetailsResultListener: ((MutableMap<String, SubSkuDetails>?, Int, String?) -> Unit)?
    ) {
        // The manager's map is copied into a mutable map before it reaches the caller. With no
        // manager, the caller's callback is never invoked.
        mBillingManager?.queryInappSkuDetails(skuList, false) { details, code, error ->
            querySkuDetailsResultListener?.invoke(details.toMutableMap(), code, error)
        }
    }


    override fun querySubSkuDetails(
        skuList: MutableList<VIPSubInfo.VIPProductInfo>,
        querySkuDetailsResultListener: ((MutableMap<String, SubSkuDetails>?, Int, String?) -> Unit)?
    ) {
        // Same copying as for in-app items; the VIP product info list goes to the manager as
        // given.
        mBillingManager?.querySubSkuDetails(skuList, false) { details, code, error ->
            querySkuDetailsResultListener?.invoke(details.toMutableMap(), code, error)
        }
    }


    override fun onBillingError(error: String?, errorCode: Int) {
        ProgressDialogManager.instance.dismissProgressDialog()
        // USER_CANCELED becomes app code 2 and every other billing code is passed on unchanged.
        // For example, a billing code of 7 reaches the listener as 7.
        if (errorCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            StatisticsUtil.onEvent("currency_gold_coin_google_pay_cancel_event")
            onPayFail(2, error)
        } else {
            StatisticsUtil.onEvent("currency_gold_coin_google_pay_failed_event")
            onPayFail(errorCode, error)
        }
    }

    override fun onBillingSuccess(
        billingResult: BillingResult?,
        purchases: List<Purchase>?,
        skuType: String?,
        productId: String?,
        basePlanId: String?,
        offerId: String?
    ) {
        LogUtils.d("GooglePayTag", "GooglePay第四步，服务器校验~")
        ProgressDialogManager.instance.dismissProgressDialog()
        // Each purchase is handled on its own, so two purchases in one result give two separate
        // success or failure callbacks. A null or empty list gives a single failure with code 0.
        if (null != purchases && purchases.size > 0) {
            StatisticsUtil.onEvent("currency_gold_coin_google_pay_success_event")
            for (purchase in purchases) {
                verifyIAP(purchase, skuType, productId, basePlanId, offerId)
            }
        } else {
            onPayFail(
                0,
                ResourcesUtils.getStr(R.string.pay_failed)
            )
            StatisticsUtil.onEvent("currency_gold_coin_google_pay_failed_event")
        }

    }

    override fun onQueryHistory(
        billingResult: BillingResult?,
        purchaseHistoryRecords: List<PurchaseHistoryRecord>?,
        skuType: String?
    ) {
        LogUtils.d("onQueryHistory---$billingResult")
        // Null or empty history ends here without any callback.
        if (purchaseHistoryRecords == null || purchaseHistoryRecords.isEmpty()) return
        for ((index, purchaseHistoryRecord) in purchaseHistoryRecords.withIndex()) {
            LogUtils.d("GooglePayTag", "Index:$index------>")
            LogUtils.d("GooglePayTag", "商品ID:${purchaseHistoryRecord?.products}")
            // Coin history gets the goldcoin type up front. Subscription history starts as null
            // and takes vip or noble from the product id below. Because the variable belongs to
            // the record, a type set for one product stays for that record's later products.
            var productType: String? =
                if (skuType == BillingClient.SkuType.INAPP || skuType == BillingClient.SkuType.INAPP) {
                    ProductType.goldcoin.productType
                } else null
            purchaseHistoryRecord?.products?.forEach { productId ->
                // a vip match skips the noble check but still goes on to the fill-order check
                if ((skuType == BillingClient.SkuType.SUBS || skuType == BillingClient.SkuType.SUBS)
                    && productId.contains(ProductType.vip.productType)
                ) {
                    productType = ProductType.vip.productType
                } else if (skuType == BillingClient.SkuType.SUBS || skuType == BillingClient.SkuType.SUBS) {
                    if (productId.contains(ProductType.noble.productType)) productType =
                        ProductType.noble.productType
                }
                // A fill order is needed only if the product id contains the chosen type, the
                // token is non-empty and PayOrderCheckUtils agrees. A SUBS id that contains
                // neither type leaves productType null and skips the check.
                val isNeedFillOrder =
                    if (productType != null && productId.contains(productType)) {
                        if (!TextUtils.isEmpty(purchaseHistoryRecord.purchaseToken)) PayOrderCheckUtils.checkIsFillOrder(
                            productId, purchaseHistoryRecord.purchaseToken
                        ) else false
                    } else false
                if (isNeedFillOrder) {
                    LogUtils.d("GooglePayTag", "^_^补单-->本地没有记录,需要去补单~ ${productId}")
                    LogUtils.d("GooglePayTag", purchaseHistoryRecord.originalJson)
                    val purchaseToken = purchaseHistoryRecord.purchaseToken
                    // History records carry no order id, so verifyHistoryIAP sends only the
                    // product id, token, time and type.
                    verifyHistoryIAP(
                        productId,
                        purchaseToken,
                        purchaseHistoryRecord.purchaseTime,
                        skuType
                    )
                } else {
                    LogUtils.d("GooglePayTag", purchaseHistoryRecord.originalJson)
                }
            }
        }
    }

    /**
     * The body is empty, so activity results are ignored here.
     */
    override fun onActivityResult(
        mActivity: FragmentActivity,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {

    }

    override fun onGoogleServiceAvaliable(errorMsg: String?) {
        ProgressDialogManager.instance.dismissProgressDialog()
        // A non-empty error message always wins. With no message, a failure is reported only while
        // the manager is still null; otherwise the dialog is simply dismissed.
        if (!TextUtils.isEmpty(errorMsg)) {
            onPayFail(0, errorMsg)
        } else if (mBillingManager == null) {
            onPayFail(
                0, ResourcesUtils.getStr(
                    R.string.common_google_play_services_enable_text,
                    ResourcesUtils.getStr(R.string.app_name)
                )
            )
        }
    }


    private fun verifyIAP(
        purchase: Purchase?,
        skuType: String?,
        productId: String?,
        basePlanId: String?,
        offerId: String?
    ) {
        // Null purchases, states other than PURCHASED (such as pending) and purchases with no skus
        // all fail with code 9 and an empty message. Only the first sku is reported after that.
        if (purchase == null || purchase.purchaseState != Purchase.PurchaseState.PURCHASED || purchase.skus.size <= 0) {
            onPayFail(9, "");
            return
        }
        val verifyTapRequest = VerifyTapRequest()
        verifyTapRequest.order_id = purchase.orderId
        verifyTapRequest.product_id = purchase.skus[0]
        verifyTapRequest.receipt_data = purchase.purchaseToken
        verifyTapRequest.purchase_time = purchase.purchaseTime
        verifyTapRequest.sandbox = 0
        // report_type is 0 here and 1 in verifyHistoryIAP. Besides order_id and the plan and offer
        // ids, this is the only field that differs between the two JSON bodies.
        verifyTapRequest.report_type = 0
        if (skuType == BillingClient.SkuType.INAPP || skuType == BillingClient.SkuType.INAPP) {//金币充值
            verifyTapRequest.type = ProductType.goldcoin.productType
        } else if (skuType == BillingClient.SkuType.SUBS || skuType == BillingClient.SkuType.SUBS) {//vip和noble
            verifyTapRequest.base_plan_id = basePlanId
            verifyTapRequest.offer_id = offerId
            // vip is tested before noble, so an id containing both becomes vip. An id containing
            // neither leaves type unset, and onPaySuccess then routes it to the vip success
            // callback.
            if (verifyTapRequest.product_id?.contains(ProductType.vip.productType) == true) {
                verifyTapRequest.type = ProductType.vip.productType
            } else if (verifyTapRequest.product_id?.contains(ProductType.noble.productType) == true) {
                verifyTapRequest.type = ProductType.noble.productType
            }
        }
        // No network call happens here; the built JSON goes straight to the success callback
        // chosen in onPaySuccess.
        onPaySuccess(JsonUtils.getJsonParams(verifyTapRequest), skuType)
    }

    private fun verifyHistoryIAP(
        productId: String,
        receiptData: String,
        purchaseTime: Long,
        skuType: String?
    ) {
        // An empty product id or token returns silently with no callback and no event.
        if (StringUtils.isEmpty(productId) || StringUtils.isEmpty(receiptData)) return
        val verifyTapRequest = VerifyTapRequest()
        verifyTapRequest.product_id = productId
        verifyTapRequest.receipt_data = receiptData
        verifyTapRequest.purchase_time = purchaseTime
        verifyTapRequest.sandbox = 0
        verifyTapRequest.report_type = 1
        if (skuType == BillingClient.SkuType.INAPP || skuType == BillingClient.SkuType.INAPP) {//金币充值
            verifyTapRequest.type = ProductType.goldcoin.productType
        } else if (skuType == BillingClient.SkuType.SUBS || skuType == BillingClient.SkuType.SUBS) {//vip和noble
            if (verifyTapRequest.product_id?.contains(ProductType.vip.productType) == true) {
                verifyTapRequest.type = ProductType.vip.productType
            } else if (verifyTapRequest.product_id?.contains(ProductType.noble.productType) == true) {
                verifyTapRequest.type = ProductType.noble.productType
            }
        }
        onPaySuccess(JsonUtils.getJsonParams(verifyTapRequest), skuType)
        // The replenishment event is logged only after the success callback has been delivered.
        StatisticsUtil.onEvent("currency_google_replenishment_order_event")
    }

    /**
     * Every failure goes to all three callbacks. A coin failure also reaches the subscription
     * listener's vip and noble failure methods if one is stored, and a null error becomes an empty
     * string.
     */
    private fun onPayFail(code: Int, error: String?) {
        payResultListener?.onPayFailure(code, error ?: "")
        paySubcribeResultListener?.onVipSubFail(code, error ?: "")
        paySubcribeResultListener?.onNobleSubFail(code, error ?: "")
    }

    private fun onPaySuccess(params: JSONObject, skuType: String?) {
        // logs when skuType is null or when the matching listener is missing
        skuType?.let {
            when (it) {
                BillingClient.SkuType.INAPP -> {//inApp购买
                    payResultListener?.onPaySuccess(params)
                }
                BillingClient.SkuType.SUBS -> {//订阅
                    // optString returns an empty string when type is missing, so such a
                    // subscription falls to the else branch and counts as vip.
                    when (params.optString("type")) {
                        ProductType.vip.productType -> {
                            paySubcribeResultListener?.onVipSubSuccess(params)
                        }
                        ProductType.noble.productType -> {
                            paySubcribeResultListener?.onNobleSubSuccess(params)
                        }
                        else -> {
                            //vip
                            paySubcribeResultListener?.onVipSubSuccess(params)
                        }
                    }
                }
                else -> Unit
            }
        } ?: LogUtils.d("GooglePayTag", "SkuType is null 出错啦~~~ ")
    }


    /**
     * Declared on a nullable receiver so callers can pass a possibly null activity; null counts as
     * not running.
     */
    fun FragmentActivity?.isSafeRunning(): Boolean {
        return this != null && !this.isFinishing && !this.isDestroyed
    }


}
