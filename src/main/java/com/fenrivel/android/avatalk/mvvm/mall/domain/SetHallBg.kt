/*
 * Sends the hall background update through MallService. It gets the Retrofit service from
 * RetrofitClient with the false flag first and retries with the true flag if that lookup throws.
 */
package com.fenrivel.android.avatalk.mvvm.mall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.mall.model.HallBgUserSuccessModel

/**
 * 设置大厅背景
 */
suspend fun setHallBg(params: HashMap<String, Any>): BaseResponse<HallBgUserSuccessModel> {
    val baseUrl = BaseApp.baseUrl
    val service = try {
        RetrofitClient.getInStance(
            false,
            MallService::class.java,
            baseUrl
        ).service as MallService
    } catch (e: Throwable) {
        // Any Throwable from the first lookup is only logged as a warning. The retry below is not
        // guarded, so its failure reaches the caller.
        LogUtils.w(e)
        RetrofitClient.getInStance(true, MallService::class.java, baseUrl).service as MallService
    }
    // The params map goes to the service as given, and the suspend call's BaseResponse is returned
    // directly.
    return service.setHallBg(params)
}
