package com.fenrivel.android.avatalk.model.home

import com.fenrivel.android.avatalk.base.model.BannerModel
import com.fenrivel.android.avatalk.model.notice.NoticeListMember

import java.io.Serializable

//后台轮播Model
data class HomeBannerNoticeModel(
    var interval : Int = 0,
    var banners : List<BannerModel>?  = null,
    var billborad : BillBoardModel? = null,
    var activity_notice_lists: List<NoticeListMember>? = null
): Serializable {

    //公告栏
    data class BillBoardModel(
        var give : List<String>? = null,
        var received : List<String>? = null
    ): Serializable
}
