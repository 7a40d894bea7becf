/*
 * Callable that starts a resurrect request for a game and wires its three outcomes: success
 * updates the wallet and replies to JS, the recharge action opens the gold coin recharge page, and
 * errors are toasted through the deduction dialog's context.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.dialog

import com.fenrivel.android.game_common.play.GamePlayManager
import com.fenrivel.android.model_library.model.game.js.XinjieJSOperationData
import com.fenrivel.android.model_library.model.home.Game
import com.fenrivel.android.widget_library.GameDeDuctionConfirmDialog

/**
 * 调用复活接口
 */
class GameResurrectAction(
    private val game: Game,
    private val req: XinjieJSOperationData,
    private val fragment: H5GameDialogFragment,
    private val dialog: GameDeDuctionConfirmDialog
) : () -> Unit {
    override fun invoke() {
        // A fresh set of handlers is built on each call, each tied to the same req, fragment and
        // dialog given at construction.
        GamePlayManager.gameResurrect(
            game,
            GameResurrectSuccessHandler(req, fragment),
            GoldCoinRechargeAction(fragment),
            ResurrectErrorHandler(dialog)
        )
    }
}
