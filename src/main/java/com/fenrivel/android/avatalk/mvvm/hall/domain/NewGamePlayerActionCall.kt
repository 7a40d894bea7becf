/*
 * Performs a player action in a new game. It builds a HallService client for BaseApp.baseUrl,
 * retries construction with the other getInStance flag if the first attempt throws, then sends
 * params through newGamePlayerAction.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.hall.data.HallService
import com.fenrivel.android.avatalk.mvvm.hall.model.GameInfoRepModel

internal class NewGamePlayerActionCall(
    private val params: HashMap<String, Any>
) {
    suspend operator fun invoke(): BaseResponse<GameInfoRepModel> {
        val baseUrl = BaseApp.baseUrl
        // Falls back to the alternate client only if building the service fails
        val service = try {
            RetrofitClient.getInStance(false, HallService::class.java, baseUrl).service as HallService
        } catch (e: Throwable) {
            LogUtils.w(e)
            RetrofitClient.getInStance(true, HallService::class.java, baseUrl).service as HallService
        }
        // The request runs after the try block, so its failures are not retried and reach the
        // caller unchanged.
        return service.newGamePlayerAction(params)
    }
}
