/*
 * Suspend request for the PK result. It gets a HallService through RetrofitClient for
 * BaseApp.baseUrl and returns the getPkResule response for the params unchanged.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.hall.data.HallService
import com.fenrivel.android.avatalk.mvvm.hall.model.PKResuleResponseModel

internal suspend fun requestPkResult(params: Map<String, Any?>):BaseResponse<PKResuleResponseModel>{
    BaseApp.baseUrl.let { baseUrl ->
        val service: HallService = try {
            RetrofitClient.getInStance(
                reset = false,
                serviceClass = HallService::class.java,
                host = baseUrl,
            ).service as HallService
        } catch (e: Throwable) {
            // A Throwable from the first lookup or cast is logged, and the lookup is retried once
            // with reset = true. A second failure propagates.
            LogUtils.w(e)
            RetrofitClient.getInStance(
                reset = true,
                serviceClass = HallService::class.java,
                host = baseUrl,
            ).service as HallService
        }
        // Because let is inline, this return exits requestPkResult itself.
        return service.getPkResule(params)
    }

}
