/*
 * Action that starts a resurrect for the game and wires in three callbacks that share the activity
 * and the request: success, insufficient balance and network error.
 */
package com.fenrivel.android.webview

import com.fenrivel.android.game_common.play.GamePlayManager
import com.fenrivel.android.model_library.model.game.js.XinjieJSOperationData
import com.fenrivel.android.model_library.model.home.Game

class ResurrectGameAction(private val game: Game, private val activity: BaseGameWebViewActivity, private val req: XinjieJSOperationData) :
    () -> Unit {
    override fun invoke() {
        // The success callback passes true to getAdAward, and the other two pass false.
        GamePlayManager.gameResurrect(
            game,
            ResurrectSuccessCallback(activity, req),
            ResurrectNotEnoughCallback(activity, req),
            ResurrectErrorCallback(activity, req),
        )
    }
}
