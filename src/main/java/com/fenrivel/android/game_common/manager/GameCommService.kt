package com.fenrivel.android.game_common.manager

import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.model_library.model.login.LoginResp
import com.fenrivel.android.model_library.model.userhome.PlayerInfosResp
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Every body is a free-form map, so key names and value types are not checked at compile time.
 * These paths have no leading "/", so Retrofit appends them to baseUrl's path.
 */
@JvmSuppressWildcards
interface GameCommService {
    /**
     * 获取个人简介/签名
     * @param params Map<String, Any>
     */
    @POST("api/v1/user/profile")
    suspend fun getUserProfile(@Body params: Map<String, Any>): Response<LoginResp>

    /**
     * 举报
     * @param params Map<String, Any>
     */
    @POST("api/v1/secure/user/report")
    suspend fun userReport(@Body params: Map<String, Any>): Response<Any>

    /**
     * 用户心跳通知
     * @param params Map<String, Any>
     */
    @POST("api/v1/user/heart")
    suspend fun userHeart(@Body params: Map<String, Any>): Response<Any>

    /**
     * 获取用户等级和经验数据
     * @param params Map<String, Any>
     */
    @POST("api/v1/user/game/level")
    suspend fun playerInfo(
        @Body params: Map<String, Any>,
    ): Response<PlayerInfosResp>

    /**
     * 游戏上传功能
     * @param params Map<String, Any>
     */
    @POST("api/v1/log/gameupload")
    suspend fun uploadGame(@Body params: Map<String, Any>): Response<Any>
}
