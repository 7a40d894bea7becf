/*
 * Holds a nullable list of games and a nullable total count.
 */
package com.fenrivel.android.model_library.model.pk

import com.fenrivel.android.model_library.model.home.Game

data class GameMatchListResp(
    val list: List<Game>?,
    val total: Long?,
)
