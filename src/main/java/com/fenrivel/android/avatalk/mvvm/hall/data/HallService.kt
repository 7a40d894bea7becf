/*
 * Declares the Retrofit endpoints for the public chat hall and the games, rankings, follows, fan
 * lamps and gift boards used around it. Every method is a suspend function that sends an HTTP POST
 * whose body is the caller's parameter map, or a typed request object in togetherAction, encoded
 * by whatever converter the Retrofit instance is built with. Each reply is decoded into the shared
 * Response wrapper around the model named in the signature, and Response<Any> marks endpoints
 * whose payload is left untyped. The interface holds no state and enforces no call order, so
 * callers must supply the keys each path expects.
 */
package com.fenrivel.android.avatalk.mvvm.hall.data

import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.avatalk.model.game.PartyGameDetailModel
import com.fenrivel.android.avatalk.model.mall.BagGoodListModel
import com.fenrivel.android.avatalk.model.party.CharmCounterResultModel
import com.fenrivel.android.avatalk.model.response.RankingResponse
import com.fenrivel.android.avatalk.model.rsp.FriendListRsp
import com.fenrivel.android.avatalk.mvvm.chatroom.model.BaseBossRankBean
import com.fenrivel.android.avatalk.mvvm.chatroom.model.FansBuyResultBean
import com.fenrivel.android.avatalk.mvvm.chatroom.model.FansRulerBean
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.H5GameModel
import com.fenrivel.android.avatalk.mvvm.hall.model.ActivityBaseModel
import com.fenrivel.android.avatalk.mvvm.hall.model.AdminOverallModel
import com.fenrivel.android.avatalk.mvvm.hall.model.BaseListModel
import com.fenrivel.android.avatalk.mvvm.hall.model.BlackUserModel
import com.fenrivel.android.avatalk.mvvm.hall.model.FollowListMainModel
import com.fenrivel.android.avatalk.mvvm.hall.model.GameInfoRepModel
import com.fenrivel.android.avatalk.mvvm.hall.model.GameResultModel
import com.fenrivel.android.avatalk.mvvm.hall.model.GetMembersHallModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallBasicInfoModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallExitInfoModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallFollowResultModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallGetCover
import com.fenrivel.android.avatalk.mvvm.hall.model.HallMicListModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallModel
import com.fenrivel.android.avatalk.mvvm.tribe.model.HallNameModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallOperationHistoryModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HeartModel
import com.fenrivel.android.avatalk.mvvm.hall.model.MemberModel
import com.fenrivel.android.avatalk.mvvm.hall.model.NewGameLoginResponse
import com.fenrivel.android.avatalk.mvvm.hall.model.PKDetailResponseModel
import com.fenrivel.android.avatalk.mvvm.hall.model.PKResuleResponseModel
import com.fenrivel.android.avatalk.mvvm.hall.model.PKRuleBaseModel
import com.fenrivel.android.avatalk.mvvm.hall.model.RoleGetModel
import com.fenrivel.android.avatalk.mvvm.hall.model.ThemeModel
import com.fenrivel.android.avatalk.mvvm.hall.model.WecoGameTogetherActionReg
import com.fenrivel.android.avatalk.mvvm.rank.model.FollowRelationResponse
import com.fenrivel.android.avatalk.mvvm.rank.model.RankResponseModel
import com.fenrivel.android.avatalk.mvvm.rank.model.RankRoomResponseModel

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Kotlin would otherwise emit the Map<String, Any?> parameters as Map<String, ? extends Object> in
 * the Java signatures, and Retrofit rejects parameter types that contain wildcards, so removing
 * this annotation makes every map-taking method fail when the service proxy parses it.
 */
@JvmSuppressWildcards
interface HallService {

     //+ 公聊大厅
    @POST("hall/create")
    suspend fun hallCreate(@Body params: Map<String, Any?>): Response<HallModel>

     /**
      * Paged and list results here share BaseListModel, parameterised by the element type, so any
      * change to that wrapper affects search, blacklist, admin, member and operation-history lists
      * at once.
      */
     @POST("hall/search")
     suspend fun hallSearch(@Body params: Map<String, Any?>): Response<BaseListModel<HallBasicInfoModel>>

     /**
      * Theme data comes back as its own ThemeModel rather than as part of the hall detail, so a
      * screen needing both makes two requests.
      */
     @POST("hall/theme")
     suspend fun hallTheme(@Body params: Map<String, Any?>): Response<ThemeModel>

     /**
      * The reply type HallNameModel is imported from the tribe model package, not the hall one, so
      * edits to that class reach both features.
      */
     @POST("hall/name")
     suspend fun hallName(@Body params: Map<String, Any?>): Response<HallNameModel>

     /**
      * Each call is a separate POST returning a HeartModel; nothing here repeats it, so any
      * periodic timing is up to the caller.
      */
     @POST("hall/heart")
     suspend fun hallHeartbeat(@Body params: Map<String, Any?>): Response<HeartModel>

     /**
      * The three seat actions setDown, setUp and inviteUp return an untyped body, so the caller
      * gets no updated seat list from them and has to fetch it if the UI needs fresh seats.
      */
     @POST("hall/mic/setDown")
     suspend fun hallMicSetDown(@Body params: Map<String, Any?>): Response<Any>

     @POST("hall/mic/setUp")
     suspend fun hallMicSetUp(@Body params: Map<String, Any?>): Response<Any>

     @POST("hall/mic/inviteUp")
     suspend fun hallMicInviteUp(@Body params: Map<String, Any?>): Response<Any>

     /**
      * From here through hallMemberMute, each seat action returns a HallMicListModel, letting the
      * caller refresh seats from the reply instead of asking again.
      */
     @POST("hall/mic/down")
     suspend fun hallMicDown(@Body params: Map<String, Any?>): Response<HallMicListModel>

     @POST("hall/mic/up")
     suspend fun hallMicUp(@Body params: Map<String, Any?>): Response<HallMicListModel>

     /**
      * Posts to hall/mic/lock and returns the seat list, which is a different path and reply from
      * hallLock below, which posts to hall/lock and returns an untyped body.
      */
     @POST("hall/mic/lock")
     suspend fun hallMicLock(@Body params: Map<String, Any?>): Response<HallMicListModel>

     @POST("hall/mic/prohibit")
     suspend fun hallMicProhibit(@Body params: Map<String, Any?>): Response<HallMicListModel>

     /**
      * The method name says mute but the request goes to hall/mic/disable; search by path, not by
      * name, when tracing this call on the server side.
      */
     @POST("hall/mic/disable")
     suspend fun hallMemberMute(@Body params: Map<String, Any?>): Response<HallMicListModel>

     /**
      * Sits under the hall path rather than the mic group and returns an untyped body, so success
      * is all the caller can learn from the reply.
      */
     @POST("hall/setPkAudio")
     suspend fun setPkAudio(@Body params: Map<String, Any?>): Response<Any>

     /**
      * Posts to hall/manage/overall; the AdminOverallModel reply is the only typed result among
      * the management calls, since unblacklisting and admin changes return untyped bodies.
      */
     @POST("hall/manage/overall")
     suspend fun hallAdminOverall(@Body params: Map<String, Any?>): Response<AdminOverallModel>

     /**
      * Blacklisted users come back as BlackUserModel elements, a different element type from the
      * MemberModel used by the admin and member lists.
      */
     @POST("hall/listBlacks")
     suspend fun hallListBlacks(@Body params: Map<String, Any?>): Response<BaseListModel<BlackUserModel>>

     /**
      * The same hall/delBlack path is also bound to relieveKick below; both send whatever map they
      * are given to one endpoint, so changing the path here does not move the other binding.
      */
     @POST("hall/delBlack")
     suspend fun hallDelBlack(@Body params: Map<String, Any?>): Response<Any>

     /**
      * Admins and ordinary members come back with the same MemberModel element type, so one list
      * adapter can render both.
      */
     @POST("hall/listAdmins")
     suspend fun hallListAdmins(@Body params: Map<String, Any?>): Response<BaseListModel<MemberModel>>

     @POST("hall/listMembers")
     suspend fun hallListMembers(@Body params: Map<String, Any?>): Response<BaseListModel<MemberModel>>

     /**
      * Setting and removing an admin both return an untyped body; a caller that shows the admin
      * list must reload it through hallListAdmins afterwards.
      */
     @POST("hall/setAdmin")
     suspend fun hallSetAdmin(@Body params: Map<String, Any?>): Response<Any>

     @POST("hall/delAdmin")
     suspend fun hallDelAdmin(@Body params: Map<String, Any?>): Response<Any>

     /**
      * A kick returns the updated seat list like the mic actions above, because the kicked user
      * may have held a seat.
      */
     @POST("hall/kick")
     suspend fun hallKick(@Body params: Map<String, Any?>): Response<HallMicListModel>

     //恢复被踢用户
     @POST("hall/delBlack")
     suspend fun relieveKick(@Body params: Map<String, Any?>): Response<Any>

     //进入公聊大厅
     @POST("hall/into")
     suspend fun intoHall(@Body params: Map<String, Any?>): Response<HallModel>


     //退出公聊大厅
     @POST("hall/outOf")
     suspend fun outOfHall(@Body params: Map<String, Any?>): Response<Any>


     /**
      * Applies to the whole hall under hall/lock, unlike hallMicLock, and the reply carries no
      * typed payload.
      */
     @POST("hall/lock")
     suspend fun hallLock(@Body params: Map<String, Any?>): Response<Any>

     /**
      * Returns an untyped body, so a caller that displays the welcome text keeps its own copy of
      * the edit or reloads hall details.
      */
     @POST("hall/editWelcome")
     suspend fun hallEditWelcome(@Body params: Map<String, Any?>): Response<Any>

     /**
      * 获取用户在大厅中的角色
      */
     @POST("hall/getRole")
     suspend fun hallGetRole(@Body params: Map<String, Any?>): Response<RoleGetModel>


     /**
      * 获取指定会话中的详情
      */
     @POST("hall/detail")
     suspend fun getHallDetail(@Body params: Map<String, Any?>): Response<HallModel>

     /**
      * 获取指定会话中的详情(可分享)
      */
     @POST("hall/info")
     suspend fun getHallInfo(@Body params: Map<String, Any?>): Response<HallBasicInfoModel>

     /**
      * 修改公聊大厅基本信息
      */
     @POST("hall/editBasic")
     suspend fun hallEditBasic(@Body params: Map<String, Any?>): Response<HallBasicInfoModel>


     /**
      * 获取成员所在的大厅
      */
     @POST("hall/getMembersHall")
     suspend fun getMembersHall(@Body params: Map<String, Any?>): Response<GetMembersHallModel>

     /**
      * 大厅离开信息
      */
     @POST("hall/getExitInfo")
     suspend fun getExitInfo(@Body params: Map<String, Any?>): Response<HallExitInfoModel>

     /**
      * 创建PK
      */
     @POST("hall/hallPKCreate")
     suspend fun createPK(@Body params: Map<String, Any?>): Response<PKDetailResponseModel>

     /**
      * 活动信息
      */
     @POST("cool/actscene/activityconfinfo")
     suspend fun getActivityConfig(@Body params: Map<String, Any?>): Response<ActivityBaseModel>

     /**
      * 开始PK
      */
     @POST("hall/hallPKStart")
     suspend fun startPK(@Body params: Map<String, Any?>): Response<PKDetailResponseModel>

     /**
      * PK详情
      */
     @POST("hall/hallPKInfo")
     suspend fun getPkInfo(@Body params: Map<String, Any?>): Response<PKDetailResponseModel>

     /**
      * PK投票
      */
     @POST("hall/hallPKVote")
     suspend fun pkVote(@Body params: Map<String, Any?>): Response<PKDetailResponseModel>

     /**
      * 结束PK
      */
     @POST("hall/hallPKEnd")
     suspend fun pkEnd(@Body params: Map<String, Any?>): Response<Any>


     /**
      * PK结果
      */
     @POST("hall/HallPKEndResult")
     suspend fun getPkResule(@Body params: Map<String, Any?>): Response<PKResuleResponseModel>


     /**
      * 获取大厅关注列表
      */
     @POST("hall/follow/list")
     suspend fun getFollowHallList(@Body params: Map<String, Any?>): Response<FollowListMainModel>

     /**
      * 关注大厅
      */
     @POST("hall/follow/add")
     suspend fun followHall(@Body params: Map<String, Any?>): Response<HallFollowResultModel>


     /**
      * 取消关注大厅
      */
     @POST("hall/follow/cancel")
     suspend fun cancelFollowHall(@Body params: Map<String, Any?>): Response<HallFollowResultModel>


     /**
      * 获取PK规则
      */
     @POST("hall/hallPkRule")
     suspend fun getPkRule(@Body params: Map<String, Any?>): Response<PKRuleBaseModel>

     /**
      * 公聊大厅中的游戏列表
      */
     @POST("cool/games/hall/list")
     suspend fun getGameConfigListInHall(@Body params: Map<String, Any?>): Response<H5GameModel>

     /**
      * 公聊大厅中的游戏详情
      */
     @POST("game/v2/detail")
     suspend fun getGameDetailInHall(@Body params: Map<String, Any?>): Response<PartyGameDetailModel>

     /**
      * Room rankings come from hall/rankingList as RankRoomResponseModel, while the next method
      * hits rich/rankingList and decodes a different model, so the two are not interchangeable.
      */
     @POST("hall/rankingList")
     suspend fun getHallRank(@Body params: Map<String, Any?>): Response<RankRoomResponseModel>

     /**
      * Decodes into RankResponseModel from the rank package, which is a different type from the
      * room ranking above.
      */
     @POST("rich/rankingList")
     suspend fun getRank(@Body params: Map<String, Any?>): Response<RankResponseModel>



     /**
      * 公聊大厅中的游戏结算
      */
     @POST("cool/sud/game/round/result")
     suspend fun gameResultSettlement(@Body params: Map<String, Any?>): Response<GameResultModel>

     /**
      * 公聊大厅中的游戏登录
      */
     @POST("cool/sud/game/login")
     suspend fun newGameLogin(@Body params: Map<String, Any?>): Response<NewGameLoginResponse>

     /**
      * 公聊大厅中的游戏创建房间
      */
     @POST("cool/sud/game/create/room")
     suspend fun newGameCreateRoom(@Body params: Map<String, Any?>): Response<GameInfoRepModel>

     /**
      * 公聊大厅中的游戏关闭房间
      */
     @POST("cool/sud/game/close/room")
     suspend fun newGameCloseRoom(@Body params: Map<String, Any?>): Response<GameInfoRepModel>

     /**
      * Player Action
      */
     @POST("cool/sud/game/player/action")
     suspend fun newGamePlayerAction(@Body params: Map<String, Any?>): Response<GameInfoRepModel>

     /**
      * hall 当前关注状态
      */
     @POST("user/v1/followRelation")
     suspend fun getFollowRelation(@Body params: Map<String, Any?>): Response<FollowRelationResponse>

     /**
      * hall 魅力计数器
      */
     @POST("hall/counter")
     suspend fun handleCharmCounterInHall(@Body params: Map<String, Any?>): Response<CharmCounterResultModel>

     /**
      * A leading slash makes Retrofit resolve the path against the host root, dropping any path
      * segment of the base URL, unlike the relative paths used by most methods in this interface.
      */
     @POST("/hall/bossRanking")
     suspend fun getHallBossRanking(@Body params: Map<String, Any?>): Response<BaseBossRankBean>


     /**
      * 公聊大厅中的游戏ID 获取
      */
     @POST("game/v2/getgameid")
     suspend fun getGameIDByHallID(@Body params: Map<String, Any?>): Response<PartyGameDetailModel>

    /**
     * The only method whose body is a typed request object instead of a map, and its leading slash
     * also resolves against the host root rather than the base URL path.
     */
    @POST("/cool/wecogame/together/action")
    suspend fun togetherAction(@Body params: WecoGameTogetherActionReg): Response<Any>

    /**
     * 获取大厅封面
     */
    @POST("hall/getCover")
    suspend fun getHallCover(@Body params: Map<String, Any?>): Response<HallGetCover>

    /**
     * 大厅背景
     */
    @POST("v3/backpack/getgoodslist")
    suspend fun hallBackGroundList(@Body params: Map<String, Any?>): Response<BagGoodListModel>

    /**
     * 获取操作历史
     */
    @POST("/hall/operatelogs")
    suspend fun getHallOperationHistory(@Body params: Map<String, Any?>): Response<BaseListModel<HallOperationHistoryModel>>

    /**
     * 获取粉丝灯信息
     */
    @POST("hall/fansBoardInfo")
    suspend fun fansLampInfo(@Body params: Map<String, Any?>): Response<FansRulerBean>

    /**
     * 购买粉丝灯
     */
    @POST("hall/fansBoard")
    suspend fun buyFansLamp(@Body params: Map<String, Any?>): Response<FansBuyResultBean>

    /**
     * Posts to hall/own and decodes into the same HallBasicInfoModel used by getHallInfo and
     * hallEditBasic, so changes to that model affect all three replies.
     */
    @POST("hall/own")
    suspend fun getHallOwn(@Body params: Map<String, Any?>): Response<HallBasicInfoModel>

    /**
     * 好友列表
     */
    @POST("v1/friends")
    suspend fun friendList(@Body params: Map<String, Any?>): Response<FriendListRsp>

    /**
     * 礼物榜单配置
     */
    @POST("v1/gift/billboardconfig")
    suspend fun getGiftBillboardConfig(@Body params: Map<String, Any?>): Response<Any>

    /**
     * 礼物榜单历史
     */
    @POST("v1/gift/billboardhistory")
    suspend fun getRankList(@Body params: Map<String, Any?>): Response<RankingResponse>


}
