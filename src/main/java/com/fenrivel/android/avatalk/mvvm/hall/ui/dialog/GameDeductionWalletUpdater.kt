/*
 * Stateless singleton callback that copies the wallet from a deduction response into the user info
 * manager's gold and diamond values.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.dialog

import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.model_library.model.game.GameResurrectResp

/**
 * 游戏扣费钱包更新。
 */
object GameDeductionWalletUpdater : (GameResurrectResp?) -> Unit  {
    override fun invoke(it: GameResurrectResp?) {
        // A null response updates nothing.
        it?.let {
            // When wallet or one of its fields is null, -1 is passed in that value's place.
            userInfoManager().updateGoldAndDiamond(
                it.wallet?.gold_coin ?: -1,
                it.wallet?.ticket ?: -1
            )
        }
    }
}
