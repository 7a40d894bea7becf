/*
 * Builds a GameModel for the given theme, with the position list 0, 100, 200 and 250 and a newly
 * constructed BaseLangModel as its theme language.
 */
package com.fenrivel.android.avatalk.mock

import com.fenrivel.android.avatalk.base.model.BaseLangModel
import com.fenrivel.android.avatalk.model.party.GameModel

object GameMock {
    fun getGameModel(theme: String): GameModel {
        val baseLangModel = BaseLangModel()
        val game = GameModel(theme = theme, posList = arrayListOf(0, 100, 200, 250), themeLang = baseLangModel)
        return game
    }
}
