/*
 * One ranking row combining rank, score, user info and game level; every field is nullable and
 * defaults to null.
 */
package com.fenrivel.android.model_library.model.rank

import com.fenrivel.android.model_library.model.level.GameRankLevelModel
import com.fenrivel.android.model_library.model.login.UserInfo

data class RankUserModel(
    val rank: Int? = null,
    val score: Int? = null,
    val user: UserInfo? = null,
    val game_level : GameRankLevelModel? = null,
)
