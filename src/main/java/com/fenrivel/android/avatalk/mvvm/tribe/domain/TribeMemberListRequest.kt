/*
 * Gets a TribeService for the app-wide base URL, retrying once with a different flag if the first
 * attempt throws, then suspends on the member list call.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeMemberMainModel

suspend fun tribeMemberListRequest(params: HashMap<String, Any>): BaseResponse<TribeMemberMainModel> {
    val baseUrl = BaseApp.baseUrl

    // Any throwable from the first getInStance call or the cast is logged; the retry with true is
    // not guarded, so its exception reaches the caller.
    val tribeService = runCatching {
        RetrofitClient.getInStance(false, TribeService::class.java, baseUrl).service as TribeService
    }.getOrElse {
        LogUtils.w(it)
        RetrofitClient.getInStance(true, TribeService::class.java, baseUrl).service as TribeService
    }

    // The BaseResponse is returned as is, with no check of its contents here.
    return tribeService.tribeMemberList(params)

}
