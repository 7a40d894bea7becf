/*
 * Produces a deferred suspend call that fetches the blind gift list with the given query
 * parameters, resolving the gift service only when the call runs.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.giftbackpack.data.GiftInterface
import com.fenrivel.android.avatalk.mvvm.giftbackpack.model.GiftData

/**
 * Nothing is requested until the returned lambda is invoked, so the base URL is read at call time.
 */
internal fun blindGiftListRequest(params: HashMap<String, String>): suspend () -> BaseResponse<GiftData> =
    {
        val baseUrl = BaseApp.baseUrl
        // Falls back to the other client instance if the first service can't be obtained
        val service = try {
            // Any Throwable from this lookup is logged and swallowed, not just network errors.
            RetrofitClient.getInStance(false, GiftInterface::class.java, baseUrl).service as GiftInterface
        } catch (e: Throwable) {
            LogUtils.w(e)
            // A failure of this second lookup, or of the request below, is not caught here and
            // reaches the caller.
            RetrofitClient.getInStance(true, GiftInterface::class.java, baseUrl).service as GiftInterface
        }
        service.getBlindGiftList(params)
    }
