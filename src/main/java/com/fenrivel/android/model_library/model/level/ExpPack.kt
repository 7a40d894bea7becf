/*
 * Immutable experience pack with an id, a gold coin amount, a title and a nullable list of
 * rewards.
 */
package com.fenrivel.android.model_library.model.level

import com.fenrivel.android.model_library.model.login.Reward

data class ExpPack(
    val id: String?,
    val gold_coin: Long?,
    val title: String?,
    val rewards: List<Reward>?
)
