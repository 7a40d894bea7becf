/*
 * Finds the game named by a play-together signal and, if found, stores its id on the hall view
 * model and switches the fragment to that game.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui

import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.hall.model.HallWecoGameTogetherModel

class OpenPlayTogetherGameAction(
    private val fragment: HallFragment,
    private val data: HallWecoGameTogetherModel
) : () -> Unit {
    override fun invoke() {
        val selectedGame = fragment.mGameViewModel.getGameDataById(data.game_id)
        if (selectedGame != null) {
            LogUtils.i("PlayTogether", "带玩信令-打开游戏：$selectedGame")
            fragment.hallBaseViewModel.playTogetherGameId = selectedGame.gameid
            fragment.switchGame(selectedGame)
            return
        }
        // An unknown game id only logs a message; no state changes.
        LogUtils.i("PlayTogether", "带玩信令-打开游戏-未找到游戏")
    }
}
