/*
 * Requests hall theme data by resolving an ApiService for BaseApp.baseUrl and calling hallTheme
 * with the given parameters, returning the BaseResponse unchanged.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.hall.model.ThemeModel

suspend fun hallThemeRequest(params: Map<String, Any?>): BaseResponse<ThemeModel> {
    val baseUrl = BaseApp.baseUrl
    // A throw from the first getInStance call is logged and answered with one retry using true;
    // the second attempt is unguarded.
    val service = try {
        RetrofitClient.getInStance(false, ApiService::class.java, baseUrl).service as ApiService
    } catch (t: Throwable) {
        LogUtils.w(t)
        RetrofitClient.getInStance(true, ApiService::class.java, baseUrl).service as ApiService
    }

    return service.hallTheme(params)
}
