/*
 * Sends a personal background image update through UserInfoService and returns a BaseResponse
 * holding a list of PersonalBgResponseModel.
 */
package com.fenrivel.android.avatalk.mvvm.mine.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.mine.model.PersonalBgResponseModel

suspend fun updatePersonalBgImageRequest(params: HashMap<String, String>): BaseResponse<List<PersonalBgResponseModel>> {
    val baseUrl = BaseApp.baseUrl
    // If the default instance can't provide the service, retry with getInStance(true, ...)
    val service =
        try {
            RetrofitClient.getInStance(
                false,
                UserInfoService::class.java,
                baseUrl
            )
                .service as UserInfoService
        } catch (e: Throwable) {
            // A Throwable from the first instance, such as a failed cast, is logged and the
            // fallback instance is used. An exception from the fallback is not caught.
            LogUtils.w(e)
            RetrofitClient.getInStance(
                true,
                UserInfoService::class.java,
                baseUrl
            )
                .service as UserInfoService
        }

    // The params map is forwarded as-is. Selecting the first element of the returned list is left
    // to UpdatePersonalBgImageSuccessHandler.
    return service.updatePersonalImage(params)
}
