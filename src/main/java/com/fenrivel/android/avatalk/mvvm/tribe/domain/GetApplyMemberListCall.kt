/*
 * Requests the applicant list through TribeService and returns the wrapped ApplyMemberMainModel
 * response; nothing here posts to LiveData.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.tribe.model.ApplyMemberMainModel

suspend fun getApplyMemberListCall(
    params: HashMap<String, Any>,
): BaseResponse<ApplyMemberMainModel> {

    val baseUrl = BaseApp.baseUrl
    // A Throwable from the false-flag lookup or its cast is logged, and the lookup is retried with
    // true.
    val service = try {
        RetrofitClient.getInStance(
            false,
            TribeService::class.java,
            baseUrl
        ).service as TribeService
    } catch (error: Throwable) {
        LogUtils.w(error)
        RetrofitClient.getInStance(
            true,
            TribeService::class.java,
            baseUrl
        ).service as TribeService
    }
    // Exceptions from the suspend request itself are not caught here and reach the caller.
    return service.getApplyList(params)
}
