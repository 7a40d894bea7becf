package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.hall.model.HallMicListModel

suspend fun hallMicLockRequest(params: HashMap<String, Any>): BaseResponse<HallMicListModel?> {
    val baseUrl = BaseApp.getBaseUrl()

    // Builds the unversioned client first. If that throws, the cause is logged and the versioned
    // client is built instead. A failure on that second attempt propagates to the caller.
    val service = runCatching {
        RetrofitClient.getInStance(isUseVersion = false, ApiService::class.java, baseUrl).service as ApiService
    }.getOrElse {
        LogUtils.w(it)
        RetrofitClient.getInStance(isUseVersion = true, ApiService::class.java, baseUrl).service as ApiService
    }

    return service.hallMicLock(params)
}
