/*
 * Produces a deferred suspend call that fetches the gift backpack list with the given parameters,
 * resolving the gift service only when the call runs.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.giftbackpack.data.GiftInterface
import com.fenrivel.android.avatalk.mvvm.giftbackpack.model.GiftBackPackMainModel

/**
 * Values are typed Any, so callers may mix strings and numbers in the parameter map.
 */
internal fun giftBackPackListRequest(params: HashMap<String, Any>): suspend () -> BaseResponse<GiftBackPackMainModel> =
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
        service.getGiftBackPackList(params)
    }
