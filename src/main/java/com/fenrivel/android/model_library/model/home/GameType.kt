/*
 * String codes that tell general games apart from match games.
 */
package com.fenrivel.android.model_library.model.home

/**
 * 游戏类型
 */
object GameType {
    const val GENERAL = "general"
    const val MATCH = "match"
}
