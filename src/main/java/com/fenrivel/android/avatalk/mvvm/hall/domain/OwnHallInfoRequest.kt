/*
 * Gets a HallService client for BaseApp.baseUrl, then suspends on getHallOwn with the params
 * unchanged and returns the raw BaseResponse without unwrapping or checking it.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.hall.data.HallService
import com.fenrivel.android.avatalk.mvvm.hall.model.HallBasicInfoModel

//拉取我的大厅信息
suspend fun ownHallInfoRequest(params: Map<String, Any?>): BaseResponse<HallBasicInfoModel> {
    val hallService: HallService
    val baseUrl = BaseApp.baseUrl
    // The try also covers the cast, so a wrongly typed service leads to the fallback too; a
    // Throwable from the fallback is not caught and reaches the suspending caller.
    hallService = try {
        RetrofitClient.getInStance(false, HallService::class.java, baseUrl).service as HallService
    } catch (e: Throwable) {
        LogUtils.w(e)
        RetrofitClient.getInStance(true, HallService::class.java, baseUrl).service as HallService
    }
    return hallService.getHallOwn(params)
}
