/*
 * Forwards buy, subscribe, query and consume calls from one lazily created PayManager to the
 * channel's Payment, and verifies the purchases that Payment reports back. initPaymentConnect
 * hands Payment the two private listeners, so results only reach iapVerify, vipRichapVerify or
 * nobleRichapVerify after that call. In-app items are verified with the server through Retrofit on
 * an IO coroutine, while subscriptions are verified through AppVipSubManager. isStartConnection is
 * set when connecting and cleared on a purchase failure, when any verification ends, or when an
 * observed lifecycle owner is destroyed.
 */
package com.fenrivel.android.pay.manager

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.androidnetworking.retrofit.RetrofitClient
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ChannelConstants
import com.fenrivel.android.avatalk.base.ext.logd
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.umeng.AppsFlyerUtils
import com.fenrivel.android.avatalk.base.umeng.StatisticsUtil
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.push.pay.PayResultListener
import com.fenrivel.android.avatalk.push.pay.PaySubcribeResultListener
import com.fenrivel.android.avatalk.push.pay.Payment
import com.fenrivel.android.model_library.model.SubSkuDetails
import com.fenrivel.android.model_library.model.pay.VIPSubInfo
import com.fenrivel.android.pay.PayOrderCheckUtils
import com.fenrivel.android.pay.model.ProductType
import com.fenrivel.android.pay.model.VerifyResponse
import com.fenrivel.android.pay.repository.PaymentService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class PayManager private constructor(): LifecycleEventObserver {

    val TAG = "PayManager"

    // 是否已发起支付连接，支付失败、补单校验结束或页面销毁时重置
    @JvmField
    var isStartConnection = false


    companion object {

        /**
         * SYNCHRONIZED lazy init means concurrent first calls to getInstance still build exactly
         * one PayManager.
         */
        private val instance: Lazy<PayManager> = lazy (LazyThreadSafetyMode.SYNCHRONIZED) {
            PayManager()
        }

        fun getInstance(): PayManager = instance.value
    }

    /**
     * Read once in init from ChannelConstants, so a null payment turns every forwarding method
     * here into a silent no-op.
     */
    private  var payment: Payment? = null

    init {
        payment = ChannelConstants.payment
    }

    /**
     * The flag is set even when lifecycleOwner is null, yet in that case nothing connects and no
     * observer is added, so the flag stays true until a failure or verification clears it.
     */
    fun initPaymentConnect(lifecycleOwner: LifecycleOwner?) {
        isStartConnection = true
        lifecycleOwner?.let { payment?.initPaymentConnect(it, payResultListener, subResultListener) }
        lifecycleOwner?.lifecycle?.addObserver(this)
    }

    /**
     * Only ON_DESTROY acts: because the manager is a singleton, destroying any observed owner
     * tears down the one shared payment connection and clears the flag.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        logd("onStateChanged ${event.name} ${event.targetState.name} $source", "Lifecycle.Event")
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                isStartConnection = false
                payment?.destoryPayment()
            }
            else -> {}
        }

    }

    /**
     * A null activity returns without buying, while a null productId is passed on as an empty
     * string.
     */
    fun buyItem(mContext: FragmentActivity?, productId: String?, listener: PayResultListener?) {
        payment?.buy(mContext ?: return, productId ?: "", listener)
    }

    fun subItem(mContext: FragmentActivity?,
                productId:String?,
                basePlanId: String?,
                offerId: String?,
                productType: String?,
                paySubcribeResultListener: PaySubcribeResultListener?) {
        // productType is compared with the vip and noble type strings, and any other value,
        // including null, does nothing. A null activity or listener also returns before Payment is
        // called.
        if (productType == ProductType.vip.productType) {
            payment?.subVip(mContext ?: return, productId ?: "", basePlanId ?: "", offerId ?: "", paySubcribeResultListener ?: return)
        } else if (productType == ProductType.noble.productType) {
            payment?.subNoble(mContext ?: return, productId ?: "", basePlanId ?: "", offerId ?: "", paySubcribeResultListener ?: return)
        }

    }

    fun onActivityResult(mContext: FragmentActivity?, requestCode: Int, resultCode: Int, data: Intent?) {
        payment?.onActivityResult(mContext ?: return, requestCode, resultCode, data)
    }

    fun obtainOwnedPurchase(mContext: FragmentActivity?) {
        payment?.queryPurchases(mContext ?: return)
    }

    /**
     * A null token is ignored instead of being sent to Payment.
     */
    fun consumeOwnedPurchase(token: String?) {
        payment?.consumePurchase(token ?: return)
    }

    fun queryInappSkuDetails(skuList: List<String>,
                             querySkuDetailsResultListener: ((skuList: MutableMap<String, SubSkuDetails>?, errorCode: Int, errorMsg: String?) -> Unit)?
    ) {
        // The list is copied because Payment takes a MutableList, so the caller's list is never
        // handed over directly.
        payment?.queryInappSkuDetails(skuList.toMutableList(), querySkuDetailsResultListener)
    }

    fun querySubSkuDetails(skuList: List<VIPSubInfo.VIPProductInfo>,
                           querySkuDetailsResultListener: ((skuList: MutableMap<String, SubSkuDetails>?, errorCode: Int, errorMsg: String?) -> Unit)?
    ) {
        payment?.querySubSkuDetails(skuList.toMutableList(), querySkuDetailsResultListener)
    }

    /**
     * Registered through initPaymentConnect: a successful purchase goes to iapVerify, while a
     * failure only logs and clears the connection flag.
     */
    private val payResultListener = object : PayResultListener {
        override fun onPaySuccess(params: JSONObject) {
            iapVerify(params)
        }

        override fun onPayFailure(code: Int, error: String) {
            LogUtils.d("GooglePayTag", "PayManager->onPayFail()-->Code:$code,Error:$error")

            isStartConnection = false
        }
    }

    /**
     * VIP and noble subscription results go to their own verify methods, and each failure only
     * logs and clears the flag.
     */
    private val subResultListener = object : PaySubcribeResultListener {
        override fun onVipSubSuccess(params: JSONObject) {
            vipRichapVerify(params)
        }

        override fun onVipSubFail(code: Int, error: String) {
            LogUtils.d("GooglePayTag", "PayManager->onVipSubFail()-->Code:$code,Error:$error")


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

    //普通商品-金币校验
    fun iapVerify(params: JSONObject?) {
        // The JSON is turned into a map that serves as the request body and also supplies
        // product_id and receipt_data for the logs and failure reports.
        val paramsMap = JsonUtils.jsonToMap(params.toString())
        LogUtils.d("GooglePayTag", "内购商品[${paramsMap["product_id"]}]补单中...")
        // A new scope is made for each call and is not tied to any lifecycle, so verification
        // carries on after the activity that bought is gone. The handler catches exceptions thrown
        // inside onSuccess or onFailure, since runCatching only wraps the request.
        val scope = CoroutineScope(Dispatchers.IO)
        val handler = CoroutineExceptionHandler { _, exception ->
            "Request failure: $exception".loge()
        }
        scope.launch(handler) {
            runCatching {
                val baseUrl = BaseApp.baseUrl
                // If getting the service with false throws, the throwable is logged and the
                // service is fetched again with true before the request is sent.
                try {
                    RetrofitClient
                        .getInStance(
                            false,
                            PaymentService::class.java,
                            baseUrl
                        )
                        .service as PaymentService
                } catch (t: Throwable) {
                    LogUtils.w(t)
                    RetrofitClient
                        .getInStance(
                            true,
                            PaymentService::class.java,
                            baseUrl
                        )
                        .service as PaymentService
                }.getIAPVerify(paramsMap)
            }.onSuccess {
                // When the response has gold_coin, the balance is updated with -1L as the second
                // value and a success event is sent. Without gold_coin, only the finish event is
                // sent.
                if (it != null && it.isSucces()) {
                    it.data?.let { localInAppOrderInfo ->
                        localInAppOrderInfo.gold_coin?.let { gold ->
                            userInfoManager().updateGoldAndDiamond(gold, -1L)
                            onEvent(true)
                        } ?: onFinishEvent()
                        // Only when both product_id and receipt_data are non-empty is the order
                        // recorded as verified, the purchase consumed with receipt_data as its
                        // token, and the purchase reported to AppsFlyer. For example, a null price
                        // becomes 0.0 and no AppsFlyer event is sent.
                        if (localInAppOrderInfo.product_id.isNullOrEmpty().not()) {
                            if (localInAppOrderInfo.receipt_data.isNullOrEmpty().not()) {
                                PayOrderCheckUtils.payIAPVerifySuccess(localInAppOrderInfo)
                                consumeOwnedPurchase(localInAppOrderInfo.receipt_data)
                                if ((localInAppOrderInfo.price ?: 0.0) > 0) {
                                    AppsFlyerUtils.onAFPurchaseEvent(
                                        localInAppOrderInfo.price ?: 0.0,
                                        ProductType.goldcoin.productType,
                                        localInAppOrderInfo.product_id,
                                        null
                                    )
                                }
                            }
                        }
                    }
                } else {
                    LogUtils.d("GooglePayTag", "内购商品[${paramsMap["product_id"]}]-->补单 支付校验失败！")
                    LogUtils.e("iapVerify-->onFailure=${it?.error}")
                    onEvent(false)
                    // The status goes with the product_id and receipt_data from the original
                    // params. A missing key shows up as the string "null", because toString is
                    // called on a null value.
                    PayOrderCheckUtils.subIAPVerifyFailure(it.status,
                        paramsMap["product_id"].toString(), paramsMap["receipt_data"].toString())
                }
                // Reached after either branch, so the flag is cleared whatever the server said.
                isStartConnection = false
            }.onFailure {
                // A network, cast or service error sends only the failure event and clears the
                // flag. Unlike a rejected response, it makes no PayOrderCheckUtils report.
                LogUtils.d("GooglePayTag", "内购商品[${paramsMap["product_id"]}]-->补单 支付校验失败！")
                LogUtils.e(TAG, "iapVerify-->onFailure=${it.message}")
                isStartConnection = false
                onEvent(false)
            }
        }
    }

    //会员补单校验
    fun vipRichapVerify(params: JSONObject?) {
        val paramsMap = JsonUtils.jsonToMap(params.toString())
        // Both values are taken as strings before the async callback, so the failure report can
        // use them. A missing key becomes "null".
        val productID = paramsMap["product_id"].toString()
        val receiptData = paramsMap["receipt_data"].toString()
        LogUtils.d("GooglePayTag", "订阅商品[${paramsMap["product_id"]}]补单中...")

        // AppVipSubManager does the verifying. Its callback's data is cast to VerifyResponse on
        // success and is reported only when it is an Int on failure.
        AppVipSubManager.get().subscribeSuccessRichapVerify(params, "补单", AppVipSubManager.Companion.SubType.VIP) { isSuccess, data, errorStr ->
            if (isSuccess) {
                LogUtils.d("GooglePayTag", "VipSubscribeFragment->【订阅】支付校验成功")
                 if (data != null){
                     AppVipSubManager.get().subVIPSuccessUpdateData((data as VerifyResponse))
                 }
            } else {
                LogUtils.d("GooglePayTag", "订阅商品[$productID]-->补单 支付校验失败！,errorStr:$errorStr")
                LogUtils.e(TAG, "iapVerify-->onFailure=$errorStr")
                onEvent(false)
                if (data is Int){
                    PayOrderCheckUtils.subIAPVerifyFailure(data, productID, receiptData)
                }
            }
            // The flag is cleared once the callback runs, whatever the result.
            isStartConnection = false
        }
    }

    //贵族补单
    fun nobleRichapVerify(params: JSONObject?) {
        // Follows vipRichapVerify step for step, except that it uses SubType.NOBLE and
        // subNobleSuccessUpdateData.
        val paramsMap = JsonUtils.jsonToMap(params.toString())
        val productId = paramsMap["product_id"].toString()
        val receiptDataStr = paramsMap["receipt_data"].toString()
        LogUtils.d("GooglePayTag", "订阅商品[${paramsMap["product_id"]}]补单中...")

        AppVipSubManager.get().subscribeSuccessRichapVerify(params, "补单", AppVipSubManager.Companion.SubType.NOBLE) { isSuccess, data, errorStr ->
            if (isSuccess) {
                LogUtils.d("GooglePayTag", "VipSubscribeFragment->【订阅】支付校验成功")
                if (data != null){
                    AppVipSubManager.get().subNobleSuccessUpdateData((data as VerifyResponse))
                }
            } else {
                LogUtils.d("GooglePayTag", "订阅商品[${productId}]-->补单 支付校验失败！,errorStr:$errorStr")
                LogUtils.e(TAG, "iapVerify-->onFailure=$errorStr")
                onEvent(false)
                if (data is Int){
                    PayOrderCheckUtils.subIAPVerifyFailure(data, productId, receiptDataStr)
                }
            }
            isStartConnection = false
        }
    }

    /**
     * Any error thrown by StatisticsUtil is caught and logged, so analytics problems never break a
     * verification callback.
     */
    fun onEvent(isSuccess: Boolean) {
        try {
            if (isSuccess) {
                StatisticsUtil.onEvent("currency_google_replenishment_reissue_success_event")
            } else {
                StatisticsUtil.onEvent("currency_google_replenishment_verify_fail_event")
            }
        } catch (tr: Throwable) {
            LogUtils.printStackTrace(TAG, tr)
        }
    }

    // 上报补单校验结束事件
    fun onFinishEvent() {
        // Sent from iapVerify only when a successful response has no gold_coin, and any error from
        // it is logged and swallowed.
        try {
            StatisticsUtil.onEvent("currency_google_replenishment_verify_finish_event")
        } catch (tr: Throwable) {
            LogUtils.printStackTrace(TAG, tr)
        }
    }

}
