/*
 * Gets a ShareService client for BaseApp.baseUrl and awaits getShareContent; unlike the other
 * requests, params is a HashMap whose values are non-null, and the BaseResponse returns unchanged.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.share.domain.ShareService
import com.fenrivel.android.avatalk.mvvm.share.model.ShareGetContent

//分享-获取分享内容
suspend fun shareContentRequest(params: HashMap<String, Any>): BaseResponse<ShareGetContent> {
    val hallService: ShareService
    val baseUrl = BaseApp.baseUrl
    // A failure while building or casting the first client is logged and retried once with true;
    // if that retry throws, the exception is not caught and reaches the caller.
    hallService = try {
        RetrofitClient.getInStance(false, ShareService::class.java, baseUrl).service as ShareService
    } catch (e: Throwable) {
        LogUtils.w(e)
        RetrofitClient.getInStance(true, ShareService::class.java, baseUrl).service as ShareService
    }
    return hallService.getShareContent(params)
}
