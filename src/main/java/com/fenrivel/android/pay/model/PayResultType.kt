/*
 * Lists payment outcomes, each with a fixed integer code, and maps a code back to its constant.
 */
package com.fenrivel.android.pay.model

/**
 * onPayFail 支付失败
 * onPaySuccess 支付完成
 * onPayCancel 支付中的取消
 * onLogin 点击登录
 */
enum class PayResultType(val value: Int) {
    onPayFail(value = 0),
    onPaySuccess(value = 1),
    onPayCancel(value = 2),
    alreadyOwned(value = 3),
    notSupport(value = 4),

    onLogin(value = 5);

    companion object {
        /**
         * Scans the constants in order. An unknown code such as 9 falls back to onPayFail instead
         * of throwing.
         */
        fun getPayResultType(value: Int): PayResultType {
            for (payResultType in values()) {
                if (payResultType.value == value) {
                    return payResultType
                }
            }
            return onPayFail
        }
    }
}
