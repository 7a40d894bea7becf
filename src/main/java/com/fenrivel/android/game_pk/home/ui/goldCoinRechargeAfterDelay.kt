/*
 * Closes any open private-table dialog, waits one second, then routes to gold-coin recharge with a
 * fixed label and the room's game id.
 */
package com.fenrivel.android.game_pk.home.ui

import com.androidnetworking.retrofit.ListModel
import com.fenrivel.android.game_common.router.RouterCenter
import com.fenrivel.android.model_library.model.pk.GameRoomInfoResp
import kotlinx.coroutines.delay

internal suspend fun GamePkFragment.goldCoinRechargeAfterDelay(model: ListModel<GameRoomInfoResp>) {
    enterPrivateTableDialog?.dismissAllowingStateLoss()
    delay(1000)
    // An empty id is used when the response or its game info is null.
    val gameId = model.response?.game_info?.id ?: ""
    RouterCenter.goldCoinRecharge("\u7ade\u6280\u4e2d\u5fc3\u4f59\u989d\u4e0d\u8db3", gameId)
}
