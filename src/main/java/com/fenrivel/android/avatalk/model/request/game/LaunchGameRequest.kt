/*
 * Request body for launching a game in a party room, with ticket gold sent as a string.
 */
package com.fenrivel.android.avatalk.model.request.game

import java.io.Serializable

data class LaunchGameRequest(
    var party_id: String? = "", // 派对房ID
    var game_id: String? = "", // 游戏ID
    var ticket_gold: String? = "", // 游戏门票
): Serializable
