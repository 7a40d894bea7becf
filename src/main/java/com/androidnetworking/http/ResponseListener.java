package com.androidnetworking.http;

/**
 * Base callback pair. Failure also gets the raw body, which is empty when no response arrived.
 */
public interface ResponseListener {

    /**
     * 请求成功后回调处理
     * @param url 请求地址
     * @param data json数据
     * @param extra 针对有些场合需要设置额外的参数
     */
    void onSuccess(String url, String data, Object... extra);

    /**
     * 请求失败后回调处理
     * @param url
     * @param code 错误码
     * @param errorMsg 错误信息
     * @param extra 针对有些场合需要设置额外的参数
     */
    void onFailure(String url, String code, String errorMsg, String data, Object... extra);
}
