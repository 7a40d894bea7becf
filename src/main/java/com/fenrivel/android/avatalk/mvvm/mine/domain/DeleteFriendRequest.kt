package com.fenrivel.android.avatalk.mvvm.mine.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils

 /**
  * Response data is typed Any? and the success handler forwards it unchanged as response.
  */
 internal suspend fun deleteFriendRequest(params:HashMap<String,String>):BaseResponse<Any?>{
    val baseUrl=BaseApp.baseUrl
    // falls back to the alternate client when the default one cannot be created
    val service=try {
        RetrofitClient.getInStance(false, UserInfoService::class.java,baseUrl).service as UserInfoService
    }catch (e:Throwable){
        LogUtils.w(e)
        RetrofitClient.getInStance(true, UserInfoService::class.java,baseUrl).service as UserInfoService
    }
    // Errors from the request itself are not caught here.
    return service.deleteFriend(params)
 }
