/*
 * Sends delete-image parameters through UserInfoService on BaseApp.baseUrl and returns the untyped
 * BaseResponse; the success handler ignores its data.
 */
package com.fenrivel.android.avatalk.mvvm.mine.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils

internal  suspend fun delPersonalBgImageRequest(params:HashMap<String,String>):BaseResponse<Any>{
    val baseUrl=BaseApp.baseUrl
    // falls back to the alternate client when the default one cannot be created
    val service=try {
        RetrofitClient.getInStance(false, UserInfoService::class.java,baseUrl).service as UserInfoService
    }catch (e:Throwable){
        LogUtils.w(e)
        // An exception from this second attempt is not caught and reaches the caller.
        RetrofitClient.getInStance(true, UserInfoService::class.java,baseUrl).service as UserInfoService
    }
    return service.delPersonalImage(params)
}
