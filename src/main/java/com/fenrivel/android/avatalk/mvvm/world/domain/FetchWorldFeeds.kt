/*
 * Fetches world feeds using the caller's parameters through an ApiService for BaseApp.baseUrl.
 * Creating the client is tried once with false. Any throwable from that step is logged, and a
 * second getInStance call with true supplies the service.
 */
package com.fenrivel.android.avatalk.mvvm.world.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.world.model.WorldListData

internal suspend fun fetchWorldFeeds(params: HashMap<String,Any>): BaseResponse<WorldListData> {

    val baseUrl = BaseApp.baseUrl
    val service = runCatching {
        RetrofitClient.getInStance(false, ApiService::class.java, baseUrl).service as ApiService
    }.getOrElse {
        LogUtils.w(it)
        // An exception from this fallback is not caught and leaves the function.
        RetrofitClient.getInStance(true, ApiService::class.java, baseUrl).service as ApiService
    }
    // Network or parsing errors from this suspend request propagate unhandled to the caller.
    return service.getWorldFeeds(params)
}
