/*
 * Request body reporting that a user's round ended in a party room game.
 */
package com.fenrivel.android.avatalk.model.request.game

import java.io.Serializable

data class GameRoundOverRequest(
    var party_id: String, // 派对房ID
    var uid: String, // 用户id
    var round: Int // 轮数
) : Serializable
