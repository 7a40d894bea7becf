/*
 * Produces a deferred suspend call that sends the given list of gift parameter maps to the
 * service's full gift list method.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.model.gift.GiftListModel
import com.fenrivel.android.avatalk.mvvm.giftbackpack.data.GiftInterface

/**
 * The service is resolved only when the returned lambda runs, not when it is built.
 */
fun giftAllRequest(params: HashMap<String, List<Map<String, Any>>>): suspend () -> BaseResponse<GiftListModel> =
    {
        val baseUrl = BaseApp.baseUrl
        // Falls back to the other client instance if the first service can't be obtained
        val service = try {
            // Any Throwable from this lookup is logged and swallowed, then the second lookup is
            // tried.
            RetrofitClient.getInStance(false, GiftInterface::class.java, baseUrl).service as GiftInterface
        } catch (e: Throwable) {
            LogUtils.w(e)
            // Failures of this lookup or of the request are not caught and reach the caller.
            RetrofitClient.getInStance(true, GiftInterface::class.java, baseUrl).service as GiftInterface
        }
        service.giftALL(params)
    }
