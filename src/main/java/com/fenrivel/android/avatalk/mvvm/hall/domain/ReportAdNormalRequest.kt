/*
 * Sends string parameters to ChatroomService.reportAdNormal and returns its untyped BaseResponse.
 * The service is built at BaseApp.baseUrl through RetrofitClient.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.chatroom.data.ChatroomService

suspend fun reportAdNormalRequest(params: HashMap<String, String>): BaseResponse<Any?> {
    val baseUrl = BaseApp.baseUrl

    // If the reset = false lookup or the cast fails, the cause is logged and the lookup is retried
    // with reset = true.
    val service = runCatching {
        RetrofitClient.getInStance(reset = false, ChatroomService::class.java, baseUrl).service as ChatroomService
    }.getOrElse {
        LogUtils.w(it)
        RetrofitClient.getInStance(reset = true, ChatroomService::class.java, baseUrl).service as ChatroomService
    }

    return service.reportAdNormal(params)
}
