/*
 * Runs an in-app gold coin purchase as a chain of asynchronous steps. appGoldRecharge takes the
 * current activity and shows a progress dialog. The store path looks up the product's currency
 * code, and a server risk check decides whether buying is allowed. PayManager.buyItem then runs
 * the store purchase, and its result is sent to the server for verification. Each network call
 * runs in its own IO coroutine and reports back on the main thread through a (success, data, msg)
 * callback; on verified success goldSuccessUpdateData stores the new balance, consumes the
 * purchase and notifies listeners.
 */
package com.fenrivel.android.avatalk.pay

import android.text.TextUtils

import androidx.fragment.app.FragmentActivity

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.activity.ActivityManage
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.widget.dialog.ProgressDialogManager
import com.fenrivel.android.avatalk.event.GoldCoinChangeEvent
import com.fenrivel.android.avatalk.manager.MessageCachedManager
import com.fenrivel.android.avatalk.manager.RechargeNotifyManager
import com.fenrivel.android.avatalk.model.ProductsInfo
import com.fenrivel.android.avatalk.mvvm.recharge.data.RechargeService
import com.fenrivel.android.avatalk.push.pay.PayResultListener
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.ActivityUtils
import com.fenrivel.android.avatalk.utils.ErrorUtil
import com.fenrivel.android.avatalk.base.model.PayEnableProductsInfo

import kotlin.LazyThreadSafetyMode

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class AppGoldRechargeManager private constructor() {

    companion object {
        /**
         * Lazy with SYNCHRONIZED mode, so concurrent first calls to get() still create exactly one
         * manager.
         */
        private val instance: AppGoldRechargeManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AppGoldRechargeManager()
        }

        fun get() = instance
    }

    /**
     * Returns silently, before any dialog appears, when the current activity is not running or
     * productId is empty; in those cases the callback is never invoked. The callback fires only
     * after the server has verified a completed purchase and returned product data.
     */
    fun appGoldRecharge(productId: String, callback: (ProductsInfo) -> Unit) {
        val mActivity = ActivityManage.getInstance().currentActivity
        if (!ActivityUtils.isSafeRunning(mActivity)) {
            return
        }
        LogUtils.d("GooglePayTag", "用户通过Google支付购买金币->ProductId:$productId")
        // The log above runs before this check, so empty ids are still logged.
        if (TextUtils.isEmpty(productId)) {
            return
        }
        // Stays open until a later step fails or verification returns, and every exit path after
        // this point must dismiss it.
        ProgressDialogManager.instance.showProgressDialog(mActivity)
        if (isHuaweiChannel) {
            appGoldRechargeByHuawei(mActivity, productId, callback)
        } else {
            appGoldRechargeByGoogle(mActivity, productId, callback)
        }
    }

    /** 华为 -> 支付购买金币 **/
    private fun appGoldRechargeByHuawei(
        mActivity: FragmentActivity,
        productId: String,
        callback: (ProductsInfo) -> Unit
    ) {
        payGetIapGetPayEnable(mActivity, productId, null, callback)
    }

    /** Google -> 支付购买金币 **/
    private fun appGoldRechargeByGoogle(
        mActivity: FragmentActivity,
        productId: String,
        callback: (ProductsInfo) -> Unit
    ) {
        // Only the currency code of the single queried SKU is used, and the response code and
        // message are ignored. When the lookup has no entry for productId, null is passed on and
        // the code parameter is left out of the risk request.
        PayManager.getInstance().queryInappSkuDetails(
            arrayListOf(productId)
        ) { stringSkuDetailsMap, responseCode, message ->
            val currencyCode =
                stringSkuDetailsMap?.get(productId)?.price_currency_code
            payGetIapGetPayEnable(mActivity, productId, currencyCode, callback)
        }
    }

    /** 支付购买金币 **/
    private fun payGetIapGetPayEnable(
        mActivity: FragmentActivity,
        productId: String,
        currencyCode: String?,
        callback: (ProductsInfo) -> Unit
    ) {
        //风控校验参数
        val hasIm = MessageCachedManager.getInstance().messageCount > 0
        // has_im is true once the cached message count is above zero: a count of 3 sends true and
        // 0 sends false. On rejection, data holds the response status and goes unused here, and
        // only the message is shown.
        getIapGetPayEnable(currencyCode, productId, hasIm) { success, data, msg ->
            //调用风控接口
            if (success) {
                //成功 -> callback
                LogUtils.d("GooglePayTag", "AppGoldRechargeManager->【购买金币】风控校验成功")
                // The dialog stays open during the store purchase. The listener routes the outcome
                // to paySuccess or payFailure, and both of them close it.
                PayManager.getInstance().buyItem(mActivity, productId,
                    object : PayResultListener {
                        override fun onPaySuccess(params: JSONObject) {
                            paySuccess(params, callback)
                        }

                        override fun onPayFailure(code: Int, error: String) {
                            payFailure(code, error)
                        }
                    })
            } else {
                //失败
                ProgressDialogManager.instance.dismissProgressDialog()
                LogUtils.d("GooglePayTag", "AppGoldRechargeManager->【购买金币】风控校验失败")
                if (msg != null) {
                    ToastUtil.showToast(msg)
                }
            }
        }
    }

    private fun paySuccess(params: JSONObject, callback: (ProductsInfo) -> Unit) {
        // The purchase JSON from the store listener becomes the verification request body.
        goldSuccessGetIAPVerify(params) { success, data, msg ->
            //调用校验接口
            ProgressDialogManager.instance.dismissProgressDialog()
            if (success) {
                //成功 -> callback
                LogUtils.d("GooglePayTag", "AppGoldRechargeManager->【购买金币】支付校验成功")
                // A successful response with null data ends the chain without calling callback or
                // updating the balance.
                if (data != null) {
                    (data as ProductsInfo).run {
                        goldSuccessUpdateData(this)
                        callback(this)
                    }
                }
            } else {
                //失败
                LogUtils.d("GooglePayTag", "AppGoldRechargeManager->【购买金币】支付校验失败")
                if (msg != null) {
                    ToastUtil.showToast(msg)
                }
                // Here data is the status of a rejected verification, while a network exception
                // passes null, so only server rejections are recorded. A key missing from params
                // becomes the text "null", because the map lookup returns null and null.toString()
                // gives "null".
                if (data != null && data is Int) {
                    val map = JsonUtils.jsonToMap(params.toString())
                    PayOrderCheckUtils.subIAPVerifyFailure(
                        data,
                        map["product_id"].toString(),
                        map["receipt_data"].toString()
                    )
                }
            }
        }
    }

    private fun payFailure(code: Int, error: String) {
        ProgressDialogManager.instance.dismissProgressDialog()
        // Turns the store's code and error into the single text that is both logged and shown.
        val errorMsg = ErrorUtil.getPayFailureStr(code, error)
        LogUtils.d(
            "GooglePayTag",
            "AppGoldRechargeManager->【购买金币】支付失败-->Code:$code,Error:$errorMsg"
        )
        ToastUtil.showToast(errorMsg)
    }

    /**
     * The balance is replaced, not added to: if the server returns gold_coin 500, the profile
     * shows 500 whatever it held before.
     */
    fun goldSuccessUpdateData(productsInfo: ProductsInfo) {
        val mUserInfo = UserInfoManager.getInstance().userInfo
        val coin = productsInfo.gold_coin

        mUserInfo?.gold_coin = coin
        // Called even when there is no cached user info.
        UserInfoManager.getInstance().putProfile(mUserInfo)

        // Success is recorded only when both product_id and receipt_data are non-empty. The
        // purchase is consumed below whenever receipt_data is non-null, including when it is
        // empty.
        if (!productsInfo.product_id.isNullOrEmpty()) {
            if (!productsInfo.receipt_data.isNullOrEmpty()) {
                PayOrderCheckUtils.payIAPVerifySuccess(productsInfo)
            }
        }

        productsInfo.receipt_data?.let { PayManager.getInstance().consumeOwnedPurchase(it) }

        // Posted after putProfile, so listeners reading the profile see the new balance.
        EventBus.getDefault().post(GoldCoinChangeEvent("COIN"))
        RechargeNotifyManager.getInstance().notifyAllListeners()
    }


    /**【接口】风控是否允许购买金币**/
    private fun getIapGetPayEnable(
        code: String?= "",
        product_id: String?= "",
        has_im:Boolean = false,
        callback: (success: Boolean, data: Any?, msg: String?) -> Unit) {
        // Only non-null code and product_id are sent, while has_im is always included. The ""
        // defaults apply only when an argument is omitted, which payGetIapGetPayEnable never does.
        val params = HashMap<String, Any>()
        code?.let { params["code"] = it }
        product_id?.let { params["product_id"] = it }
        params["has_im"] = has_im
        // Receives exceptions that escape the coroutine, including any thrown by the callback
        // while it runs on Main. These are only logged.
        val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
            ("Request failure: $throwable").loge()
        }
        // Each call starts its own scope, not tied to any lifecycle. Both paths call back on Main.
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            val response: Response<PayEnableProductsInfo>
            try {
                val baseUrl = BaseApp.baseUrl
                val service =
                    try {
                        // If this first getInStance call throws, the error is logged and the call
                        // is retried once with true; a throw from the retry falls to the outer
                        // catch.
                        RetrofitClient.getInStance(false, RechargeService::class.java, baseUrl).service as RechargeService
                    } catch (ignored: Throwable) {
                        LogUtils.w(ignored)
                        RetrofitClient.getInStance(true, RechargeService::class.java, baseUrl).service as RechargeService
                    }
                response = service.getIapGetPayEnable(params)
            } catch (e: Throwable) {
                // A request failure reports success=false with null data and the exception
                // message. The switch to Main comes first, so callers can touch the UI.
                withContext(Dispatchers.Main) { callback(false, null, e.message) }
                return@launch
            }
            withContext(Dispatchers.Main) {
                // On a non-success response, data is response.status and msg is response.error.
                if (response.isSucces()) {
                    callback(true, response.data, null)
                } else {
                    //失败提示
                    callback(false, response.status, response.error)
                }
            }
        }
    }

    /**【接口】金币支付验证**/
    private fun goldSuccessGetIAPVerify(
        params: JSONObject?,
        callback: (success: Boolean, data: Any?, msg: String?) -> Unit) {
        // Copies every top-level key of the purchase JSON into the request map. Values are taken
        // as JSONObject returns them, so nested objects are not flattened, and a null params sends
        // an empty map.
        val map = HashMap<String, Any>()
        if (params!=null) {
            params.keys().let {
                while (it.hasNext()) {
                    val key = it.next()
                    map[key] = params[key]
                }
            }
        }
        val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
            ("Request failure: $throwable").loge()
        }
        // Same service retry and callback contract as getIapGetPayEnable, except that the success
        // data is a ProductsInfo.
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            val response: Response<ProductsInfo>
            try {
                val baseUrl = BaseApp.baseUrl
                val service =
                    try {
                        RetrofitClient.getInStance(false, RechargeService::class.java, baseUrl).service as RechargeService
                    } catch (ignored: Throwable) {
                        LogUtils.w(ignored)
                        RetrofitClient.getInStance(true, RechargeService::class.java, baseUrl).service as RechargeService
                    }
                response = service.getIAPVerify(map)
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) { callback(false, null, e.message) }
                return@launch
            }
            withContext(Dispatchers.Main) {
                if (response.isSucces()) {
                    callback(true, response.data, null)
                } else {
                    //失败提示
                    callback(false, response.status, response.error)
                }
            }
        }
    }

    // 是否为华为频道
    private val isHuaweiChannel get() = "GOOGLE".contentEquals("HUAWEI")
}
