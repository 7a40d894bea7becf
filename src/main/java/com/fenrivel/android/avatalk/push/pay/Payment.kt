/*
 * Contract for a billing backend covering connection setup, product detail queries, purchase
 * history, one-time purchases, VIP and noble subscriptions, consumption and teardown.
 * initPaymentConnect takes the lifecycle owner and both result listeners. Both query methods
 * report through a lambda that receives a nullable map from string to SubSkuDetails, an int and a
 * nullable string.
 */
package com.fenrivel.android.avatalk.push.pay

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.fenrivel.android.model_library.model.SubSkuDetails
import com.fenrivel.android.model_library.model.pay.VIPSubInfo

/**
 * Description: 支付通用的方法
 */
interface Payment {

    /**
     * 关联支付功能
     */
    fun initPaymentConnect(
        mActivity: LifecycleOwner,
        payResultListener: PayResultListener?,
        paySubcribeResultListener: PaySubcribeResultListener?
    )

    /**
     * 查询消耗品
     */
    fun queryInappSkuDetails(skuList: MutableList<String>, querySkuDetailsResultListener: ((MutableMap<String, SubSkuDetails>?, Int, String?) -> Unit)?)

    /**
     * 查询订阅商品信息
     */
    fun querySubSkuDetails(skuList: MutableList<VIPSubInfo.VIPProductInfo>, querySkuDetailsResultListener: ((MutableMap<String, SubSkuDetails>?, Int, String?) -> Unit)?)

    /**
     * 查询历史购买
     */
    fun queryPurchases(mActivity: FragmentActivity)

    /**
     * 发起购买
     */
    fun buy(mActivity: FragmentActivity, productId: String, payResultListener: PayResultListener?)

    /**
     * 发起订阅 vip
     */
    fun subVip(mActivity: FragmentActivity, productId: String, basePlanId: String, offerId: String, paySubcribeResultListener: PaySubcribeResultListener)

    /**
     * 发起订阅 贵族
     */
    fun subNoble(mActivity: FragmentActivity, productId: String, basePlanId: String, offerId: String, paySubcribeResultListener: PaySubcribeResultListener)


    /**
     * 消耗品消耗
     */
    fun consumePurchase(token: String)


    /**
     * Lets an implementation receive activity results passed on from the host FragmentActivity.
     */
    fun onActivityResult(mActivity: FragmentActivity, requestCode: Int, resultCode: Int, data: Intent?)

    /**
     * Teardown counterpart to initPaymentConnect.
     */
    fun destoryPayment()

}
