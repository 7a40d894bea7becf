/*
 * Tells the H5 game page that an operation succeeded by calling the JS callback named in the
 * request with {"success":true} through the view model's bridge.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.dialog

import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.model_library.model.game.js.XinjieJSOperationData

/**
 * 游戏操作处理,回调 JS 通知操作成功
 */
class GameOperationCoroutine(private val req: XinjieJSOperationData,private val fragment: H5GameDialogFragment) {
    fun invokeSuspend() {
        // Without a callback name, or while jsBridgeGame is null, nothing is sent.
        req.jsCallback?.let { cb ->
            fragment.mH5GameViewModel.jsBridgeGame?.callJs(cb, JsonUtils.toJson(mapOf("success" to true)))
        }
    }

}
