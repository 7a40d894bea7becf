/*
 * Enumerates payment outcomes, each with a fixed integer code, and getPayResultType maps a code
 * back to its constant.
 */
package com.fenrivel.android.avatalk.push.pay;

/**
 * 支付结果
 */
public enum PayResultType {
    onPayFail(0),//支付失败
    onPaySuccess(1),//支付成功
    onPayCancel(2),//取消支付
    alreadyOwned(3),//已经付费
    notSupport(4),//不支持Google支付
    onLogin(5); // 需要登录
    private int value;
    PayResultType(int value){
        this.value = value;
    }
    public int getValue(){
        return this.value;
    }
    public static PayResultType getPayResultType(int value){
        for (PayResultType temp : PayResultType.values()){
            if (temp.value == value) {
                return temp;
            }
        }
        // Any code that matches no constant, such as 9, falls back to onPayFail rather than
        // returning null.
        return PayResultType.onPayFail;
    }
}
