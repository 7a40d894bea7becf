/*
 * Wraps the game ranking entries in a nullable list defaulting to null.
 */
package com.fenrivel.android.model_library.model.rank

data class TopGameResp (
    val list : List<TopGameModel>? = null,
)
