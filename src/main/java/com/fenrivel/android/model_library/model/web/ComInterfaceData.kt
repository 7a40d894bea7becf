package com.fenrivel.android.model_library.model.web

/**
 * type: 回调的方法名称
 * receive: 接收信息
 * jsCallback: 需要回调的H5方法名称
 * access_url: 分享二维码接口地址
 * status: 错误码 1：无错误 ； 0：错误
 * */

data class ComInterfaceData(
    val type: String,
    val receive: String,
    val jsCallback: String,
    val access_url: String,

    // 二维码分享字段
    val scene: Int = 0, //0-精选，1-红包
    val status: Int = 1,
)
