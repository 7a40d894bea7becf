/*
 * Declares the suspend Retrofit POST endpoints the chat room uses for game lists and details,
 * friend relations, follow and unfollow, charm counting, abnormal-party reports and share invites.
 * Every method takes a string-keyed map as the request body and returns the server reply wrapped
 * in Response with a typed payload, so callers must invoke them from a coroutine.
 */
package com.fenrivel.android.avatalk.mvvm.chatroom.data

import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.avatalk.model.FriendRelation
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.model.game.PartyGameDetailModel
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.H5GameModel
import retrofit2.http.Body
import retrofit2.http.POST

interface ChatroomService {
    //拉取游戏配置列表
    @POST("game/v1/list")
    suspend fun getGameConfigList(@Body params: Map<String, @JvmSuppressWildcards Any>): Response<H5GameModel>

    //拉取游戏详情
    @POST("game/v1/detail")
    suspend fun getGameDetail(@Body params: Map<String, @JvmSuppressWildcards Any>): Response<PartyGameDetailModel>

    //根据派对ID 获取游戏信息
    @POST("game/v1/getgameid")
    suspend fun getGameIDByPartyID(@Body params: Map<String, @JvmSuppressWildcards Any>): Response<PartyGameDetailModel>

    //查询用户关系
    @POST("v2/friends/relation")
    suspend fun getRelationShip(@Body params: Map<String, @JvmSuppressWildcards Any>): Response<FriendRelation>

    //关注用户
    @POST("user/v1/follow")
    suspend fun followUser(@Body params: Map<String, @JvmSuppressWildcards Any>): Response<UserInfo>

    //取消关注用户
    @POST("user/v1/unfollow")
    suspend fun unFollowUser(@Body params: Map<String, @JvmSuppressWildcards Any>): Response<UserInfo>

    //处理魅力统计
    @POST("party/v1/counter")
    suspend fun handleCharmCount(@Body params: Map<String, @JvmSuppressWildcards Any>): Response<String>


    /**
     * 上报派对异常
     */
    @POST("v3/party/reportabnormal")
    suspend fun reportAdNormal(@Body params: Map<String, @JvmSuppressWildcards Any>): Response<Any>


    /**
     * 发送分享邀请
     */
    @POST("hall/share")
    suspend fun shareSendInvite(@Body params: Map<String, @JvmSuppressWildcards Any>): Response<Any>
}
