/*
 * HallItemModel.isPk and isGame compare game_type against PK and SUD_GAME.
 */
package com.fenrivel.android.avatalk.mvvm.home.model

/** 厅内玩法类型，对应 HallItemModel.game_type 的取值。 */
object HallGameType {
    const val NONE = "none"
    const val PK = "pk"
    const val SUD_GAME = "sudGame"
}
