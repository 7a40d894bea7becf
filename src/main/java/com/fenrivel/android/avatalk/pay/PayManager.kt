/*
 * Wraps the channel's Payment object in a lazily created singleton that starts the billing
 * connection once, passes buy, subscribe, query and consume calls through to it, and has the
 * server verify completed purchases. Payment reports results to the two listener objects handed
 * over when the connection starts. One-time purchases go to iapVerify, which posts the purchase to
 * RechargeService on an IO coroutine, stores the returned gold coins and consumes the purchase.
 * VIP and noble subscriptions go to AppVipSubManager. The shared flag isStartConnection blocks
 * repeated connection starts and is cleared after each failure or verification.
 */
package com.fenrivel.android.avatalk.pay

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.fenrivel.android.avatalk.base.ChannelConstants
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.model.RichVerifyNobleProductsInfo
import com.fenrivel.android.avatalk.base.model.RichVerifyVipProductsInfo
import com.fenrivel.android.avatalk.base.umeng.AppsFlyerUtils
import com.fenrivel.android.avatalk.base.umeng.StatisticsUtil
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.recharge.data.RechargeService
import com.fenrivel.android.avatalk.push.pay.PayResultListener
import com.fenrivel.android.avatalk.push.pay.PaySubcribeResultListener
import com.fenrivel.android.avatalk.push.pay.Payment
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.androidnetworking.retrofit.RetrofitClient
import com.fenrivel.android.model_library.model.SubSkuDetails
import com.fenrivel.android.model_library.model.pay.VIPSubInfo
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * @Description 谷歌支付管理类
 */
class PayManager private constructor() {
    companion object {
        /**
         * Renames the property getter as seen from Java, so that it does not clash with the
         * explicit getInstance() below, which would otherwise have the same JVM signature.
         */
        @get:JvmName("lazyInstance")
        val instance: PayManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { PayManager() }

        /**
         * Exposes getInstance as a static method on PayManager for Java callers.
         */
        @JvmStatic
        fun getInstance(): PayManager = instance
    }

    val TAG = "PayManager"
    /**
     * Read from ChannelConstants when the singleton is built; every call goes through payment?.,
     * so a null payment makes all operations silently do nothing.
     */
    private var payment: Payment? = ChannelConstants.payment
    /**
     * Becomes true once the listeners have been handed to payment; failure callbacks and the end
     * of every verification reset it to false.
     */
    private var isStartConnection: Boolean = false

    fun initPaymentConnect(mContext: FragmentActivity?) {
        // The flag is set before payment is called, so a second call made while a connection is
        // pending is skipped too.
        if (isStartConnection || mContext == null) return
        isStartConnection = true
        // This is the only place the two result listeners are registered, so purchase results
        // reach the verify methods only after this call.
        payment?.initPaymentConnect(mContext, payResultListener, subResultListener)
    }

    /**
     * 开始购买商品
     */
    fun buyItem(mContext: FragmentActivity?, productId: String?, listener: PayResultListener?) {
        // A missing product id reaches the payment as "", which it reports as a failure.
        payment?.buy(mContext ?: return, productId ?: "", listener)
    }

    /**
     * Picks the subscription flow by comparing productType with the ProductType vip and noble
     * values.
     */
    fun subItem(
        mContext: FragmentActivity?,
        productId: String?,
        productType: String?,
        paySubcribeResultListener: PaySubcribeResultListener
    ) {
        // Without an activity nothing is started and the listener is never called.
        if (mContext == null) return
        // Any other productType, including null, falls through both branches and does nothing. A
        // null productId is sent as an empty string.
        if (productType == ProductType.vip.getProductType()) {
            payment?.subVip(mContext, productId ?: "", "", "", paySubcribeResultListener)
        } else if (productType == ProductType.noble.getProductType()) {
            payment?.subNoble(mContext, productId ?: "", "", "", paySubcribeResultListener)
        }
    }

    /**
     * Forwarded only when an activity is given; with a null context the result is dropped.
     */
    fun onActivityResult(mContext: FragmentActivity?, requestCode: Int, resultCode: Int, data: Intent?) {
        payment?.onActivityResult(mContext ?: return, requestCode, resultCode, data)
    }

    /**
     * 查询已拥有的商品
     */
    fun obtainOwnedPurchase(mContext: FragmentActivity?) {
        // Does nothing when mContext is null.
        payment?.queryPurchases(mContext ?: return)
    }

    /**
     * 消费掉已拥有的商品  如果是消耗型商品需要进行该操作 否则无法再次使用
     */
    fun consumeOwnedPurchase(token: String?) {
        // iapVerify passes the server's receipt_data here as the token; a null token is ignored.
        payment?.consumePurchase(token ?: return)
    }

    fun queryInappSkuDetails(
        skuList: List<String>,
        querySkuDetailsResultListener: (MutableMap<String, SubSkuDetails>?, Int, String?) -> Unit
    ) {
        // The caller's list is copied into a new mutable list because payment takes a MutableList.
        // The callback receives a map of SubSkuDetails keyed by string, an Int and a nullable
        // String.
        payment?.queryInappSkuDetails(skuList.toMutableList(), querySkuDetailsResultListener)
    }

    fun querySubSkuDetails(
        skuList: List<VIPSubInfo.VIPProductInfo>,
        querySkuDetailsResultListener: (MutableMap<String, SubSkuDetails>?, Int, String?) -> Unit
    ) {
        // Same copy-and-forward as the in-app query, but for subscription product entries.
        payment?.querySubSkuDetails(skuList.toMutableList(), querySkuDetailsResultListener)
    }

    // 内购结果
    private val payResultListener = object : PayResultListener {
        // Sends the payment's result JSON straight to server verification.
        override fun onPaySuccess(params: JSONObject) {
            iapVerify(params)
        }

        override fun onPayFailure(code: Int, error: String) {
            LogUtils.d("GooglePayTag", "PayManager->onPayFail()-->Code:$code,Error:$error")
            // Clearing the flag lets the next initPaymentConnect call register with payment again.
            isStartConnection = false
        }
    }

    // 订阅结果
    private val subResultListener = object : PaySubcribeResultListener {
        // VIP subscription success goes to vipRichapVerify; the noble one below goes to
        // nobleRichapVerify.
        override fun onVipSubSuccess(params: JSONObject) {
            vipRichapVerify(params)
        }

        override fun onVipSubFail(code: Int, error: String) {
            LogUtils.d("GooglePayTag", "PayManager->onVipSubFail()-->Code:$code,Error:$error")
            // Failures only log and clear the connection flag; they send no statistics event.
            isStartConnection = false
        }

        override fun onNobleSubSuccess(params: JSONObject) {
            nobleRichapVerify(params)
        }

        override fun onNobleSubFail(code: Int, error: String) {
            LogUtils.d("GooglePayTag", "PayManager->onNobleSubFail()-->Code:$code,Error:$error")
            isStartConnection = false
        }
    }

    /**
     * 服务器补单
     */
    public fun iapVerify(params: JSONObject?) {
        // The map is both the request body for getIAPVerify and the source of product_id and
        // receipt_data for the logs and failure records.
        var map = JsonUtils.jsonToMap(params.toString())
        LogUtils.d("GooglePayTag", "内购商品[" + map["product_id"] + "]补单中...")

        // Runs in a new IO scope that is not tied to any lifecycle. The handler logs any throwable
        // that escapes the runCatching block.
        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, throwable ->
            loge("Request failure: $throwable")
        }) {
            // runCatching turns a failed service creation or request into a failed Result, which
            // is handled by exceptionOrNull below.
            runCatching {
                val baseUrl = BaseApp.baseUrl
                // 默认实例创建失败时改用备用实例
                val service = try {
                    RetrofitClient.getInStance(
                        false, RechargeService::class.java, baseUrl
                    )
                        .service as RechargeService
                } catch (e: Throwable) {
                    LogUtils.w(e)
                    RetrofitClient.getInStance(true, RechargeService::class.java, baseUrl)
                        .service as RechargeService
                }
                // The response of this call becomes the Result's value.
                service.getIAPVerify(map)
            }.let { result ->
                if (result.isSuccess) {
                    val response = result.getOrNull()
                    // A null response and a response that reports failure both take the else
                    // branch.
                    if (response != null && response.isSucces()) {
                        val productsInfo = response.data
                        if (productsInfo != null) {
                            val userInfo = UserInfoManager.getInstance().userInfo
                            // Coins are stored and a success event is sent only when user info
                            // exists and gold_coin is above zero. For example, gold_coin 0 skips
                            // the update and sends the finish event instead.
                            userInfo?.takeIf { productsInfo.gold_coin > 0 }?.let {
                                userInfo.gold_coin = productsInfo.gold_coin
                                UserInfoManager.getInstance().putProfile(userInfo)
                                onEvent(true)
                            } ?: onFinishEvent()
                            // Recording, consuming and AppsFlyer reporting need both product_id
                            // and receipt_data to be non-empty.
                            if (!productsInfo.product_id.isNullOrEmpty() && !productsInfo.receipt_data.isNullOrEmpty()) {
                                PayOrderCheckUtils.payIAPVerifySuccess(productsInfo)
                                // 恢复消耗型商品
                                this@PayManager.consumeOwnedPurchase(productsInfo.receipt_data)
                                // appsflyer 上报
                                if (productsInfo.price > 0) {
                                    // Reported only when price is above zero; a free or
                                    // zero-priced result is not sent.
                                    AppsFlyerUtils.onAFPurchaseEvent(
                                        productsInfo.price, "goldcoin", productsInfo.product_id, null
                                    )
                                }
                            }
                        }
                    } else {
                        // Missing keys appear in the failure record as the text "null", since
                        // toString is applied to a null map value.
                        LogUtils.d("GooglePayTag", "内购商品[" + map["product_id"] + "]-->补单 支付校验失败！")
                        LogUtils.e("iapVerify-->onFailure=" + response?.error)
                        onEvent(false)
                        PayOrderCheckUtils.subIAPVerifyFailure(
                            response!!.status, map["product_id"].toString(), map["receipt_data"].toString()
                        )
                    }
                    // Cleared after every completed request, whether verification passed or
                    // failed.
                    isStartConnection = false
                }
                // A thrown request has no server status, so no PayOrderCheckUtils failure record
                // is written here.
                result.exceptionOrNull()?.let {
                    LogUtils.d("GooglePayTag", "内购商品[" + map["product_id"] + "]-->补单 支付校验失败！")
                    LogUtils.e(TAG, "iapVerify-->onFailure=" + it.message)
                    isStartConnection = false
                    onEvent(false)
                }
            }
        }
    }

    /**
     * 服务器补单
     */
    public fun vipRichapVerify(params: JSONObject?) {
        // productId and receiptData are taken before the async call so that the failure callback
        // can use them.
        var map = JsonUtils.jsonToMap(params.toString())
        val productId = map["product_id"].toString()
        val receiptData = map["receipt_data"].toString()
        LogUtils.d("GooglePayTag", "订阅商品[" + map["product_id"] + "]补单中...")
        // AppVipSubManager does the verification. On success, data is cast to the VIP product
        // info. On failure, data is used as a status only when it is an Int.
        AppVipSubManager.get().subscribeSuccessRichapVerify(
            params, "补单", AppVipSubManager.Companion.SubType.VIP
        ) { isSuccess: Boolean, data: Any?, errorStr: String? ->
            if (isSuccess) {
                LogUtils.d("GooglePayTag", "VipSubscribeFragment->【订阅】支付校验成功")
                (data as RichVerifyVipProductsInfo?)?.let { richVerifyVipProductsInfo ->
                    AppVipSubManager.get().subVIPSuccessUpdateData(richVerifyVipProductsInfo)
                }
            } else {
                LogUtils.d("GooglePayTag", "订阅商品[" + productId + "]-->补单 支付校验失败！,errorStr:" + errorStr)
                LogUtils.e(TAG, "iapVerify-->onFailure=" + errorStr)
                onEvent(false)
                if (data is Int) {
                    PayOrderCheckUtils.subIAPVerifyFailure(data, productId, receiptData)
                }
            }
            // The flag is cleared whatever the verification result.
            isStartConnection = false
        }
    }

    /**
     * 服务器补单
     */
    public fun nobleRichapVerify(params: JSONObject?) {
        // Follows the VIP flow, but with SubType.NOBLE and the noble data update.
        var map = JsonUtils.jsonToMap(params.toString())
        val productId = map["product_id"].toString()
        val receiptData = map["receipt_data"].toString()
        LogUtils.d("GooglePayTag", "订阅商品[" + map["product_id"] + "]补单中...")
        AppVipSubManager.get().subscribeSuccessRichapVerify(
            params, "补单", AppVipSubManager.Companion.SubType.NOBLE
        ) { isSuccess: Boolean, data: Any?, errorStr: String? ->
            if (isSuccess) {
                LogUtils.d("GooglePayTag", "VipSubscribeFragment->【订阅】支付校验成功")
                (data as RichVerifyNobleProductsInfo?)?.let { richVerifyProductsInfo ->
                    AppVipSubManager.get().subNobleSuccessUpdateData(richVerifyProductsInfo)
                }
            } else {
                LogUtils.d("GooglePayTag", "订阅商品[" + productId + "]-->补单 支付校验失败！,errorStr:" + errorStr)
                LogUtils.e(TAG, "iapVerify-->onFailure=" + errorStr)
                onEvent(false)
                if (data is Int) {
                    PayOrderCheckUtils.subIAPVerifyFailure(data, productId, receiptData)
                }
            }
            // Cleared on both success and failure, as in the VIP flow.
            isStartConnection = false
        }
    }

    /**
     * Statistics errors are caught and printed so that they cannot break a verification callback.
     */
    fun onEvent(isSuccess: Boolean) {
        try {
            if (isSuccess) {
                StatisticsUtil.onEvent("currency_google_replenishment_reissue_success_event")
            } else {
                StatisticsUtil.onEvent("currency_google_replenishment_verify_fail_event")
            }
        } catch (throwable: Throwable) {
            LogUtils.printStackTrace(TAG, throwable)
        }
    }

    /**
     * iapVerify calls this when verification succeeded but no positive coin balance was applied to
     * the user.
     */
    fun onFinishEvent() {
        try {
            StatisticsUtil.onEvent("currency_google_replenishment_verify_finish_event")
        } catch (throwable: Throwable) {
            LogUtils.printStackTrace(TAG, throwable)
        }
    }
}
