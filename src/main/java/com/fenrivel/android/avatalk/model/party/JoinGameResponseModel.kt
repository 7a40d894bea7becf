/*
 * Pairs optional GameUserInfoModel data with a required game_ticket string and is
 * Java-serializable only.
 */
package com.fenrivel.android.avatalk.model.party

import java.io.Serializable

data class JoinGameResponseModel(var userinfo: GameUserInfoModel? = null, var game_ticket: String) : Serializable {
}
