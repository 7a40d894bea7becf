/*
 * Contract for host-side handlers of H5 game page events; every method takes a raw string payload
 * except progress, close and the Xinjie operation.
 */
package com.fenrivel.android.webview

import com.fenrivel.android.model_library.model.game.js.XinjieJSOperationData

interface IH5Handler {
    //加载完成
    fun gameLoaded(data: String)

    //加载进度
    fun loadProgress(data: Double)

    //游戏内更新人数
    fun updatePeople(data: String)

    fun minWindow(data: String)

    //需要充值
    fun needRecharge(data: String)

    //分享游戏
    fun shareGame(data: String)

    //关闭
    fun closeGame(needConfirm: Boolean? = false)
    fun gameOperationXinjie(data: XinjieJSOperationData)
}
