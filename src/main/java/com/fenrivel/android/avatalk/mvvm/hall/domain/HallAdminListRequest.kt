/*
 * Loads a hall's admin members by getting an ApiService for BaseApp.baseUrl and calling
 * hallListAdmins, which yields a BaseListModel of MemberModel wrapped in BaseResponse. That
 * payload type is exactly what HallAdminListSuccess accepts. It must be called from a coroutine.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.hall.model.BaseListModel
import com.fenrivel.android.avatalk.mvvm.hall.model.MemberModel

/**
 * 厅的管理员列表
 */
internal suspend fun hallAdminListRequest(params: Map<String, Any?>): BaseResponse<BaseListModel<MemberModel>> {
    val baseUrl = BaseApp.baseUrl
    // Falls back to the alternate client when the first one cannot provide the service
    val apiService = try {
        RetrofitClient.getInStance(false, ApiService::class.java, baseUrl).service as ApiService
    } catch (e: Throwable) {
        // The caught Throwable is only logged. The second lookup is not guarded, so its exception
        // propagates to the caller.
        LogUtils.w(e)
        RetrofitClient.getInStance(true, ApiService::class.java, baseUrl).service as ApiService
    }

    return apiService.hallListAdmins(params)
}
