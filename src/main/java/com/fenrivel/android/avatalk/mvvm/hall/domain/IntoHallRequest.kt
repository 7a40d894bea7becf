package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.hall.model.HallModel

/**
 * 进入大厅函数
 */
suspend fun intoHallRequest(params: Map<String, Any?>): BaseResponse<HallModel> {
    val baseUrl = BaseApp.baseUrl

    // Builds the unversioned client first. On any exception (a bad cast included) it logs the
    // cause and retries with the versioned client. Only an exception from the retry escapes this
    // function.
    val service = runCatching {
        RetrofitClient.getInStance(false, ApiService::class.java, baseUrl).service as ApiService
    }.getOrElse {
        LogUtils.w(it)
        RetrofitClient.getInStance(true, ApiService::class.java, baseUrl).service as ApiService
    }

    return service.intoHall(params)
}
