/*
 * Callback that takes a string and confirms a currency deduction for the game's id and the
 * transaction id from the earlier GameCodeResp. It hands the request a wallet-updating success
 * handler and an error handler bound to the activity.
 */
package com.fenrivel.android.webview

import com.fenrivel.android.game_common.play.GamePlayManager
import com.fenrivel.android.model_library.model.game.GameCodeResp
import com.fenrivel.android.model_library.model.home.Game

class CurrencyDeductConfirmed(
    private val game: Game,
    private val thisApply: GameCodeResp,
    val activity: BaseGameWebViewActivity
) : (String) -> Unit {
    override fun invoke(code: String) {
        GamePlayManager.currencyDeductConfirm(
            game.id,
            thisApply.txn_id,
            0,
            CurrencyDeductWalletUpdate,
            CurrencyDeductError(activity)
        )
    }
}
