/*
 * Searches halls by getting an ApiService for BaseApp.baseUrl and passing the caller's params to
 * hallSearch, which returns a paged BaseListModel of HallBasicInfoModel; it must be called from a
 * coroutine.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.hall.model.BaseListModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallBasicInfoModel

suspend fun searchHall(params: HashMap<String, Any>): BaseResponse<BaseListModel<HallBasicInfoModel>> {
    val baseUrl = BaseApp.baseUrl
    // Getting the service is the only guarded step. On failure the error is logged and the client
    // is requested again with the first flag set to true. Exceptions from that retry or from
    // hallSearch reach the caller.
    val hallService: ApiService = try {
        RetrofitClient.getInStance(
            false,
            ApiService::class.java,
            baseUrl
        ).service as ApiService
    } catch (throwable: Throwable) {
        LogUtils.w(throwable)
        // retry with the fallback client
        RetrofitClient.getInStance(
            true,
            ApiService::class.java,
            baseUrl
        ).service as ApiService
    }
    return hallService.hallSearch(params)
}
