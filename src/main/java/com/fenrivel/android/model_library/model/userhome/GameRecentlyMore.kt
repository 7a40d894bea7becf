/*
 * Pairs an optional time value with a Game; both default to null.
 */
package com.fenrivel.android.model_library.model.userhome

import com.fenrivel.android.model_library.model.home.Game

data class GameRecentlyMore(
    val time: Long? = null,
    val game: Game? = null
)
