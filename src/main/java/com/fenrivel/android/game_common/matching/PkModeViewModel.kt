/*
 * Holds a PK mode screen's game list and a callback taking the clicked game and its match rule.
 */
package com.fenrivel.android.game_common.matching

import com.fenrivel.android.common.base.AvatalkBaseViewModel
import com.fenrivel.android.model_library.model.home.Game
import com.fenrivel.android.model_library.model.home.MatchRule

class PkModeViewModel: AvatalkBaseViewModel() {
    var gameList: List<Game>? = null
    var pkModeClickListener: ((Game, MatchRule) -> Unit)? = null
}
