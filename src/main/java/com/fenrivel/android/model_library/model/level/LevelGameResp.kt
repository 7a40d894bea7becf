/*
 * Carries a nullable list of games, an optional top icon and a nullable is_more flag.
 */
package com.fenrivel.android.model_library.model.level

import com.fenrivel.android.model_library.model.home.Game

data class LevelGameResp(val top_icon: TopIcon?,val list:List<Game>?,val is_more:Boolean?)
