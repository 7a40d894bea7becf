/*
 * Gets a HallService from RetrofitClient for the app's base URL and sends the fan-lamp purchase
 * query through it. If the first lookup throws, it retries with the alternate instance flag.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.chatroom.model.FansBuyResultBean
import com.fenrivel.android.avatalk.mvvm.hall.data.HallService

internal suspend fun buyUserFansLampCall(queryMap: Map<String, String>): BaseResponse<FansBuyResultBean?> {
    val baseUrl = BaseApp.baseUrl
    // Fall back to the alternate client instance if the default one can't provide the service
    val service = try {
        RetrofitClient.getInStance(false, HallService::class.java, baseUrl).service as HallService
    } catch (exception: Throwable) {
        LogUtils.w(exception)
        // Only the first lookup's failure is caught and logged. An exception thrown here reaches
        // the caller.
        RetrofitClient.getInStance(true, HallService::class.java, baseUrl).service as HallService
    }
    return service.buyFansLamp(queryMap)
}
