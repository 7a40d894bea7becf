/*
 * Declares the callbacks an H5 page handler implements, each receiving the value reported for one
 * page event.
 */
package com.fenrivel.android.avatalk.mvvm.chatroom.ui

import com.fenrivel.android.model_library.model.game.js.XinjieJSOperationData

interface IH5Handler {
    fun loadProgress(progress: Double)
    fun gameLoaded(code: String)
    fun gameOperationXinjie(data: XinjieJSOperationData)
    fun needRecharge(action: String)
    fun minWindow(s:String)
    fun closeGame()
    fun updatePeople(message: String)
}
