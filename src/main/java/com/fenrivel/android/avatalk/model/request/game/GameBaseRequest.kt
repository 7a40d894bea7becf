/*
 * Request body carrying only the party room id for game calls.
 */
package com.fenrivel.android.avatalk.model.request.game

import java.io.Serializable

data class GameBaseRequest(
    var party_id: String? = "", // 派对房ID
) : Serializable
