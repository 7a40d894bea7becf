/*
 * Sends a together-action request for a hall and game through ApiService.togetherAction and
 * returns its BaseResponse. The service is obtained the same way as in fetchHallPkAudio.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.hall.model.WecoGameTogetherActionReg

internal suspend fun fetchTogetherAction(action: Boolean?, hallId: String?, gameId: String?): BaseResponse<Any> {
    // Converts the flag to a code: true gives 1, false gives 2, and null stays null.
    val integer = action?.let {
        if (it) 1 else 2
    }

    val baseUrl = BaseApp.baseUrl
    val service = runCatching {
        (RetrofitClient.getInStance(false, ApiService::class.java, baseUrl).service as ApiService)
    }.getOrElse {
        // Fall back to the alternate client when the default one can't be obtained
        LogUtils.w(it)
        (RetrofitClient.getInStance(true, ApiService::class.java, baseUrl).service as ApiService)
    }
    // hallId, gameId and the code go into the request unchecked, and any of them may be null.
    val reg = WecoGameTogetherActionReg(hallId, gameId, integer)
    return service.togetherAction(reg)
}
