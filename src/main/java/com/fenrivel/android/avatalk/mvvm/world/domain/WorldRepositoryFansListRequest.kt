/*
 * Fetches the fans list as a suspend extension on WorldRepository. It builds an ApiService client
 * for BaseApp.baseUrl and passes params straight to getFansList, returning that BaseResponse.
 */
package com.fenrivel.android.avatalk.mvvm.world.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.world.model.FansListInfo

internal suspend fun WorldRepository.requestFansList(
    params: java.util.HashMap<String, Any>
) : BaseResponse<FansListInfo> {
    val baseUrl = BaseApp.baseUrl
    // Falls back to the alternate client instance when the first one can't be obtained.
    val service = try {
        RetrofitClient.getInStance(false, ApiService::class.java, baseUrl).service as ApiService
    }catch (ex : Throwable){
        LogUtils.w(ex)
        // Catching Throwable also covers a ClassCastException from the first cast. This fallback
        // is unguarded, so a second failure propagates to the caller.
        RetrofitClient.getInStance(true, ApiService::class.java, baseUrl).service as ApiService
    }
    return service.getFansList(params)
}
