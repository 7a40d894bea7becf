/*
 * Holds the relative endpoint paths that ShareService's POST annotations use.
 */
package com.fenrivel.android.avatalk.mvvm.share.domain

object ShareUrlConstant {

    // 第三方分享获取内容
    const val GET_SHARE_CONTENT = "share/create"

    // 获取分享路由
    const val GET_SHARE_ROUTE = "share/get"

    /**
     * Paths have no leading slash, so Retrofit resolves them against the client's base URL.
     */
    const val UPLOAD_DATA = "cool/actscene/uploaddata"


    object Weco{

    }

}
