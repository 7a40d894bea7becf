/*
 * Builds a GiftInterface service from RetrofitClient and sends the gift parameters through
 * sendGiftV2, returning the server's BaseResponse. If getting the service throws, the error is
 * logged and the service is fetched again with the first argument set to true. A throw from that
 * second lookup, or from the request itself, goes on to the caller.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.giftbackpack.data.GiftInterface
import com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.v2.GiftSendModel

// 礼物发送请求，获取服务失败时改用备用实例
suspend fun GiftRepository.sendGiftRequest(
    fromScene: String,
    giftRequestParams: HashMap<String, Any>,
): BaseResponse<GiftSendModel> = when (fromScene) {
    "HALL" -> {
        // Both branches take the same steps, so the value of fromScene does not change which
        // endpoint is called or how.
        val giftService = try {
            RetrofitClient.getInStance(false, GiftInterface::class.java, BaseApp.baseUrl).service as GiftInterface
        }catch (t: Throwable) {
            LogUtils.w(t)
            RetrofitClient.getInStance(true, GiftInterface::class.java, BaseApp.baseUrl).service as GiftInterface
        }
        giftService.sendGiftV2(giftRequestParams)
    }

    else -> {
        val giftService = try {
            RetrofitClient.getInStance(false, GiftInterface::class.java, BaseApp.baseUrl).service as GiftInterface
        }catch (t: Throwable) {
            LogUtils.w(t)
            RetrofitClient.getInStance(true, GiftInterface::class.java, BaseApp.baseUrl).service as GiftInterface
        }
        giftService.sendGiftV2(giftRequestParams)
    }
}
