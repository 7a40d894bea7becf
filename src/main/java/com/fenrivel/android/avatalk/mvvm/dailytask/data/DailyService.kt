/*
 * Declares the Retrofit endpoints for daily tasks and the user profile. Each is a suspend POST
 * that sends its parameters as a map in the JSON body.
 */
package com.fenrivel.android.avatalk.mvvm.dailytask.data

import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.mvvm.dailytask.model.DailyTaskListInfo
import com.fenrivel.android.avatalk.mvvm.dailytask.model.TaskResultModel

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Stops Kotlin from emitting Java wildcard types in the method signatures that Retrofit reads
 * through reflection.
 */
@JvmSuppressWildcards
interface DailyService {

    @POST("dailytask/v2/config")
    suspend fun dailyConfigInfo(@Body params: MutableMap<String, Any>): Response<DailyTaskListInfo>

    @POST("dailytask/v1/signin")
    suspend fun dailySignin(@Body params: MutableMap<String, Any>):Response<TaskResultModel>

    @POST("dailytask/v2/reward")
    suspend fun dailyRewards(@Body params: MutableMap<String, Any>):Response<TaskResultModel>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, not from any path in
     * the base URL.
     */
    @POST("/v3/profile")
    suspend fun getUserProfile(@Body params: MutableMap<String, Any>):Response<UserInfo>
}
