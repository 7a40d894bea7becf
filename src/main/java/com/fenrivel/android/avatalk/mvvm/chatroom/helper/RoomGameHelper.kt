/*
 * Holds the game selected for a room in a process-wide singleton, created by the Holder object
 * when the companion is first used; release() clears it.
 */
package com.fenrivel.android.avatalk.mvvm.chatroom.helper

import com.fenrivel.android.avatalk.mvvm.gamecenter.data.GameData

class RoomGameHelper {
    var mCurGame: GameData? = null

    fun release() {
        mCurGame = null
    }

    fun getGameTicket(): String {
        // Empty string when no game is selected.
        return mCurGame?.getGoldCoinStr() ?: ""
    }

    companion object {
        const val PLAYER = "player"
        const val MANAGER = "manager"
        const val HOST = "owner"

        val instance: RoomGameHelper = Holder.holder
    }

    private object Holder {
        val holder = RoomGameHelper()
    }
}
