/*
 * Requests the NFT list from LoginService, handing the caller's params map straight to getNftList,
 * and returns the BaseResponse unchanged.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.model.NFTListResponse
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.login.data.LoginService

suspend fun getNftListRequest(params: HashMap<String, Any>): BaseResponse<NFTListResponse> {
    // Fall back to the alternate client instance if the default one can't be created
    val service = try {
        // A Throwable from this lookup with false is logged and the lookup repeated once with
        // true; a failure of that second lookup is not caught.
        RetrofitClient.getInStance(false, LoginService::class.java, BaseApp.baseUrl)
            .service as LoginService
    } catch (t: Throwable) {
        LogUtils.w(t)
        RetrofitClient.getInStance(true, LoginService::class.java, BaseApp.baseUrl)
            .service as LoginService
    }
    // Errors raised by getNftList are not handled here and reach the caller.
    return service
        .getNftList(params)
}
