/*
 * Holds the match home counts, a nested game list and an optional recharge bonus that defaults to
 * null.
 */
package com.fenrivel.android.model_library.model.pk

import com.fenrivel.android.model_library.model.reward.RewardModel

data class GameMatchHomeResp(
    val gold_coin: Long?,
    val players_online: Long?,
    val ticket: Long?,
    val game:GameMatchListResp?,
    val recharge_bonus: RewardModel? = null,
)
