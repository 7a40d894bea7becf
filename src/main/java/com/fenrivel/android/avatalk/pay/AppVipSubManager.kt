/*
 * Runs in-app subscription purchases for two tiers, VIP and noble, from the store purchase through
 * backend verification to the local user-state update. A public entry method checks the channel,
 * the foreground activity and the product id, then shows a progress dialog and hands the purchase
 * to PayManager.subItem with a listener. The store's success JSON goes to the matching pay…Success
 * method. That method posts it to the backend through subscribeSuccessRichapVerify on an IO
 * coroutine and receives the result on the main thread. On verified success the purchase is
 * recorded, the expiry-notification state is reset and the user's VIP or noble info is stored
 * before the caller's callback runs; store failures end in payFailure as a toast.
 */
package com.fenrivel.android.avatalk.pay

import android.text.TextUtils
import com.androidnetworking.retrofit.RetrofitClient
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.activity.ActivityManage
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.model.NobleInfo
import com.fenrivel.android.avatalk.base.model.RichVerifyNobleProductsInfo
import com.fenrivel.android.avatalk.base.model.RichVerifyVipProductsInfo
import com.fenrivel.android.avatalk.base.model.VipInfo
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.widget.dialog.ProgressDialogManager
import com.fenrivel.android.avatalk.mvvm.recharge.data.RechargeService
import com.fenrivel.android.avatalk.push.pay.PaySubcribeResultListener
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.ActivityUtils
import com.fenrivel.android.avatalk.utils.ErrorUtil
import com.fenrivel.android.avatalk.utils.VipSubscribeNotifyDialogUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Single shared instance reached only through get(), since the constructor is private.
 */
class AppVipSubManager private constructor() {

    companion object {
        /**
         * Created on the first get() call; SYNCHRONIZED lazy makes concurrent first calls share
         * one instance.
         */
        private val instance: AppVipSubManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AppVipSubManager()
        }
        fun get(): AppVipSubManager {
            return instance
        }

        /**
         * Chooses which backend verification endpoint subscribeSuccessRichapVerify calls, and so
         * which result type the callers cast the returned data to.
         */
        enum class SubType {
            VIP,
            NOBLE
        }
    }

    /**
     * 当前渠道是否是Huawei渠道
     */
    private val isHuaweiChannel: Boolean
        get() {
            return "GOOGLE".contentEquals("HUAWEI")
        }

    /**
     * 用户VIP订阅
     */
    fun appSubscribeVip(
        productId: String,
        fromScene: String? = null,
        callback: (vip: VipInfo?) -> Unit,
    ) {
        // 华为渠道不支持订阅
        if (this.isHuaweiChannel) {
            val content = ResourcesUtils.getStr(R.string.vip_subscribe_huawei_not_support)
            ToastUtil.showToast(content)
            return
        }
        val currentActivity = ActivityManage.getInstance().getCurrentActivity()
        // With no running foreground activity the purchase cannot start, and this method returns
        // without a toast or a callback.
        if (!ActivityUtils.isSafeRunning(currentActivity)) return
        LogUtils.d("GooglePayTag", "用户通过Google支付订阅->ProductId:$productId")
        // An empty product id also ends the call silently, with no dialog and no callback.
        if (!TextUtils.isEmpty(productId)) {
            ProgressDialogManager.instance.showProgressDialog(currentActivity)
            // Only the VIP listener methods act here; the noble ones are left empty for this
            // vip-type purchase.
            PayManager.getInstance().subItem(currentActivity!!, productId, ProductType.vip.productType, object : PaySubcribeResultListener {
                override fun onVipSubSuccess(jsonObject: JSONObject) {
                    payVipSuccess(jsonObject, fromScene, callback)
                }

                override fun onVipSubFail(code: Int, message: String) {
                    // A store failure only shows a toast. The VIP callback is invoked only after
                    // verification succeeds with data, so the caller is not told of failures.
                    payFailure(code, message)
                }

                override fun onNobleSubFail(code: Int, message: String) {}

                override fun onNobleSubSuccess(jsonObject: JSONObject) {}
            })
        }
    }

    /**
     * 用户贵族订阅
     */
    fun appSubscribeNoble(
        productId: String,
        fromScene: String? = null,
        callback: (info: NobleInfo?, m: String?, code: String?) -> Unit,
    ) {
        // 华为渠道不支持订阅
        if (this.isHuaweiChannel) {
            val content = ResourcesUtils.getString(R.string.err_subscription_not_supported)
            // Noble callers get error codes as strings: "-1" for an unsupported channel, a missing
            // activity or an empty product id; the store's numeric code on purchase failure; and
            // "" after verification.
            callback(null, content, "-1")
            return
        }
        val currentActivity = ActivityManage.getInstance().currentActivity
        if (!ActivityUtils.isSafeRunning(currentActivity)) {
            callback(null, null, "-1")
            return
        }
        LogUtils.d("GooglePayTag", "用户通过Google支付订阅->ProductId:$productId")
        if (!TextUtils.isEmpty(productId)) {
            ProgressDialogManager.instance.showProgressDialog(currentActivity)
            PayManager.getInstance().subItem(currentActivity!!, productId, ProductType.noble.productType, object : PaySubcribeResultListener {
                override fun onNobleSubSuccess(jsonObject: JSONObject) {
                    payNobleSuccess(jsonObject, fromScene, callback)
                }

                override fun onNobleSubFail(code: Int, message: String) {
                    payFailure(code, message)
                    // Unlike the VIP path, the caller is told of the store failure as well as
                    // seeing the toast.
                    callback(null, message, "$code")
                }

                override fun onVipSubSuccess(jsonObject: JSONObject) {}

                override fun onVipSubFail(code: Int, message: String) {}
            })
        } else {
            callback(null, null, "-1")
        }
    }


    /**
     * 用户VIP支付成功
     */
    private fun payVipSuccess(jsonObject: JSONObject, fromScene: String? = null, callback: (vip: VipInfo?) -> Unit) {
        // The dialog is shown again for the second, network step. It is dismissed inside
        // subscribeSuccessRichapVerify and again in this callback.
        ProgressDialogManager.instance.showProgressDialog(ActivityManage.getInstance().getCurrentActivity())
        //请求校验VIP订阅验证
        subscribeSuccessRichapVerify(jsonObject, fromScene, SubType.VIP) { isSuccess, applyBean, message ->
            ProgressDialogManager.instance.dismissProgressDialog()
            if (isSuccess) {
                LogUtils.d("GooglePayTag", "AppVipSubManager->【订阅】VIP支付校验成功")
                if (applyBean != null) {
                    // The cast assumes the VIP endpoint's data is RichVerifyVipProductsInfo; any
                    // other type throws ClassCastException on the main thread.
                    val realApply: RichVerifyVipProductsInfo = applyBean as RichVerifyVipProductsInfo
                    //更新VIP信息
                    subVIPSuccessUpdateData(realApply)
                    // If verification succeeds but data is null, no state is updated and the
                    // callback is not invoked.
                    callback.invoke(realApply.vip_info)
                }
            } else {
                LogUtils.d("GooglePayTag", "AppVipSubManager->【订阅】VIP支付校验失败")
                //错误提示
                if (message != null) {
                    // The failure message is either the thrown exception's message or the server's
                    // error; if it is null, nothing is shown and the callback is not invoked.
                    ToastUtil.showToast(message)
                }
            }
        }
    }

    /**
     * 用户贵族支付成功
     */
    private fun payNobleSuccess(
        jsonObject: JSONObject,
        fromScene: String? = null,
        callback: (info: NobleInfo?, m: String?, code: String?) -> Unit,
    ) {
        ProgressDialogManager.instance.showProgressDialog(ActivityManage.getInstance().getCurrentActivity())
        //请求校验订阅验证
        subscribeSuccessRichapVerify(jsonObject, fromScene, SubType.NOBLE) { isSuccess, applyBean, message ->
            ProgressDialogManager.instance.dismissProgressDialog()
            if (isSuccess) {
                LogUtils.d("GooglePayTag", "AppVipSubManager->【订阅】贵族支付校验成功")
                if (applyBean != null) {
                    // Same assumption as the VIP path, here for the noble endpoint's data type.
                    val realApply: RichVerifyNobleProductsInfo = applyBean as RichVerifyNobleProductsInfo
                    //更新贵族信息
                    subNobleSuccessUpdateData(realApply)
                    callback.invoke(realApply.noble_info, "", "")
                }
            } else {
                // On failure the code is passed as "", unlike store failures, which carry the
                // numeric code.
                LogUtils.d("GooglePayTag", "AppVipSubManager->【订阅】贵族支付校验失败")
                //校验失败
                callback.invoke(null, message, "")
            }
        }
    }

    /**
     * 用户支付失败
     */
    private fun payFailure(code: Int, message: String?) {
        ProgressDialogManager.instance.dismissProgressDialog()
        // Store code and message are turned into one user-facing string before logging and
        // toasting.
        val errorStr = ErrorUtil.getPayFailureStr(code, message)
        LogUtils.d("GooglePayTag", "AppVipSubManager->【订阅】支付失败-->Code:$code,Error:$errorStr")
        ToastUtil.showToast(errorStr)
    }

    /**
     * VIP订阅验证成功
     */
    fun subVIPSuccessUpdateData(richProductsInfo: RichVerifyVipProductsInfo) {
        // Public so other flows can apply a verified result. Steps run in order: mark the purchase
        // as verified, reset the expiry-notification state, then store the new VIP info.
        PayOrderCheckUtils.subIAPVerifySuccess(richProductsInfo.product_id, richProductsInfo.receipt_data)
        // 重置Vip过期提示通知的显示
        VipSubscribeNotifyDialogUtils.resetNotifyStates()
        //更新已订阅VIP信息
        UserInfoManager.getInstance().putUserVipInfo(richProductsInfo.vip_info)
    }

    /**
     * 贵族订阅验证成功
     */
    fun subNobleSuccessUpdateData(richProductsInfo: RichVerifyNobleProductsInfo) {
        // This resets the same VIP expiry-notification state as the VIP path before storing the
        // noble info.
        PayOrderCheckUtils.subIAPVerifySuccess(richProductsInfo.product_id, richProductsInfo.receipt_data)
        // 重置Vip过期提示通知的显示
        VipSubscribeNotifyDialogUtils.resetNotifyStates()
        //更新已订阅Noble信息
        UserInfoManager.getInstance().putUserNobleInfo(richProductsInfo.noble_info)
    }

    /**
     * 订阅支付成功校验(订阅支付功能)
     * @param type 订阅类型:  vip,noble
     * @param jsonObject 支付成功信息
     * @param callback 验证结果
     */
    fun subscribeSuccessRichapVerify(
        jsonObject: JSONObject?,
        fromScene: String? = null,
        type: SubType,
        callback: (isSuccess: Boolean, data: Any?, message: String?) -> Unit,
    ) {
        // The store's purchase JSON is flattened into request parameters, and the scene is added
        // under "source" (null when no scene was given).
        val params = JsonUtils.jsonToMap(jsonObject.toString())
        params.put("source", fromScene)
        // A fresh scope is created per call and is tied to no activity, so the request keeps
        // running after the screen closes.
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        // This catches exceptions that escape the inner try, such as one thrown by the callback on
        // the main thread. It only logs and dismisses the dialog, so the callback is not called
        // again.
        coroutineScope.launch(CoroutineExceptionHandler { context, throwable ->
            (("Request failure: $throwable")).loge()
            ProgressDialogManager.instance.dismissProgressDialog()
        }) {
            val mResponse = try {
                val mBaseUrl = BaseApp.baseUrl
                // If building the non-true client throws, the service is built once more with the
                // flag set to true; a second failure falls to the outer catch.
                val mRechargeService: RechargeService = try {
                    RetrofitClient.getInStance(false, RechargeService::class.java, mBaseUrl).service as RechargeService
                } catch (e: Throwable) {
                    LogUtils.w(e)
                    RetrofitClient.getInStance(true, RechargeService::class.java, mBaseUrl).service as RechargeService
                }
                //mRechargeService中的方法只能在协程和Suspend方法中使用
                when (type) {
                    SubType.VIP -> {
                        mRechargeService.getVipRichapVerify(params)
                    }

                    SubType.NOBLE -> {
                        mRechargeService.getNobleRichapVerify(params)
                    }
                }
            } catch (e: Throwable) {
                // Any Throwable from building the service or sending the request lands here. The
                // result is delivered on the main thread with null data and the exception's
                // message.
                withContext(Dispatchers.Main) {
                    ProgressDialogManager.instance.dismissProgressDialog()
                    callback.invoke(false, null, e.message)
                }
                return@launch
            }
            withContext(Dispatchers.Main) {
                ProgressDialogManager.instance.dismissProgressDialog()
                // Success needs both a non-null response and isSucces(); data is what
                // payVipSuccess and payNobleSuccess then cast.
                if (mResponse != null && mResponse.isSucces()) {
                    callback.invoke(true, mResponse.data, null)
                } else {
                    // On failure the response status goes in the data slot and the error in the
                    // message slot; both pay…Success callers ignore the data here.
                    callback.invoke(false, mResponse.status, mResponse.error)
                }
            }
        }
    }


}
