/*
 * Function object that, when invoked, confirms a currency deduction for the given game and
 * transaction, passing the wallet updater for the result and a toast handler for failures.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.dialog

import com.fenrivel.android.avatalk.mvvm.gamecenter.data.GameCodeResp
import com.fenrivel.android.game_common.play.GamePlayManager
import com.fenrivel.android.model_library.model.home.Game

class CurrencyDeductCallback(private val game: Game, private val resp: GameCodeResp,private val fragment: H5GameDialogFragment) : (String?) -> Unit {
    /**
     * The string argument is not read; the game id and resp.txn_id given at construction decide
     * the request.
     */
    override fun invoke(it: String?) {
        GamePlayManager.currencyDeductConfirm(
            game.id,
            resp.txn_id,
            0,
            GameDeductionWalletUpdater,
            DeductionErrorHandler(fragment)
        )
    }

}
