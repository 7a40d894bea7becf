/*
 * Keeps the game currently loaded in a room in one process-wide instance and turns it into a
 * ticket string. release clears the game so later ticket lookups return an empty string.
 */
package com.fenrivel.android.game_center.viewmodel

import com.fenrivel.android.game_common.getGoldCoinStr
import com.fenrivel.android.model_library.model.game.sud.GameData

class RoomGameHelper {
    var mCurGame: GameData? = null
    fun release() {
        mCurGame = null
    }

    fun getGameTicket(): String {
        return mCurGame?.let { it.getGoldCoinStr() } ?: ""
    }

    companion object {

        const val HOST = "owner"
        const val MANAGER = "manager"
        const val PLAYER = "player"

        val instance: RoomGameHelper
            get() = Holder.holder
    }

    /**
     * Holder is initialised on first access to instance, so the single RoomGameHelper is created
     * lazily.
     */
    private object Holder {
        internal val holder = RoomGameHelper()
    }
}
