/*
 * Holds mutable, process-wide album settings; every field is nullable and stays null until a
 * caller assigns it.
 */
package com.fenrivel.android.albumlibrary.model

/**
 * @Description 相册共用图标配置
 */
object AlbumConfig {
    /**
     * 标题栏返回按钮图标
     */
    var backBtnIconFront: String? = null

    /**本地图标库**/
    var iconFrontLibFileName: String? = null

    /**相册首页单选样式**/
    var singleCheckStyle: Int? = null

  //相册、相机权限提示数组
    var permissionAlbumTips: ArrayList<String>? = null
    var permissionCameraTips: ArrayList<String>? = null
}
