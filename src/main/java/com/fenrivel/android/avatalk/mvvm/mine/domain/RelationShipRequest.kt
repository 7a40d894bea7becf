/*
 * Fetches a FriendRelation through ApiService, not UserInfoService like the other requests here,
 * on BaseApp.baseUrl and returns the BaseResponse unchanged.
 */
package com.fenrivel.android.avatalk.mvvm.mine.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.model.FriendRelation

internal  suspend fun relationShipRequest(params:HashMap<String,String>):BaseResponse<FriendRelation>{
    val baseUrl=BaseApp.baseUrl
    // falls back to the alternate client when the default one cannot be created
    val service=try {
        // Any Throwable while building or casting this client is logged and leads to the retry
        // with true.
        RetrofitClient.getInStance(false, ApiService::class.java,baseUrl).service as ApiService
    }catch (e:Throwable){
        LogUtils.w(e)
        // An exception from this second attempt is not caught and reaches the caller.
        RetrofitClient.getInStance(true, ApiService::class.java,baseUrl).service as ApiService
    }
    return service.getRelationShip(params)
}
