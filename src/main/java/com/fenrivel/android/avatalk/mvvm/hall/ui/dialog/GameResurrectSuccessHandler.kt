/*
 * After a resurrect request returns, updates the stored gold and diamond from the response wallet
 * and then reports success to the H5 game through the request's JS callback.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.dialog

import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.model_library.model.game.GameResurrectResp
import com.fenrivel.android.model_library.model.game.js.XinjieJSOperationData

/**
 * 游戏复活成功处理器。
 */
class GameResurrectSuccessHandler(
    private val req: XinjieJSOperationData,
    private val fragment: H5GameDialogFragment
) : (GameResurrectResp?) -> Unit {
    override fun invoke(it: GameResurrectResp?) {
        // A null response does neither: no wallet update and no JS reply.
        it?.let {
            // Missing wallet or field values are sent as -1, as in the wallet updater objects.
            userInfoManager().updateGoldAndDiamond(
                it.wallet?.gold_coin ?: -1,
                it.wallet?.ticket ?: -1
            )
            // The JS reply comes after the wallet update, so the page is told only once the local
            // balances are set.
            req.jsCallback?.let { cb ->
                fragment.mH5GameViewModel.jsBridgeGame?.callJs(cb, JsonUtils.toJson(mapOf("success" to true)))
            }
        }
    }
}
