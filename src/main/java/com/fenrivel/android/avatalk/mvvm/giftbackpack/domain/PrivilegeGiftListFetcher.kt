/*
 * Builds a GiftInterface service for BaseApp.baseUrl and suspends on its privilege gift list
 * request, returning the BaseResponse unchanged. It tries getInStance with false first and with
 * true only if that throws; params here holds only string values.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.giftbackpack.data.GiftInterface
import com.fenrivel.android.avatalk.mvvm.giftbackpack.model.GiftData

suspend fun fetchPrivilegeGiftList(params: HashMap<String, String>): BaseResponse<GiftData> {
    val baseUrl = BaseApp.baseUrl
    // Falls back to the alternate client instance when the default one cannot be created
    val gi= try {
        val retrofitClient = RetrofitClient.getInStance(false, GiftInterface::class.java, baseUrl)
        retrofitClient.service as GiftInterface
    } catch (e: Throwable) {
        // The first failure is only logged as a warning, and an exception from the second
        // getInStance call is not caught.
        LogUtils.w(e)
        val retrofitClient = RetrofitClient.getInStance(true, GiftInterface::class.java, baseUrl)
        retrofitClient.service as GiftInterface
    }
    // The request itself is outside the try, so its errors reach the caller and do not trigger the
    // fallback.
    return gi.getPrivilegeGiftList(params)
}
