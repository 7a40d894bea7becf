/*
 * Declares the Retrofit endpoints for profile data, personal images, friend actions, invite codes
 * and the gold-coin config. Each call is a suspending POST whose body is a free-form map of
 * fields, so no field names are fixed here. Every result comes wrapped in the networking library's
 * Response type.
 */
package com.fenrivel.android.avatalk.mvvm.mine.domain

import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.avatalk.model.FriendRelation
import com.fenrivel.android.avatalk.model.GetGoldCoinReponse
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.model.UserInviteCodeModel
import com.fenrivel.android.avatalk.mvvm.mine.model.PersonalBgResponseModel

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Without this, Kotlin exposes Map<String, Any> to Java as a map with a wildcard value type.
 * Retrofit rejects wildcard parameter types, so the body parameters would fail.
 */
@JvmSuppressWildcards
interface UserInfoService {

    @POST("v1/userinfo")
    suspend fun getUserInfo(@Body requestBody: Map<String, Any>): Response<UserInfo>

    /**
     * Adding and editing an image both return the resulting list of personal images.
     */
    @POST("userimage/v1/add")
    suspend fun addPersonalImage(@Body requestBody: Map<String, Any>): Response<MutableList<PersonalBgResponseModel>>

    @POST("userimage/v1/edit")
    suspend fun updatePersonalImage(@Body requestBody: Map<String, Any>): Response<MutableList<PersonalBgResponseModel>>

    @POST("userimage/v1/del")
    suspend fun delPersonalImage(@Body requestBody: Map<String, Any>): Response<Any>

    /**
     * The leading slash makes this path absolute, so Retrofit resolves it against the host and
     * drops any path in the base URL. Paths without the slash, such as v1/userinfo, are resolved
     * relative to the base URL instead.
     */
    @POST("/user/social/update")
    suspend fun updateFollowFansOpenState(@Body requestBody: Map<String, Any>): Response<UserInfo>

    @POST("v2/profile/update")
    suspend fun updateUserProfile(@Body requestBody: Map<String, Any>): Response<UserInfo>

    /**
     * 添加好友
     */
    @POST("v1/friends/add")
    suspend fun addFriend(@Body requestBody: Map<String, Any>): Response<Any>

    /**
     * 删除好友
     */
    @POST("v1/friends/delete")
    suspend fun deleteFriend(@Body requestBody: Map<String, Any>): Response<Any>

    /**
     * 屏蔽好友
     */
    @POST("v1/user/shield")
    suspend fun shieldFriend(@Body requestBody: Map<String, Any>): Response<Any>

    /**
     * 查询当前用户对目标用户的关系
     */
    @POST("v2/friends/relation")
    suspend fun getRelationShip(@Body requestBody: Map<String, Any>): Response<FriendRelation>

    /**
     * 提交邀请码
     */
    @POST("/user/invite/use")
    suspend fun submitInviteCode(@Body requestBody: Map<String, Any>): Response<Any>


    /**
     * 获取金币
     */
    @POST("v1/iap/getgoldcoinconfig")
    suspend fun getUserGoldCoin(@Body requestBody: Map<String, Any>): Response<GetGoldCoinReponse>

    /**
     * 邀请码状态检查
     */
    @POST("/user/invite/use/status")
    suspend fun checkUseInviteCode(@Body requestBody: Map<String, Any>): Response<UserInviteCodeModel>

}
