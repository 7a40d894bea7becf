package com.androidnetworking.http;

/**
 * Success callback that also says where the data came from and whether it should be cached.
 */
public interface CacheDataResponseListener extends ResponseListener {

    /**
     * 请求成功后回调处理
     * @param url 请求地址
     * @param data json数据
     * @param extra 针对有些场合需要设置额外的参数
     */
    void onSuccess(String url, String data, DataSource dataSource, Object... extra);

}
