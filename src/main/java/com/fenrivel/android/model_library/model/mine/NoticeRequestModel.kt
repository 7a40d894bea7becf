package com.fenrivel.android.model_library.model.mine

/**
 * page and offset_id are mutable so one request object can be advanced from page to page.
 */
data class NoticeRequestModel(
    val uid: String,                // 用户id
    var page: Int,                  // 当前页码
    var sceen_size: Int,            // 每页条数
    var offset_id: String?          // 列表最小id 第一页不用传
)
