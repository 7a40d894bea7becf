package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.hall.model.HallModel

suspend fun intoHallRequest(params: HashMap<String, Any>): BaseResponse<HallModel> {
    val baseUrl = BaseApp.getBaseUrl()

    // Builds the unversioned client first. On any exception it logs the cause and retries with the
    // versioned client. Only an exception from the retry escapes this function.
    val service = runCatching {
        RetrofitClient.getInStance(isUseVersion = false, ApiService::class.java, baseUrl).service as ApiService
    }.getOrElse {
        LogUtils.w(it)
        RetrofitClient.getInStance(isUseVersion = true, ApiService::class.java, baseUrl).service as ApiService
    }

    return service.intoHall(params)
}
