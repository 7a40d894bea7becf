/*
 * Handles a game-center tap: it always logs the tap, then for a logged-in user opens the game
 * center and records a second event.
 */
package com.fenrivel.android.avatalk.mvvm.home.ui

import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.mvvm.gamecenter.ui.GameCenterActivity

internal class GameCenterClickHandler(private val fragment: NewVHomeFragment) : () -> Unit {
    override fun invoke() {
        ThinkDataManager.getInstance().onEvent(
            "home_click_game_event",
            mapOf("rank_type" to "hall")
        )
        if (fragment.checkIsLogin()) {
            GameCenterActivity.navToGameDetailPage(fragment.context)
            // This event is sent only after navigation, so it counts only logged-in taps.
            fragment.onEvent("home_game_center_click_event")
        }
    }
}
