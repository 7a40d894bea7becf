/*
 * Carries a single Long gold_coin value and is serializable through Java serialization only.
 */
package com.fenrivel.android.avatalk.model.party

import java.io.Serializable

data class GameUserInfoModel(var gold_coin: Long) : Serializable {
}
