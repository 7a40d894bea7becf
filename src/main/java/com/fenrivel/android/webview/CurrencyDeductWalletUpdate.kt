/*
 * Success handler that copies the gold and ticket counts from a deduction response into the user
 * info manager.
 */
package com.fenrivel.android.webview

import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.model_library.model.game.GameResurrectResp

object CurrencyDeductWalletUpdate : (GameResurrectResp?) -> Unit {
    override fun invoke(resp: GameResurrectResp?) {
        resp?.also {
            userInfoManager().updateGoldAndDiamond(
                it.wallet?.gold_coin ?: -1,
                it.wallet?.ticket ?: -1
            )
        }
    }
}
