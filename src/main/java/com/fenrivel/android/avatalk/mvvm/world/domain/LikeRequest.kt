/*
 * Suspends while sending a like or unlike request through ApiService and returns the server's
 * wrapped FeedPraiseModel response.
 */
package com.fenrivel.android.avatalk.mvvm.world.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.world.model.FeedPraiseModel

/**
 * 喜欢或取消喜欢请求
 */
internal suspend fun likeRequest(params: HashMap<String, Any>): BaseResponse<FeedPraiseModel> {
    val baseUrl = BaseApp.baseUrl
    // If getting the client with false throws, the Throwable is logged and the lookup is retried
    // once with true; a second failure reaches the caller.
    val service = try {
        RetrofitClient.getInStance(false, ApiService::class.java, baseUrl).service as ApiService
    } catch (e: Throwable) {
        LogUtils.w(e)
        RetrofitClient.getInStance(true, ApiService::class.java, baseUrl).service as ApiService
    }
    return service.like(params)
}
