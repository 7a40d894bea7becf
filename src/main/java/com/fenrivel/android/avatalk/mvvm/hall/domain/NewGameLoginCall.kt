/*
 * Sends the new-game login request. It builds a HallService client for BaseApp.baseUrl, retries
 * client construction once with the other getInStance flag if the first attempt throws, then calls
 * newGameLogin with params.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.hall.data.HallService
import com.fenrivel.android.avatalk.mvvm.hall.model.NewGameLoginResponse

internal class NewGameLoginCall(
    private val params: HashMap<String, Any>
) {
    suspend operator fun invoke(): BaseResponse<NewGameLoginResponse> {
        val baseUrl = BaseApp.baseUrl
        // Falls back to the alternate client only if building the service fails
        val service = try {
            RetrofitClient.getInStance(false, HallService::class.java, baseUrl).service as HallService
        } catch (e: Throwable) {
            LogUtils.w(e)
            RetrofitClient.getInStance(true, HallService::class.java, baseUrl).service as HallService
        }
        // Only client setup is guarded here, so an error from newGameLogin itself propagates to
        // the suspending caller.
        return service.newGameLogin(params)
    }
}
