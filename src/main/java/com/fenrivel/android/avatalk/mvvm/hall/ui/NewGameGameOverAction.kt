/*
 * Forwards a game-over button press with the model's is_player flag to sudGameView, doing nothing
 * while that view is null.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui

import com.fenrivel.android.avatalk.mvvm.hall.model.GameResultModel

/** 新游戏结束按钮回调 */
class NewGameGameOverAction(
    private val fragment: HallFragment,
    private val model: GameResultModel,
) : () -> Unit {
    override fun invoke() {
        fragment.hallBaseViewModel.sudGameView?.gameOverBtnClick(model.is_player)
    }
}
