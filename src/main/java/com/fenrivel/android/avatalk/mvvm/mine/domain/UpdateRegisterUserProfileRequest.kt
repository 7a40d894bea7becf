/*
 * Calls setNftHead on MallService with the given parameters and returns a BaseResponse holding
 * NftSetSuccessModel. Here the service is MallService rather than UserInfoService, built for
 * BaseApp.baseUrl.
 */
package com.fenrivel.android.avatalk.mvvm.mine.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.mall.domain.MallService
import com.fenrivel.android.avatalk.mvvm.mall.model.NftSetSuccessModel

suspend fun updateRegisterUserProfileRequest(params: HashMap<String, Any>): BaseResponse<NftSetSuccessModel> {
    val baseUrl = BaseApp.baseUrl
    // If the default instance can't provide the service, retry with getInStance(true, ...)
    val service =
        try {
            RetrofitClient.getInStance(
                false,
                MallService::class.java,
                baseUrl
            )
                .service as MallService
        } catch (e: Throwable) {
            // Any Throwable from the first instance is logged as a warning before the fallback is
            // tried. A failure in the fallback propagates to the caller.
            LogUtils.w(e)
            RetrofitClient.getInStance(
                true,
                MallService::class.java,
                baseUrl
            )
                .service as MallService
        }

    // Values in params may be of any type, unlike the String-only maps used by the other requests
    // in this package.
    return service.setNftHead(params)
}
