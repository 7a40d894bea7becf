/*
 * Launches the chosen game through the chat room game view model for the fragment's current hall,
 * passing true.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui

import com.fenrivel.android.avatalk.mvvm.chatroom.viewmodel.ChatRoomGameViewModel
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.GameData

class LaunchGameAction(
    private val viewModel: ChatRoomGameViewModel,
    private val fragment: HallFragment
) : (GameData?) -> Unit {
    override fun invoke(gameData: GameData?) {
        val gid = fragment.hallBaseViewModel.getHallId()
        // A missing hall id is sent as an empty string.
        val id = gid ?: ""
        viewModel.launchGame(gameData, id, true)
    }
}
