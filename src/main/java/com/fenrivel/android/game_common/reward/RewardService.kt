/*
 * Declares the Retrofit suspend endpoints for the recharge-bonus reward flow: checking bonus
 * status, reporting that the reward dialog was closed, claiming the recharge bonus and claiming an
 * activity reward. Bodies are string-keyed maps whose values may be null.
 */
package com.fenrivel.android.game_common.reward

import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.model_library.model.login.GetRewardResp
import com.fenrivel.android.model_library.model.reward.CheckRewardModel
import com.fenrivel.android.model_library.model.reward.RewardModel
import retrofit2.http.Body
import retrofit2.http.POST

interface RewardService {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL, unlike the paths without one.
     */
    @POST("/api/v1/activity/recharge/bonus")
    suspend fun checkBonusStatus(@Body body: Map<String, @JvmSuppressWildcards Any?>): Response<CheckRewardModel>

    @POST("api/v1/activity/recharge/bonus/shut")
    suspend fun uploadRewardDialogStatus(@Body body: Map<String, @JvmSuppressWildcards Any?>): Response<Any>

    @POST("api/v1/activity/recharge/bonus/get")
    suspend fun getRechargeBonus(@Body body: Map<String, @JvmSuppressWildcards Any?>): Response<RewardModel>

    @POST("/api/v1/activity/actscene/core/getreward")
    suspend fun getReward(@Body body : Map<String, @JvmSuppressWildcards Any?>):Response<GetRewardResp>
}
