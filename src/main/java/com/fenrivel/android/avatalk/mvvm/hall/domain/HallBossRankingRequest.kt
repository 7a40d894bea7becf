/*
 * Fetches the hall boss ranking as a suspend call. It gets a HallService from RetrofitClient for
 * BaseApp.baseUrl and passes the query map through unchanged. It returns the BaseResponse as it
 * is.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.chatroom.model.BaseBossRankBean
import com.fenrivel.android.avatalk.mvvm.hall.data.HallService

internal suspend fun requestHallBossRanking(
    queryMap: Map<String, Any>
): BaseResponse<BaseBossRankBean> {
    BaseApp.baseUrl.let { baseUrl ->
        val service: HallService = try {
            RetrofitClient.getInStance(
                reset = false,
                serviceClass = HallService::class.java,
                host = baseUrl,
            ).service as HallService
        } catch (e: Throwable) {
            // If the first getInStance call or its cast throws anything, the error is logged and
            // the call is repeated with reset = true. A second failure propagates to the caller.
            LogUtils.w(e)
            RetrofitClient.getInStance(
                reset = true,
                serviceClass = HallService::class.java,
                host = baseUrl,
            ).service as HallService
        }
        // Because let is inline, this return exits requestHallBossRanking itself.
        return service.getHallBossRanking(queryMap)
    }
}
