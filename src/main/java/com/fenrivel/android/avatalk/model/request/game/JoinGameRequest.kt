/*
 * Request body for joining a party room game at a given mic position.
 */
package com.fenrivel.android.avatalk.model.request.game

import java.io.Serializable

data class JoinGameRequest (
    var party_id: String? = "", // 派对房ID
    var mic_position: Int // 上麦位置
): Serializable
