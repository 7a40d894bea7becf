/*
 * Wraps a nullable list of PlayerInfo entries, which defaults to null.
 */
package com.fenrivel.android.model_library.model.userhome

data class PlayerInfosResp(
    val list: List<PlayerInfo>? = null
)
