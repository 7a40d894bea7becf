/*
 * Declares the Retrofit API for accounts, login, registration, feeds, follows and the grow-up
 * system, with every call a suspending POST whose result comes back wrapped in the imported
 * Response type. Callers build the body from one of the nested typed request classes, from
 * PostFeedRequestParams, or from a loose MutableMap whose keys are not checked at compile time.
 * Several actions have two endpoints side by side, an older path and a user/v4 or user/v5 path.
 * These take the same input but decode into different models (LoginModel or JoinModel versus
 * LoginResp).
 */
package com.fenrivel.android.avatalk.mvvm.login.data

import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.avatalk.base.BaseRequestParam
import com.fenrivel.android.avatalk.base.model.NFTListResponse
import com.fenrivel.android.avatalk.base.utils.security.DeviceInfo
import com.fenrivel.android.avatalk.model.BaseModel
import com.fenrivel.android.avatalk.model.JoinModel
import com.fenrivel.android.avatalk.model.LoginModel
import com.fenrivel.android.avatalk.model.SendCodeModel
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.model.album.TagModel
import com.fenrivel.android.avatalk.mvvm.album.data.PostFeedResponseModel
import com.fenrivel.android.avatalk.mvvm.album.data.request.PostFeedRequestParams
import com.fenrivel.android.avatalk.mvvm.growsystem.model.GrowSystemDetailModel
import com.fenrivel.android.avatalk.mvvm.growsystem.model.GrowSystemRewardModel
import com.fenrivel.android.avatalk.mvvm.login.CountryModel
import com.fenrivel.android.avatalk.mvvm.login.model.LoginResp
import com.fenrivel.android.avatalk.mvvm.login.model.ResUserInfo
import com.fenrivel.android.avatalk.mvvm.world.model.FansListInfo
import com.fenrivel.android.avatalk.mvvm.world.model.FeedMessageDetail
import com.fenrivel.android.avatalk.mvvm.world.model.FeedMessageList
import com.fenrivel.android.avatalk.mvvm.world.model.FeedPraiseModel
import com.fenrivel.android.avatalk.mvvm.world.model.FollowListInfo
import com.fenrivel.android.avatalk.mvvm.world.model.WorldCommentData
import com.fenrivel.android.avatalk.mvvm.world.model.WorldLikeList
import com.fenrivel.android.avatalk.mvvm.world.model.WorldListData
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Tells the Kotlin compiler not to emit wildcard types in the generated Java signatures, since
 * Retrofit reads parameter and return types by reflection and rejects wildcard parameter types.
 */
@JvmSuppressWildcards
interface LoginService {
    /**
     * The leading slash makes Retrofit resolve this path against the host root, discarding any
     * path segment in the base URL; paths without it, such as v3/login, are appended to the base
     * URL's path instead.
     */
    @POST("/utils/v1/getcountrycode")
    suspend fun getCountryCode(
        @Body params: BaseRequestParam
    ): Response<CountryModel>

    @POST("/join/v1/getnickname")
    suspend fun getNickName(
        @Body params: BaseRequestParam
    ): Response<List<String>>

    /**
     * Typed body shared by login and newLogin; username and password are nullable and default to
     * empty strings, while deviceInfo has no default and must always be supplied.
     */
    class LoginRequestParam(
        val username: String? = "",
        val password: String? = "",
        val deviceInfo: DeviceInfo
    ) : BaseRequestParam()

    @POST("v3/login")
    suspend fun login(@Body params: LoginRequestParam): Response<LoginModel>

    /**
     * Takes the same body as login but posts to the user/v4 route and decodes into LoginResp
     * rather than LoginModel, so code handling the result must use the matching model.
     */
    @POST("user/v4/login")
    suspend fun newLogin(@Body params: LoginRequestParam): Response<LoginResp>

    /**
     * Body shared by bindThirdInfo and newBindThirdInfo; every field except deviceInfo is nullable
     * and defaults to an empty string, so an omitted argument becomes an empty string, not null.
     */
    class BindThirdInfoRequestParam(
        val type: String? = "",
        val id_token: String? = "",
        val device_token: String? = "",
        val notify_type: String? = "", // 是否接收通知
        val nickname: String? = "",
        val gender: String? = "",
        val avatar_url: String? = "",
        val deviceInfo: DeviceInfo
    ) : BaseRequestParam()

    /**
     * The leading slash again resolves from the host root; newBindThirdInfo below posts the same
     * body to a relative user/v4 path and decodes LoginResp.
     */
    @POST("/join/v4/bindinfo")
    suspend fun bindThirdInfo(@Body params: BindThirdInfoRequestParam): Response<LoginModel>

    @POST("user/v4/thirdjoin")
    suspend fun newBindThirdInfo(@Body params: BindThirdInfoRequestParam): Response<LoginResp>

    /**
     * 获取粉丝列表
     */
    @POST("user/v1/myfans")
    suspend fun getFansList(@Body params: MutableMap<String, Any>): Response<FansListInfo>

    /**
     * 获取关注列表
     */
    @POST("user/v1/myfollow")
    suspend fun getFollowList(@Body params: MutableMap<String, Any>): Response<FollowListInfo>

    /**
     * From here most calls take a MutableMap body, so key names and value types are the caller's
     * responsibility and nothing in this interface checks them.
     */
    @POST("v3/codelogin")
    suspend fun loginByVerificationCode(@Body params: MutableMap<String, Any>): Response<LoginModel>

    /**
     * 账号-验证码
     */
    @POST("user/v5/loginPhoneCode")
    suspend fun newLoginByVerificationCode(@Body params: MutableMap<String, Any>): Response<LoginResp>

    @POST("user/v5/loginWallet")
    suspend fun loginByMetamask(@Body params: MutableMap<String, Any>): Response<LoginResp>

    @POST("login/v4/third")
    suspend fun loginThird(@Body params: MutableMap<String, Any>): Response<JoinModel>

    /**
     * 账号-三方登录
     */
    @POST("user/v5/loginThird")
    suspend fun newLoginThird(@Body params: MutableMap<String, Any>): Response<LoginResp>

    @POST("v3/join/sendcode")
    suspend fun sendVerificationCode(@Body params: MutableMap<String, Any>): Response<SendCodeModel>

    @POST("v3/join/setinfo")
    suspend fun joinSetInfo(@Body params: MutableMap<String, Any>): Response<JoinModel>

    /**
     * Declared with Any as the payload type, so no response model is bound and callers should
     * treat the body as opaque.
     */
    @POST("v3/join/setpassword")
    suspend fun resetPassword(@Body params: MutableMap<String, Any>): Response<Any>


    @POST("v3/join")
    suspend fun register(@Body params: MutableMap<String, Any>): Response<JoinModel>

    /**
     * 账号-注册
     */
    @POST("user/v4/join")
    suspend fun newRegister(@Body params: MutableMap<String, Any>): Response<LoginResp>

    /**
     * 账号-刷新token
     */
    @POST("user/v1/refreshtoken")
    suspend fun refreshToken(@Body params: MutableMap<String, Any>): Response<LoginResp>

    /**
     * 账号-登出
     */
    @POST("v2/logout")
    suspend fun logout(@Body params: MutableMap<String, Any>): Response<LoginResp>

    @POST("v1/getlogintoken")
    suspend fun cacheUserLogin(@Body params: MutableMap<String, Any>): Response<LoginModel>

    /**
     * Posts to the host root like getCountryCode and decodes only into BaseModel.
     */
    @POST("/user/v1/updatedevice")
    suspend fun reportDeviceInfo(@Body params: MutableMap<String, Any>): Response<BaseModel>

    @POST("join/v3/verifynickname")
    suspend fun checkUserNick(@Body params: MutableMap<String, Any>): Response<Any>

    /**
     * 帖子-屏蔽
     */
    @POST("v1/user/shield")
    suspend fun feedShield(@Body params: MutableMap<String, Any>): Response<Any>

    /**
     * 帖子-获取标签
     */
    @POST("feed/v2/gettags")
    suspend fun getTags(@Body params: MutableMap<String, Any>): Response<TagModel>

    /**
     * Unlike the other feed calls, this takes the typed PostFeedRequestParams body rather than a
     * map.
     */
    @POST("feed/v1/post")
    suspend fun postFeed(@Body paramsFeed: PostFeedRequestParams): Response<PostFeedResponseModel>

    /**
     * 世界-帖子详情
     */
    @POST("feed/v1/detail")
    suspend fun getFeedMessageDetail(@Body params: MutableMap<String, Any>): Response<FeedMessageDetail>

    /**
     * 世界-获取世界用户的帖子列表
     */
    @POST("feed/v1/userfeedlist")
    suspend fun getFeedList(@Body params: MutableMap<String, Any>): Response<WorldListData>

    /**
     * 世界-获取世界帖子列表
     */
    @POST("feed/v1/list")
    suspend fun getWorldFeeds(@Body params: MutableMap<String, Any>): Response<WorldListData>

    /**
     * 世界-获取帖子点赞列表
     */
    @POST("feed/v1/thumblist")
    suspend fun getLikeList(@Body params: MutableMap<String, Any>): Response<WorldLikeList>

    /**
     * 世界-帖子点赞
     */
    @POST("feed/v1/thumb")
    suspend fun like(@Body params: MutableMap<String, Any>): Response<FeedPraiseModel>

    /**
     * 世界-帖子删除评论
     */
    @POST("feed/v1/deletecomment")
    suspend fun deleteComment(@Body params: MutableMap<String, Any>): Response<WorldCommentData.WorldCommentInfo>

    /**
     * 世界-帖子评论列表
     */
    @POST("feed/v1/comments")
    suspend fun getCommentList(@Body params: MutableMap<String, Any>): Response<WorldCommentData>

    /**
     * 帖子-消息列表
     */
    @POST("feed/v1/message")
    suspend fun getFeedMessageList(@Body params: MutableMap<String, Any>): Response<FeedMessageList>

    /**
     * 个人中心-关注用户
     */
    @POST("user/v1/follow")
    suspend fun follow(@Body params: MutableMap<String, Any>): Response<UserInfo>


    /**
     * 个人中心-取消关注
     */
    @POST("user/v1/unfollow")
    suspend fun unfollow(@Body params: MutableMap<String, Any>): Response<UserInfo>

    /**
     * 获取用户nft信息
     */
    @POST("user/nft/list")
    suspend fun getNftList(@Body params: MutableMap<String, Any>): Response<NFTListResponse>

    /**
     * 修改用户信息
     */
    @POST("user/v6/reg/udpate")
    suspend fun updateUserRegInfoV6(@Body params: MutableMap<String, Any>): Response<ResUserInfo>

    /**
     * Shares the reg/udpate path shape with updateUserRegInfoV6 but targets v5 and leaves the
     * response untyped as Any.
     */
    @POST("user/v5/reg/udpate")
    suspend fun userV5RegUdpate(@Body params: MutableMap<String, Any>): Response<Any>

    /**
     * 获取成长系统详情
     */
    @POST("growup/v1/detail")
    suspend fun getGrowSystemDetail(@Body params: MutableMap<String, Any>): Response<GrowSystemDetailModel>

    /**
     * 获取成长系统奖励
     */
    @POST("growup/v1/getreward")
    suspend fun getGrowSystemReward(@Body params: MutableMap<String, Any>): Response<GrowSystemRewardModel>

    /**
     * 取消屏蔽
     */
    @POST("v1/friends/unblock")
    suspend fun unblockUser(@Body params: MutableMap<String, Any>): Response<Any>
}
