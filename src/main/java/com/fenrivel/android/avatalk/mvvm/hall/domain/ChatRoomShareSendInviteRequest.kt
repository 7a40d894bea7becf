/*
 * Sends a room-share invite by getting a ChatroomService from RetrofitClient for BaseApp.baseUrl
 * and calling shareSendInvite with the caller's map. It is a suspend function, so it must run in a
 * coroutine. Its BaseResponse<Any> payload type matches the input of
 * ChatRoomShareSendInviteSuccess.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.chatroom.data.ChatroomService

/**
 * 分享房间事件
 */
internal suspend fun chatRoomShareSendInviteRequest(params: HashMap<String, Any>): BaseResponse<Any> {
    val baseUrl = BaseApp.baseUrl
    // Falls back to the alternate client when the first one cannot provide the service
    val apiService = try {
        RetrofitClient.getInStance(false, ChatroomService::class.java, baseUrl).service as ChatroomService
    } catch (e: Throwable) {
        // The first error is only logged. The second lookup is not guarded, so its exception
        // reaches the caller.
        LogUtils.w(e)
        RetrofitClient.getInStance(true, ChatroomService::class.java, baseUrl).service as ChatroomService
    }

    return apiService.shareSendInvite(params)
}
