/*
 * Sends the add-image parameters through UserInfoService built on BaseApp.baseUrl and returns the
 * BaseResponse unchanged to the caller.
 */
package com.fenrivel.android.avatalk.mvvm.mine.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.mine.model.PersonalBgResponseModel

internal  suspend fun addPersonalBgImgRequest(params:HashMap<String,String>):BaseResponse<List<PersonalBgResponseModel>>{
    val baseUrl=BaseApp.baseUrl
    // falls back to the alternate client when the default one cannot be created
    val service=try {
        // Any Throwable here, including a failed cast, is logged and leads to the retry with true.
        RetrofitClient.getInStance(false, UserInfoService::class.java,baseUrl).service as UserInfoService
    }catch (e:Throwable){
        LogUtils.w(e)
        // An exception from this second attempt is not caught and reaches the caller.
        RetrofitClient.getInStance(true, UserInfoService::class.java,baseUrl).service as UserInfoService
    }
    return service.addPersonalImage(params)
}
