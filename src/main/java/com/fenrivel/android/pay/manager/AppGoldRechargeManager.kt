/*
 * Runs an in-app purchase of gold coins as a chain of asynchronous callbacks on one shared
 * singleton. appGoldRecharge checks the current activity and product id, and the Google path looks
 * up the product's currency code. A server risk check must pass before the store purchase starts,
 * and a successful purchase is then sent to the server for verification. Only after verification
 * succeeds is the order recorded, the purchase consumed and the user's gold updated, and then
 * callback receives the VerifyResponse; most earlier failures end in fail, often with a toast.
 * Both server requests run on an IO coroutine and report back on the main thread.
 */
package com.fenrivel.android.pay.manager

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.androidnetworking.retrofit.RetrofitClient
import com.fenrivel.android.avatalk.base.activity.ActivityManage
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.utils.ActivityUtils
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.push.pay.PayResultListener
import com.fenrivel.android.common.utils.ErrorUtil
import com.fenrivel.android.common.widget.loading.ProgressDialogManager
import com.fenrivel.android.pay.PayOrderCheckUtils
import com.fenrivel.android.pay.model.VerifyResponse
import com.fenrivel.android.pay.repository.PaymentService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.HashMap
import kotlin.LazyThreadSafetyMode

class AppGoldRechargeManager private constructor() {

    companion object {
        /**
         * Synchronized lazy initialisation builds one instance on the first get() call, and the
         * private constructor leaves get() as the only way to obtain it.
         */
        private val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { AppGoldRechargeManager() }
        fun get() = instance
    }

    // The build channel is fixed to Google
    private val isHuawei: Boolean
        get() = "GOOGLE".contentEquals("HUAWEI")

    /**
     * productId must be non-empty and the current activity must pass ActivityUtils.isSafeRunning;
     * otherwise fail gets two empty strings and no purchase starts. Results arrive later through
     * callback or fail, not as a return value.
     */
    fun appGoldRecharge(
        productId: String, callback: (productsInfo: VerifyResponse) -> Unit,
        fail: (code: String?, error: String?) -> Unit
    ) {
        //如果谷歌、华为、失败提示
        val activity = ActivityManage.getInstance().currentActivity

        if (!ActivityUtils.isSafeRunning(activity)) {
            fail("", "")
            return
        }

        LogUtils.d(
            "GooglePayTag",
            "用户通过Google支付购买金币->" + "ProductId:" + productId
        )
        if (TextUtils.isEmpty(productId)) {
            fail("", "")
            return
        }
        if (isHuawei) {
            appGoldRechargeByHuawei(activity!!, productId, callback, fail)
        } else {
            appGoldRechargeByGoogle(activity!!, productId, callback, fail)
        }
    }

    private fun appGoldRechargeByHuawei(
        activity: FragmentActivity, productId: String, callback: (productsInfo: VerifyResponse) -> Unit,
        fail: (code: String?, error: String?) -> Unit
    ) {
        payGetIapGetPayEnable(activity, productId, null, callback, fail)
    }

    /**
     * 通过google商城购买金币
     */
    private fun appGoldRechargeByGoogle(
        activity: FragmentActivity, productId: String, callback: (productsInfo: VerifyResponse) -> Unit,
        fail: (code: String?, error: String?) -> Unit
    ) {
        // The store query takes a list, so the single id is wrapped, and the result is read back
        // as a map keyed by that id.
        val skuList: ArrayList<String> = arrayListOf(productId)
        PayManager.getInstance()
            .queryInappSkuDetails(skuList) { list, responseCode, errorMessage ->
                var currencyCode: String? = null
                // Proceeds only when the query returned code 0, a non-empty result and a currency
                // code for this exact product. For example, code 0 with currency code USD sends
                // USD to the risk check, while any other code goes to fail as its string form and
                // is also toasted through payFailure.
                if (responseCode == 0 && list?.isNotEmpty() == true
                    && list[productId]?.price_currency_code != null
                ) {
                    currencyCode = list[productId]?.price_currency_code
                    LogUtils.d(
                        "GooglePayTag",
                        "AppGoldRechargeManager->【购买金币】开始风控校验, currencyCode=$currencyCode"
                    )
                    payGetIapGetPayEnable(activity, productId, currencyCode, callback, fail)
                } else {
                    LogUtils.d(
                        "GooglePayTag",
                        "AppGoldRechargeManager->【购买金币】查询商品详情失败, 获取本地货币类型失败"
                    )
                    fail(responseCode.toString(), errorMessage)
                    payFailure(responseCode, errorMessage)
                }
            }
    }

    /**
     * 购买金币前请求支付封控
     */
    internal fun payGetIapGetPayEnable(
        activity: FragmentActivity, productId: String, currencyCode: String?, callback: (productsInfo: VerifyResponse) -> Unit,
        fail: (code: String?, error: String?) -> Unit
    ) {
        // The risk check is sent with hasIm false; a null currencyCode, as appGoldRechargeByHuawei
        // passes, leaves the code key out of the request.
        getIapGetPayEnable(currencyCode, productId, false) { isSuccess, data, error ->
            if (isSuccess) {
                LogUtils.d(
                    "GooglePayTag",
                    "AppGoldRechargeManager->【购买金币】风控校验成功"
                )
                // The store purchase starts only after the risk check passes. On success the
                // transaction JSON goes to paySuccess for server verification; on failure
                // payFailure toasts before fail is called with a null code.
                PayManager.getInstance().buyItem(activity, productId, object : PayResultListener {
                    override fun onPaySuccess(paymentTransaction: JSONObject) {
                        //支付成功，进行后台校验
                        paySuccess(paymentTransaction, callback, fail)
                    }

                    override fun onPayFailure(errorCode: Int, errorMessage: String) {
                        payFailure(errorCode, errorMessage)
                        fail(null, errorMessage)
                    }
                })
            } else {
                // On a failed risk check the error text, either the server's or an exception
                // message, is toasted when present and forwarded to fail.
                ProgressDialogManager.getInstance().dismissProgressDialog()

                LogUtils.d(
                    "GooglePayTag",
                    "AppGoldRechargeManager->【购买金币】风控校验失败"
                )
                if (error != null) ToastUtil.showToast(error)
                fail(null, error)
            }
        }
    }

    /**
     * 支付成功，进行后台校验
     */
    internal fun paySuccess(
        paymentTransaction: JSONObject, callback: (productsInfo: VerifyResponse) -> Unit,
        fail: (code: String?, error: String?) -> Unit
    ) {
        // The progress dialog is dismissed whatever the verification outcome.
        goldSuccessGetIAPVerify(paymentTransaction) { isSuccess, models, error ->
            ProgressDialogManager.getInstance().dismissProgressDialog()
            // On failure, data holds the response status rather than a VerifyResponse, so the safe
            // cast yields null and fail receives a null product id. On success, data that is not a
            // VerifyResponse makes neither callback nor fail run.
            val paymentTransactions = models as? VerifyResponse
            if (isSuccess) {
                LogUtils.d(
                    "GooglePayTag",
                    "AppGoldRechargeManager->【购买金币】支付校验成功"
                )
                // 后台发币，进行数据处理
                paymentTransactions?.let {
                    goldSuccessUpdateData(it)
                    callback(it)
                }
            } else {
                LogUtils.d(
                    "GooglePayTag",
                    "AppGoldRechargeManager->【购买金币】支付校验失败"
                )
                fail(paymentTransactions?.product_id, error)
                if (error != null) ToastUtil.showToast(error)
                // In this branch an Int can only be the status of a failed response, because a
                // thrown exception yields null data. The original transaction's product_id and
                // receipt_data are then passed to PayOrderCheckUtils.subIAPVerifyFailure.
                if (models is Int) {
                    val payMap = JsonUtils.jsonToMap(paymentTransaction.toString())
                    PayOrderCheckUtils.subIAPVerifyFailure(
                        models,
                        payMap["product_id"].toString(),
                        payMap["receipt_data"].toString()
                    )
                }
            }

        }
    }

    /**
     * 支付失败
     */
    internal fun payFailure(errorCode: Int, errorMessage: String?) {

        // Shared by SKU-query and store-purchase failures: it dismisses the dialog, then logs and
        // toasts the message that ErrorUtil.getPayFailureStr derives from the code and the raw
        // message.
        ProgressDialogManager.getInstance().dismissProgressDialog()
        val error = ErrorUtil.getPayFailureStr(errorCode, errorMessage)
        LogUtils.d(
            "GooglePayTag",
            "AppGoldRechargeManager->【购买金币】支付失败-->Code:$errorCode,Error:$error"
        )
        ToastUtil.showToast(error)
    }

    /**
     * 支付成功，更新数据
     */
    fun goldSuccessUpdateData(productsInfo: VerifyResponse) {
        // The three steps are independent. The order is recorded only when product_id and
        // receipt_data are both non-empty. Consumption only needs receipt_data to be non-null, and
        // the gold update runs whenever gold_coin is present, with -1 as its second argument.
        if (productsInfo.product_id != null && productsInfo.product_id!!.isNotEmpty()
            && productsInfo.receipt_data?.isNotEmpty() == true
        ) {
            PayOrderCheckUtils.payIAPVerifySuccess(productsInfo)
        }
        val developerPayload = productsInfo.receipt_data
        if (developerPayload != null) {
            PayManager.getInstance().consumeOwnedPurchase(developerPayload)
        }
        productsInfo.gold_coin?.let { userInfoManager().updateGoldAndDiamond(it, -1) }
    }

    /**
     * 内购风控接口拉取
     * @param code String? 货币类型
     * @param productId String? 内购商品ID
     * @param hasIm Boolean? 是否处于IM
     * @param callback Function3<Boolean, Any?, String?, Unit> 回调
     */
    private fun getIapGetPayEnable(
        code: String? = "", productId: String? = "", hasIm: Boolean? = false,
        callback: (isSuccess: Boolean, data: Any?, error: String?) -> Unit
    ) {
        // Builds the risk-check body: a null code or productId drops its key, a null hasIm becomes
        // false, and device-type and channel are fixed. For example, ("USD", "p1", false) gives
        // code=USD, product_id=p1, has_im=false, device-type=2, channel=GOOGLE.
        val map = HashMap<String, Any>().apply {
            code?.let { this["code"] = it }
            productId?.let { this["product_id"] = it }
            this["has_im"] = hasIm ?: false
            this["device-type"] = "2"
            this["channel"] = "GOOGLE".uppercase()
        }

        // Only logs. It receives whatever escapes the try, such as an exception thrown by the
        // callback on the main thread.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            "Request failure: $throwable".loge()
        }
        // A fresh IO scope is made for each call and not stored; every outcome switches back to
        // Dispatchers.Main before calling the callback.
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            val operations = try {
                val baseUrl = BaseApp.baseUrl
                // runCatching covers only obtaining the service: if the instance built with false
                // throws, the exception is logged and the instance is rebuilt with true. An
                // exception from the request itself, or from the retry, lands in the catch below,
                // which reports false with the exception message.
                RetrofitClient.runCatching {
                    RetrofitClient.getInStance(false, PaymentService::class.java, baseUrl).service as PaymentService
                }.getOrElse { exception ->
                    LogUtils.w(exception)
                    RetrofitClient.getInStance(true, PaymentService::class.java, baseUrl).service as PaymentService
                }
                    .getIapGetPayEnable(map)
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) { callback(false, null, e.message) }
                return@launch
            }

            withContext(Dispatchers.Main) {
                // Success needs a non-null response whose isSucces() is true, and it passes that
                // response's data. Otherwise status and error are returned, and both are null when
                // the response is null.
                if (null != operations && operations.isSucces()) {
                    callback(true, operations.data, null)
                } else {
                    callback(false, operations?.status, operations?.error)
                }
            }
        }
    }


    /**
     * 金币支付完成后的校验接口
     * @param params JSONObject 支付信息
     * @param callback Function3<Boolean, Any?, String?, Unit> 回调
     */
    private fun goldSuccessGetIAPVerify(
        params: JSONObject?, callback: (
            isSuccess: Boolean, data: Any?, error: String?
        ) -> Unit
    ) {
        // Copies every key of the purchase transaction, then sets device-type and channel, so
        // these two overwrite any same-named transaction keys. A null params sends only those two.
        val map = HashMap<String, Any>().apply {
            if (params != null) {
                val iterator = params.keys()
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    val value = params.get(key)
                    this[key] = value
                }
            }
            this["device-type"] = "2"
            this["channel"] = "GOOGLE".uppercase()
        }

        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            "Request failure: $throwable".loge()
        }
        // Uses the same service lookup, fallback and main-thread hand-off as getIapGetPayEnable,
        // but calls getIAPVerify, whose failure status paySuccess inspects.
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            val operations = try {
                val baseUrl = BaseApp.baseUrl
                RetrofitClient.runCatching {
                    RetrofitClient.getInStance(false, PaymentService::class.java, baseUrl).service as PaymentService
                }.getOrElse { exception ->
                    LogUtils.w(exception)
                    RetrofitClient.getInStance(true, PaymentService::class.java, baseUrl).service as PaymentService
                }
                    .getIAPVerify(map)
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) { callback(false, null, e.message) }
                return@launch
            }

            withContext(Dispatchers.Main) {
                if (null != operations && operations.isSucces()) {
                    callback(true, operations.data, null)
                } else {
                    callback(false, operations?.status, operations?.error)
                }
            }
        }
    }
}
