package com.fenrivel.android.game_common.matching

import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.model_library.model.pk.GameMatchHomeResp
import com.fenrivel.android.model_library.model.pk.GameMatchingInfo
import com.fenrivel.android.model_library.model.pk.GameRoomInfoResp
import com.fenrivel.android.model_library.model.pk.GameStartMatching
import com.fenrivel.android.model_library.model.pk.RoomModel
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 游戏PK页api
 */
@JvmSuppressWildcards
interface GamePkService {
    /**
     * PK主页信息获取
     * api_prefix/matchcenter/home
     *
     * @param params Map<String, Any>
     */
    @POST("/api/v1/matchcenter/home")
    suspend fun gamePkHome(
        @Body params: Map<String, Any>
    ): Response<GameMatchHomeResp>

    /**
     * PK 匹配中
     * api_prefix/matchcenter/info
     *
     * @param params Map<String, Any>
     */
    @POST("api/v1/matchcenter/info")
    suspend fun gameMatching(
        @Body params: Map<String, Any>
    ): Response<RoomModel>

    /**
     * 创建房间
     * api_prefix/matchcenter/room/create
     *
     * @param params Map<String, Any>
     */
    @POST("/api/v1/matchcenter/room/create")
    suspend fun createRoom(
        @Body params: Map<String, Any>
    ): Response<GameRoomInfoResp>

    /**
     * 取消匹配
     * api_prefix/matchcenter/cancel
     *
     * @param params Map<String, Any>
     */
    @POST("api/v1/matchcenter/cancel")
    suspend fun gameCancelMatching(
        @Body params: Map<String, Any>
    ): Response<Any>

    /**
     * 开始匹配
     * api_prefix/matchcenter/start
     *
     * @param params Map<String, Any>
     */
    @POST("api/v1/matchcenter/start")
    suspend fun gameStartMatching(
        @Body params: Map<String, Any>
    ): Response<GameStartMatching>

    /**
     * 拉房间信息
     * api_prefix/matchcenter/room/info
     *
     * @param params Map<String, Any>
     */
    @POST("/api/v1/matchcenter/room/info")
    suspend fun queryRoomInfo(
        @Body params: Map<String, Any>
    ): Response<GameRoomInfoResp>

    /**
     * 退出房间
     * api_prefix/matchcenter/room/exit
     *
     * @param params Map<String, Any>
     */
    @POST("api/v1/matchcenter/room/exit")
    suspend fun quitGameRoom(
        @Body params: Map<String, Any>
    ): Response<Any>

    /**
     * 确认匹配
     * api_prefix/matchcenter/confirm
     *
     * @param params Map<String, Any>
     */
    @POST("api/v1/matchcenter/confirm")
    suspend fun gameConfirmMatching(
        @Body params: Map<String, Any>
    ): Response<GameMatchingInfo>
}
