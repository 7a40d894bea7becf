/*
 * Loads the mall index with the caller's params through the mall service at the app's base URL,
 * and returns the BaseResponse unchanged.
 */
package com.fenrivel.android.avatalk.mvvm.mall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.mall.model.MallIndexModel

internal suspend fun fetchMallIndex(
    params: HashMap<String, Any>,
): BaseResponse<MallIndexModel> {
    // The URL is read once, so both lookups use it even if BaseApp.baseUrl changes in between.
    val baseUrl = BaseApp.baseUrl
    // If the first client lookup fails, log it and retry with the flag set to true.
    val mallService = runCatching {
        // A failed cast to MallService is also caught here and triggers the retry.
        RetrofitClient.getInStance(false, MallService::class.java, baseUrl).service as MallService
    }.getOrElse { throwable ->
        LogUtils.w(throwable)
        // Any exception thrown here is not caught and propagates out of fetchMallIndex.
        RetrofitClient.getInStance(true, MallService::class.java, baseUrl).service as MallService
    }
    return mallService.getMallIndex(params)
}
