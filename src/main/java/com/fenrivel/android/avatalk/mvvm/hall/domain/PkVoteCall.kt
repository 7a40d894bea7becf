/*
 * Submits a PK vote. It builds a HallService client for BaseApp.baseUrl, falls back to the other
 * getInStance flag if construction throws, then sends params through pkVote and returns the detail
 * response.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.hall.data.HallService
import com.fenrivel.android.avatalk.mvvm.hall.model.PKDetailResponseModel

internal class PkVoteCall(
    private val params: HashMap<String, Any>
) {
    suspend operator fun invoke(): BaseResponse<PKDetailResponseModel> {
        val baseUrl = BaseApp.baseUrl
        // Falls back to the alternate client only if building the service fails
        val service = try {
            RetrofitClient.getInStance(false, HallService::class.java, baseUrl).service as HallService
        } catch (e: Throwable) {
            LogUtils.w(e)
            RetrofitClient.getInStance(true, HallService::class.java, baseUrl).service as HallService
        }
        // Errors raised by pkVote are outside the try, so they propagate to the caller without the
        // fallback.
        return service.pkVote(params)
    }
}
