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
internal suspend fun intoHallRequest(params: HashMap<String, Any?>): BaseResponse<HallModel> {
    val baseUrl = BaseApp.baseUrl
    // Any exception from the false attempt, including a bad cast, is logged and replaced by a true
    // attempt. If that attempt throws too, the caller receives it.
    val service = runCatching {
        RetrofitClient.getInStance(
            false, ApiService::class.java, baseUrl
        ).service as ApiService
    }.getOrElse {
        LogUtils.w(it)
        RetrofitClient.getInStance(true, ApiService::class.java, baseUrl).service as ApiService
    }
    return service.intoHall(params)
}
