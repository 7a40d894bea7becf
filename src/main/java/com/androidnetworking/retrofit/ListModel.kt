package com.androidnetworking.retrofit

/**
 * Description: 局部刷新model<br>
 *
 */
data class ListModel<T>(
    val showLoading: Boolean = false,
    val showError: String? = null,
    val errorCode: Int = 0,
    val showEnd: Boolean = false,
    val isRefresh: Boolean = false,
    val isRefreshSuccess: Boolean = true,
    val needLogin: Boolean? = false,
    val isSuccess: Boolean = false,
    var response: T? = null, //数据

    var needScrollEnd : Boolean = false,
    var arg0 : Int? = null,
    var arg1 : String? = null,
    var isScrollReply : Boolean = false //리플 처리
)
