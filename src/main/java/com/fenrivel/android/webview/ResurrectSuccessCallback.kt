/*
 * Success handler for a resurrect that refreshes the stored gold and ticket counts, calls
 * getAdAward with true for the request and then saves the game data.
 */
package com.fenrivel.android.webview

import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.model_library.model.game.GameResurrectResp
import com.fenrivel.android.model_library.model.game.js.XinjieJSOperationData

class ResurrectSuccessCallback( private val activity: BaseGameWebViewActivity, private val req: XinjieJSOperationData) :
    (GameResurrectResp?) -> Unit {
    override fun invoke(resp: GameResurrectResp?) {
        // A null response skips all three steps, so getAdAward is not called at all in that case.
        resp?.also {
            userInfoManager().updateGoldAndDiamond(
                it.wallet?.gold_coin ?: -1,
                it.wallet?.ticket ?: -1
            )
            // Runs after the wallet update, so the award step sees the new balances.
            activity.getAdAward(true, req)
            activity.saveGameData()
        }
    }
}
