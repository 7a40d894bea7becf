/*
 * Holds the two endpoint paths for in-app purchase verification and availability.
 */
package com.fenrivel.android.model_library.apis

object PayApis {
    /** 应用内支付校验 */
    const val PAY_IAP_VERIFY = "api/v1/rich/verify"

    /** 获取用户IAP支付是否开启 */
    const val PAY_IAP_GETPAYENABLE = "api/v1/rich/iappayenable"
}
