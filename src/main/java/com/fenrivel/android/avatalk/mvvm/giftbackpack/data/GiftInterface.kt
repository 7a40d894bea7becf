/*
 * Declares the Retrofit endpoints for the gift backpack, gift lists, blind-box and privilege
 * gifts, week-star ranking, combo clearing and the several gift-send calls. Every method is a
 * suspend POST whose parameters travel as one untyped key/value map in the request body. Each
 * result comes back wrapped in the library's Response type. Callers must invoke these from a
 * coroutine, and they supply the map keys each endpoint expects, since nothing here checks them.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.data

import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.avatalk.model.SendGiftModel
import com.fenrivel.android.avatalk.model.gift.GiftListModel
import com.fenrivel.android.avatalk.mvvm.giftbackpack.model.GiftBackPackMainModel
import com.fenrivel.android.avatalk.mvvm.giftbackpack.model.GiftData
import com.fenrivel.android.avatalk.mvvm.giftbackpack.model.GiveGift
import com.fenrivel.android.avatalk.mvvm.giftbackpack.model.WeekStarListData
import com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.v2.GiftSendModel
import com.fenrivel.android.avatalk.mvvm.mall.model.GiftMallListModel
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Without this annotation Kotlin would emit Map<String, ? extends Object> for each Map<String,
 * Any> parameter, and Retrofit rejects parameter types containing wildcards when it builds the
 * service.
 */
@JvmSuppressWildcards
internal interface GiftInterface {

    //获取背包信息
    @POST("mall/giftBackpackList")
    suspend fun getGiftBackPackList(@Body params: Map<String, Any>): Response<GiftBackPackMainModel>

    //获取礼物列表
    @POST("mall/gift/list")
    suspend fun getGiftMallList(@Body params: Map<String, Any>): Response<GiftMallListModel>

    //获取礼物列表
    @POST("mall/all/gift/list")
    suspend fun giftALL(@Body params: Map<String, Any>): Response<GiftListModel>

    //直播间发送礼物 v1/gift/hallgive
    @POST("v1/gift/hallgive")
    suspend fun sendHallGift(@Body params: Map<String, Any>): Response<SendGiftModel>

    //极速送礼
    @POST("mall/gift/send")
    suspend fun sendMallGift(@Body params: Map<String, Any>): Response<GiftSendModel>

    //普通礼物连送次数 "v1/gift/give"
    @POST("v1/gift/give")
    suspend fun sendGift(@Body params: Map<String, Any>): Response<SendGiftModel>

    //获取爆率
    @POST("blindbox/v1/list")
    suspend fun getBlindGiftList(@Body params: Map<String, Any>): Response<GiftData>

    //获取特权礼物
    @POST("privilege/v1/list")
    suspend fun getPrivilegeGiftList(@Body params: Map<String, Any>): Response<GiftData>

    //爆率送礼
    @POST("blindbox/v1/give")
    suspend fun sendBlindGift(@Body params: Map<String, Any>): Response<GiveGift>

    //直播间爆率送礼
    @POST("blindbox/v1/hallgive")
    suspend fun sendHallBlindGift(@Body params: Map<String, Any>): Response<GiveGift>

    //获取周星列表 weekly/v1/getGiftIds
    @POST("weekly/v1/getGiftIds")
    suspend fun getWeekStarRanking(@Body params: Map<String, Any>): Response<List<WeekStarListData>>

    //清除缓存连送
    @POST("blindbox/v1/delCombo")
    suspend fun delCombo(@Body params: Map<String, Any>): Response<List<Any>>

    // 底部礼物送礼
    @POST("rich/gift/give")
    suspend fun sendGiftV2(@Body params: Map<String, Any>): Response<GiftSendModel>


}
