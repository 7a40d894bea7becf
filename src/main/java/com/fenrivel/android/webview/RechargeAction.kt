/*
 * Invoking it routes to gold coin recharge with a fixed source label and the game's id, then
 * closes the game activity.
 */
package com.fenrivel.android.webview

import com.fenrivel.android.game_common.router.RouterCenter
import com.fenrivel.android.model_library.model.home.Game

/**
 * 弹窗跳转金币充值页面
 */
internal class RechargeAction(
    private val game: Game,
    private val activity: BaseGameWebViewActivity,
) {
    operator fun invoke() {
        game.let {
            RouterCenter.goldCoinRecharge(
                "畅玩游戏弹窗跳转",
                it.id,
            )
        }
        activity.closeGame(false)
    }
}
