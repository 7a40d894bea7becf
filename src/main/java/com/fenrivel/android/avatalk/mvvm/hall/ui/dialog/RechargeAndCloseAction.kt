/*
 * Opens gold coin recharge for the given game and then calls the fragment's closeGame with false.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.dialog

import com.fenrivel.android.game_common.router.RouterCenter
import com.fenrivel.android.model_library.model.home.Game

/**
 * 跳转充值页面并关闭游戏。
 */
class RechargeAndCloseAction(
    private val game: Game,
    private val fragment: H5GameDialogFragment
) : () -> Unit {
    override fun invoke() {
        // Uses game.id from construction, not the view model's current game as
        // GoldCoinRechargeAction does.
        RouterCenter.goldCoinRecharge("\u7545\u73a9\u6e38\u620f\u5f39\u7a97\u8df3\u8f6c", game.id)
        fragment.closeGame(false)
    }
}
