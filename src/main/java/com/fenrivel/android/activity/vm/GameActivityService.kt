/*
 * Declares the repository's three POST endpoints; each suspend method sends the caller's map as
 * the body and returns a Response around its model.
 */
package com.fenrivel.android.activity.vm

import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.model_library.model.activity.WelfareListModel
import com.fenrivel.android.model_library.model.reward.RewardModel
import retrofit2.http.Body
import retrofit2.http.POST

interface GameActivityService {
    /**
     * Keeps Map<String, Any> free of wildcards in the Java signature so Retrofit can resolve a
     * body converter for it.
     */
    @JvmSuppressWildcards
    @POST("api/v1/activity/welfare/list")
    suspend fun getWelfareList(@Body params: Map<String, Any>): Response<WelfareListModel>

    @JvmSuppressWildcards
    @POST("api/v1/activity/lottery/action")
    suspend fun startLottery(@Body params: Map<String, Any>): Response<RewardModel>

    @JvmSuppressWildcards
    @POST("api/v1/activity/lottery/rewards")
    suspend fun getLotteryRewardList(@Body params: Map<String, Any>): Response<RewardModel>

}
