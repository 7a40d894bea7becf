/*
 * Runs subscription purchases for two kinds of product, VIP and noble, and then has the server
 * verify them. A caller starts with appSubscribeVip or appSubscribeNoble. These hand the purchase
 * to PayManager.subItem with a PaySubcribeResultListener. A purchase success goes through
 * payVipSuccess or payNobleSuccess into subscribeSuccessRichapVerify, which posts the purchase
 * parameters to PaymentService.getIAPVerify on an IO coroutine and reports back on the main
 * thread. After a verification succeeds, the receipt is recorded through PayOrderCheckUtils and
 * the caller's callback gets the returned VIPInfo, while purchase failures show a toast from
 * payFailure.
 */
package com.fenrivel.android.pay.manager

import android.text.TextUtils
import com.androidnetworking.retrofit.RetrofitClient
import com.fenrivel.android.avatalk.base.activity.ActivityManage
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.utils.ActivityUtils
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.push.pay.PaySubcribeResultListener
import com.fenrivel.android.common.utils.ErrorUtil
import com.fenrivel.android.common.widget.loading.ProgressDialogManager
import com.fenrivel.android.model_library.model.pay.VIPInfo
import com.fenrivel.android.pay.PayOrderCheckUtils
import com.fenrivel.android.pay.model.ProductType
import com.fenrivel.android.pay.model.VerifyResponse
import com.fenrivel.android.pay.repository.PaymentService
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Shared through get(), and the private constructor keeps other code from making more instances.
 */
class AppVipSubManager private constructor() {

    companion object {
        /**
         * SYNCHRONIZED means that if several threads call get() first at the same time, they still
         * build only one manager.
         */
        private val instance: Lazy<AppVipSubManager> = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AppVipSubManager()
        }
        fun get() = getInstance()

        enum class SubType{
            VIP,NOBLE
        }

        private fun getInstance(): AppVipSubManager = instance.value
    }

    /**
     * 是否是华为渠道
     */
    private fun isHuaweiChannel(): Boolean{
        return "GOOGLE".contentEquals("HUAWEI")
    }

    /**
     * app购买vip
     * @param productId 商品id
     * @param callback
     */
    fun appSubscribeVip(productId: String?,
                        basePlanId: String?,
                        offerId: String?,
                        fromScene: String? = null,
                        callback: (VIPInfo?) -> Unit) {
        /*
         * 判断华为渠道就认为不支持订阅购买VIP的
         */
        if (isHuaweiChannel()) {
            ToastUtil.showToast(ResourcesUtils.getStr(com.fenrivel.android.pay.R.string.vip_subscribe_huawei_not_support))
            return
        }
        // The purchase flow needs a running foreground activity, so the call stops quietly when
        // there is none.
        val topActivity = ActivityManage.getInstance().currentActivity
        if (!ActivityUtils.isSafeRunning(topActivity)) return
        LogUtils.d("GooglePayTag", "用户通过Google支付订阅->ProductId:${productId}; BasePlanId:${basePlanId}; OfferId:${offerId}; ")
        // The activity check comes before the productId check. On either early return, and on a
        // purchase failure, the VIP callback is never called.
        if (productId.isNullOrEmpty()) return
        // Only the VIP methods of the listener are acted on here, and the noble methods are left
        // empty.
        PayManager.getInstance().subItem(topActivity,productId,basePlanId,
            offerId,ProductType.vip.productType,object : PaySubcribeResultListener{
                override fun onVipSubSuccess(params: JSONObject) {
                    payVipSuccess(params,fromScene,callback)
                }

                override fun onNobleSubSuccess(params: JSONObject) {

                }

                // A purchase failure only dismisses the dialog and shows a toast; the VIP callback
                // is not called.
                override fun onVipSubFail(code: Int, error: String) {
                    payFailure(code, error)
                }

                override fun onNobleSubFail(code: Int, error: String) {

                }
            })
    }

    /**
     * app购买贵族
     * @param productId 商品id
     * @param callback
     */
    fun appSubscribeNoble(productId: String,
                          basePlanId: String?,
                          offerId: String?,
                          fromScene: String? = null,
                          callback: (VIPInfo?, errorMsg: String?, code: String?) -> Unit) {
        /*
         * 判断华为渠道就认为不支持订阅购买贵族的
         */
        if (isHuaweiChannel()) {
            // Each early exit on the noble path reports code "-1", so a caller can tell these
            // apart from store failures, which send the numeric code as a string (for example 3
            // becomes "3").
            callback(null, ResourcesUtils.getString(com.fenrivel.android.pay.R.string.err_subscription_not_supported),"-1")
            return
        }
        val topActivity = ActivityManage.getInstance().currentActivity
        if (!ActivityUtils.isSafeRunning(topActivity)) {
            callback(null,null,"-1");
            return
        }
        LogUtils.d("GooglePayTag", "用户通过Google支付订阅->ProductId:${productId}; BasePlanId:${basePlanId}; OfferId:${offerId}; ")
        if (TextUtils.isEmpty(productId)) {
            callback(null,null,"-1")
            return
        }
        // This mirrors the VIP flow, but only the noble methods of the listener are acted on.
        PayManager.getInstance().subItem(topActivity,productId,basePlanId,
            offerId,ProductType.noble.productType,object : PaySubcribeResultListener{
                override fun onVipSubSuccess(params: JSONObject) {

                }

                override fun onNobleSubSuccess(params: JSONObject) {
                    payNobleSuccess(params,fromScene,callback)
                }

                override fun onVipSubFail(code: Int, error: String) {

                }

                override fun onNobleSubFail(code: Int, error: String) {
                    payFailure(code, error)
                    // The failure toast is shown first, and then the caller gets both the raw
                    // error and the code.
                    callback(null,error,code.toString())
                }
            })
    }


    /**
     * 订阅支付VIP成功
     * @param params
     * @param callback
     */
    private fun payVipSuccess(params: JSONObject,
                              fromScene: String? = null,
                              callback: (VIPInfo?) -> Unit) {
        subscribeSuccessRichapVerify(params,fromScene,SubType.VIP){ isSuccess, data, msg ->
            ProgressDialogManager.getInstance().dismissProgressDialog()
            // When verification succeeds but returns null data, no branch calls the callback.
            if (isSuccess) {
                LogUtils.d("GooglePayTag","AppVipSubManager->【订阅】VIP支付校验成功")
                if(data != null){
                    // data holds the response body passed from the success branch of
                    // subscribeSuccessRichapVerify.
                    val response = data as VerifyResponse
                    // The receipt is recorded before the caller is told, so anything the callback
                    // triggers already sees it.
                    subVIPSuccessUpdateData(response)
                    callback(response.vip_info)
                }
            } else {
                LogUtils.d("GooglePayTag","AppVipSubManager->【订阅】VIP支付校验失败")
                if(msg != null){
                    ToastUtil.showToast(msg)
                }
                // A failed verification calls back with null after any server message has been
                // shown as a toast.
                callback(null)
            }
        }
    }

    /**
     * 订阅支付贵族成功
     * @param params
     * @param callback
     */
    private fun payNobleSuccess(params: JSONObject,
                                fromScene: String? = null,
                                callback: (VIPInfo?, errorMsg: String?, code: String?) -> Unit) {
        subscribeSuccessRichapVerify(params,fromScene,SubType.NOBLE){ isSuccess, data, msg ->
            ProgressDialogManager.getInstance().dismissProgressDialog()
            if (isSuccess) {
                LogUtils.d("GooglePayTag","AppVipSubManager->【订阅】贵族支付校验成功")
                if(data != null){
                    val response = data as VerifyResponse
                    subNobleSuccessUpdateData(response)
                    // A success is marked by empty strings for the message and code, unlike the
                    // "-1" of the early exits.
                    callback(response.vip_info, "", "")
                }
            } else {
                LogUtils.d("GooglePayTag","AppVipSubManager->【订阅】贵族支付校验失败")
                // A failed verify passes the message, which may be null, and the code as an empty
                // string.
                callback(null, msg, "")
            }
        }
    }

    /**
     * 支付失败统一处理
     * @param code
     */
    private fun payFailure(code: Int, error: String) {
        ProgressDialogManager.getInstance().dismissProgressDialog()
        // ErrorUtil turns the numeric code and raw error into the text shown to the user and
        // logged.
        val errorTip = ErrorUtil.getPayFailureStr(code, error)
        LogUtils.d("GooglePayTag","AppVipSubManager->【订阅】支付失败-->Code:" + code + ",Error:" + errorTip)
        ToastUtil.showToast(errorTip)
    }

    /**
     * 订阅支付VIP成功 - 更新订单校验数据
     */
    fun subVIPSuccessUpdateData(richProductsInfo: VerifyResponse) {
        // Marks this product_id and receipt_data as verified in the local order checks.
        PayOrderCheckUtils.subIAPVerifySuccess(richProductsInfo.product_id, richProductsInfo.receipt_data)
    }

    /**
     * 订阅支付贵族成功 - 更新订单校验数据
     */
    fun subNobleSuccessUpdateData(richProductsInfo: VerifyResponse) {
        // This takes the same path as the VIP update, with the same two fields from the verify
        // response.
        PayOrderCheckUtils.subIAPVerifySuccess(richProductsInfo.product_id, richProductsInfo.receipt_data)
    }


    /**
     * 订阅支付VIP/贵族成功 - 安全校验
     */
    fun subscribeSuccessRichapVerify(params: JSONObject?,
                                     fromScene: String? = null,
                                     type: SubType,
                                     callback: (Boolean, Any?, String?) -> Unit ) {
        // The purchase parameters become a mutable map so that the request can carry one extra
        // field.
        val parmMaps = JsonUtils.jsonToMap(params.toString())
        // Adds the purchase scene under "source". When fromScene is null, the key is stored with a
        // null value.
        parmMaps["source"] = fromScene
        // Each call makes a new IO scope that no lifecycle owns, so the request keeps running
        // after the screen that started it is closed.
        CoroutineScope(Dispatchers.IO).launch(object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
            CoroutineExceptionHandler {
            // This handler only sees exceptions that escape the runCatching blocks, such as ones
            // thrown inside the Main-thread branches. It logs and dismisses the dialog, and the
            // caller's callback is not called.
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                "Request failure: $exception".loge()
                ProgressDialogManager.getInstance().dismissProgressDialog()
            }
        }) {
            runCatching {
                val baseUrl = BaseApp.baseUrl
                // Fall back to the alternative client instance if the default one cannot be created
                val api: PaymentService = runCatching {
                    RetrofitClient.getInStance(false, PaymentService::class.java, baseUrl).service as PaymentService
                }.getOrElse {
                    LogUtils.w(it)
                    RetrofitClient.getInStance(true, PaymentService::class.java, baseUrl).service as PaymentService
                }
                // Any failure in building the client or in the request is caught by the outer
                // runCatching and sent on to onFailure.
                api.getIAPVerify(parmMaps)
            }.onSuccess { remoteRes ->
                withContext(Dispatchers.Main) {
                    ProgressDialogManager.getInstance().dismissProgressDialog()
                    // The safe call lets a null response fall into the failure branch instead of
                    // throwing here.
                    if(remoteRes?.isSucces() == true){
                        callback(true,remoteRes.data,null)
                    }else{
                        // On a response that is not a success, the status goes in the data slot
                        // and the server error in the message slot.
                        callback(false,remoteRes!!.status,remoteRes.error)
                    }
                }
            }.onFailure { e ->
                withContext(Dispatchers.Main) {
                    ProgressDialogManager.getInstance().dismissProgressDialog()
                    // Network or parsing failures report false with no data and the exception
                    // message, which may be null.
                    callback(false,null,e.message)
                }
            }
        }
    }

}
