/*
 * Declares the mall's suspend Retrofit POST endpoints, covering the home page and its paging,
 * categories, goods detail, backpack, purchases, card use, the hall background, the NFT avatar,
 * the profile refresh and badge status. Every method sends a map as the request body through the
 * Retrofit instance's converter and returns the app's Response wrapper typed to a model. Most
 * paths come from MallUrlConstant, while the two badge paths are written inline.
 */
package com.fenrivel.android.avatalk.mvvm.mall.domain

import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.mvvm.dao.model.UserBadgeStatusResp
import com.fenrivel.android.avatalk.mvvm.goldcoin.model.DiamondShopBean
import com.fenrivel.android.avatalk.mvvm.mall.model.BackpackCardListModel
import com.fenrivel.android.avatalk.mvvm.mall.model.BagCateMainModel
import com.fenrivel.android.avatalk.mvvm.mall.model.BagUseSuccessModel
import com.fenrivel.android.avatalk.mvvm.mall.model.CategoryInfoModel
import com.fenrivel.android.avatalk.mvvm.mall.model.GoodsDetailModel
import com.fenrivel.android.avatalk.mvvm.mall.model.GoodsPurchaseSuccessModel
import com.fenrivel.android.avatalk.mvvm.mall.model.HallBgUserSuccessModel
import com.fenrivel.android.avatalk.mvvm.mall.model.MallIndexModel
import com.fenrivel.android.avatalk.mvvm.mall.model.MallLoadMoreGoodsModel
import com.fenrivel.android.avatalk.mvvm.mall.model.NftSetSuccessModel
import com.fenrivel.android.avatalk.mvvm.mall.model.WearInfoModel

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Keeps Map<String, Any> out of wildcard form in the JVM signatures Retrofit reads, so its
 * converters see a plain Map<String, Object> body type.
 */
@JvmSuppressWildcards
interface MallService {
    /**
     * Posts to the wear-info path, which its constant describes as fetching card configuration
     * info.
     */
    @POST(MallUrlConstant.MALL_GET_WEAR_INFO)
    suspend fun getMallWearInfo(@Body params: Map<String, Any>): Response<WearInfoModel>

    /**
     * 获取商城首页
     */
    @POST(MallUrlConstant.MALL_INDEX)
    suspend fun getMallIndex(@Body params: Map<String, Any>): Response<MallIndexModel>

    /**
     * 获取大分类
     */
    @POST(MallUrlConstant.MALL_CATE_LIST)
    suspend fun getCateList(@Body params: Map<String, Any>): Response<BagCateMainModel>

    /**
     * 产品子分类列表
     */
    @POST(MallUrlConstant.MALL_CATEGORY_INFO)
    suspend fun getCategoryInfo(@Body params: Map<String, Any>): Response<CategoryInfoModel>

    /**
     * 产品详情
     */
    @POST(MallUrlConstant.MALL_DETAIL)
    suspend fun getMallDetail(@Body params: Map<String, Any>): Response<GoodsDetailModel>

    /**
     * 我的背包
     */
    @POST(MallUrlConstant.MALL_BACKPACK_LIST)
    suspend fun getBackpackList(@Body params: Map<String, Any>): Response<BackpackCardListModel>

    /**
     * 钻石购买
     */
    @POST(MallUrlConstant.MALL_DIAMONDS_LIST)
    suspend fun getDiamondsList(@Body params: Map<String, Any>): Response<DiamondShopBean>

    /**
     * 购买产品
     */
    @POST(MallUrlConstant.MALL_PURCHASE)
    suspend fun purchaseGoods(@Body params: Map<String, Any>): Response<GoodsPurchaseSuccessModel>

    /**
     * 使用卡片
     */
    @POST(MallUrlConstant.MALL_BACK_USE)
    suspend fun backpackUse(@Body params: Map<String, Any>): Response<BagUseSuccessModel>

    /**
     * 设置大厅背景
     */
    @POST(MallUrlConstant.MALL_SET_BG)
    suspend fun setHallBg(@Body params: Map<String, Any>): Response<HallBgUserSuccessModel>

    /**
     * 商城首页加载更多
     */
    @POST(MallUrlConstant.MALL_NEW_LIST)
    suspend fun mallHostLoadMore(@Body params: Map<String, Any>): Response<MallLoadMoreGoodsModel>

    /**
     * NFT设置头像
     */
    @POST(MallUrlConstant.MALL_SET_NFT)
    suspend fun setNftHead(@Body params: Map<String, Any>): Response<NftSetSuccessModel>

    /**
     * 刷新用户信息
     */
    @POST(MallUrlConstant.USER_PROFILE)
    suspend fun getUserProfile(@Body params: Map<String, Any>): Response<UserInfo>

    /**
     * The leading slash makes Retrofit resolve this path from the host root instead of under the
     * base URL's path; this map also allows null values.
     */
    @POST("/user/badge/status")
    suspend fun userBadgeStatus(@Body params: Map<String, Any?>): Response<UserBadgeStatusResp>

    /**
     * The body is left untyped as Any, so callers get whatever the converter produces and the
     * result is normally ignored.
     */
    @POST("/user/badge/click")
    suspend fun userBadgeClick(@Body params: Map<String, Any>): Response<Any>
}
