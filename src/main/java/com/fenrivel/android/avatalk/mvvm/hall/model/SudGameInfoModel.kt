/*
 * Parcelable game session data: bet info, game, room and recode_id ids, and flags. is_ticket,
 * enable_effects and show_settle default to true, and stop_push_pull_stream defaults to false.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SudGameInfoModel(
    var bet_info: BetInfoModel? = null,
    var game_id: String? = "",
    var game_room_id: String? = "",
    var recode_id: String? = "",
    var is_ticket: Boolean = true,
    var enable_effects: Boolean = true,
    var show_settle: Boolean = true,
    var stop_push_pull_stream:Boolean? = false
) : Parcelable
