/*
 * Declares the medal endpoints as Retrofit suspend functions. Each one POSTs a map of parameters
 * as the request body to a relative path from MedalUrlConstant and returns a Response wrapper
 * typed to that endpoint's model. Calls must come from a coroutine, and the map is serialized by
 * the converter the Retrofit instance was built with.
 */
package com.fenrivel.android.avatalk.mvvm.medal.domain

import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.avatalk.mvvm.medal.model.MedalGetUserinfoResponse
import com.fenrivel.android.avatalk.mvvm.medal.model.MedalPreUserExpResponse
import com.fenrivel.android.avatalk.mvvm.medal.model.MedalRankingResponse
import com.fenrivel.android.avatalk.mvvm.medal.model.MedalTipsResponse
import com.fenrivel.android.avatalk.mvvm.medal.model.MedalWallResponse
import com.fenrivel.android.avatalk.mvvm.medal.model.MedalWearResponse

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Without this, Kotlin would expose each Map<String, Any> parameter to reflection as Map<String, ?
 * extends Object>, and Retrofit rejects wildcard parameter types.
 */
@JvmSuppressWildcards
interface MedalService {

    /**
     *描述: 获取佩戴记录
     */
    @POST(MedalUrlConstant.MEDAL_GETUSERINFO)
    suspend fun getMedalUserinfo(@retrofit2.http.Body params: Map<String, Any>):Response<MedalGetUserinfoResponse>

    /**
     *描述: 佩戴勋章
     */
    @POST(MedalUrlConstant.MEDAL_WEAR)
    suspend fun doMedalWear(@retrofit2.http.Body params: Map<String, Any>):Response<MedalWearResponse>

    /**
     *描述: 我的勋章
     */
    @POST(MedalUrlConstant.MEDAL_GETWALL)
    suspend fun getMedalList(@retrofit2.http.Body params: Map<String, Any>):Response<MedalWallResponse>

    @POST(MedalUrlConstant.MEDAL_RANKING)
    suspend fun getMedalRanking(@Body params: Map<String, Any>):Response<MedalRankingResponse>

    @POST(MedalUrlConstant.MEDAL_TIPS)
    suspend fun getMedalTips(@Body params: Map<String, Any>):Response<MedalTipsResponse>

    @POST(MedalUrlConstant.MEDAL_PREUSEREXP)
    suspend fun getMedalPreUserExp(@Body params: Map<String, Any>):Response<MedalPreUserExpResponse>
}
