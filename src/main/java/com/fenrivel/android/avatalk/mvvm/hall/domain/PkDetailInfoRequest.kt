/*
 * Gets a HallService client for BaseApp.baseUrl and awaits getPkInfo with the given params,
 * returning its BaseResponse as is for a caller to unwrap.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.hall.data.HallService
import com.fenrivel.android.avatalk.mvvm.hall.model.PKDetailResponseModel

//拉取Pk详细数据
suspend fun pkDetailInfoRequest(params: Map<String, Any?>): BaseResponse<PKDetailResponseModel> {
    val hallService: HallService
    val baseUrl = BaseApp.baseUrl
    // Because the cast sits inside the try, a client of the wrong type also falls through to the
    // second attempt; any Throwable from that second attempt propagates to the caller.
    hallService = try {
        RetrofitClient.getInStance(false, HallService::class.java, baseUrl).service as HallService
    } catch (e: Throwable) {
        LogUtils.w(e)
        RetrofitClient.getInStance(true, HallService::class.java, baseUrl).service as HallService
    }
    return hallService.getPkInfo(params)
}
