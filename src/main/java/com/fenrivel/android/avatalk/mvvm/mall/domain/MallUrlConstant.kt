/*
 * Holds the endpoint paths used in MallService's @POST annotations; they must be const val because
 * annotation arguments have to be compile-time constants.
 */
package com.fenrivel.android.avatalk.mvvm.mall.domain

/**
 * Paths without a leading slash are resolved relative to the Retrofit base URL; USER_PROFILE
 * starts with '/', so it resolves from the host root.
 */
object MallUrlConstant {
    /**
     * 商城主页
     */
    const val MALL_INDEX = "mall/index"

    /**
     * 大分类
     */
    const val MALL_CATE_LIST = "mall/goodsCateList"

    /**
     * 产品列表
     */
    const val MALL_CATEGORY_INFO = "mall/list"

    /**
     * 购买产品
     */
    const val MALL_PURCHASE = "mall/buy"

    /**
     * 产品详情
     */
    const val MALL_DETAIL = "mall/detail"

    /**
     * 购买钻石
     */
    const val MALL_DIAMONDS_LIST = "mall/diamondpurchaselist"

    /**
     * 我的背包
     */
    const val MALL_BACKPACK_LIST = "mall/backpackList"

    /**
     * 使用卡片
     */
    const val MALL_BACK_USE = "mall/backpackUse"

    /**
     * 设置大厅背景
     */
    const val MALL_SET_BG = "hall/hallSetBG"

    /**
     * 商城首页加载更多
     */
    const val MALL_NEW_LIST = "mall/newList"

    /**
     * NFT设置头
     */
    const val MALL_SET_NFT = "user/v1/web/updateinfo"

    /**
     * 刷新用户信息
     */
    const val USER_PROFILE = "/v3/profile"

    /**
     * 获取卡片配置信息
     */
    const val MALL_GET_WEAR_INFO = "mall/getWearInfo"
}
