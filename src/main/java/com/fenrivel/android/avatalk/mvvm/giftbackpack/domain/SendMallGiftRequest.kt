/*
 * Sends a mall gift through GiftInterface.sendMallGift and returns the BaseResponse. Only the
 * service lookup is wrapped: a throw is logged and the lookup is retried with the first argument
 * set to true. Errors from that retry or from the request go to the caller.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.giftbackpack.data.GiftInterface
import com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.v2.GiftSendModel

// 商城礼物发送请求
suspend fun GiftRepository.sendMallGiftRequest(
    giftRequestParams: HashMap<String, Any>,
): BaseResponse<GiftSendModel> = run {
    val mallGiftService = try {
        RetrofitClient.getInStance(false, GiftInterface::class.java, BaseApp.baseUrl).service as GiftInterface
    } catch (t: Throwable) {
        LogUtils.w(t)
        RetrofitClient.getInStance(true, GiftInterface::class.java, BaseApp.baseUrl).service as GiftInterface
    }
    mallGiftService.sendMallGift(giftRequestParams)
}
