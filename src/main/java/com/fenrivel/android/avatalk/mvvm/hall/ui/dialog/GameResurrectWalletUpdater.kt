/*
 * Stateless singleton callback that writes a resurrect response's wallet into the user info
 * manager's gold and diamond values, doing the same as GameDeductionWalletUpdater.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.dialog

import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.model_library.model.game.GameResurrectResp

/**
 * 游戏复活钱包更新。
 */
object GameResurrectWalletUpdater : (GameResurrectResp?) -> Unit {
    override fun invoke(it: GameResurrectResp?) {
        // A null response causes no update; a null wallet or field is replaced by -1.
        it?.let {
            userInfoManager().updateGoldAndDiamond(
                it.wallet?.gold_coin ?: -1,
                it.wallet?.ticket ?: -1
            )
        }
    }
}
