/*
 * Handles the reply to a play-together invite by storing the chosen game's id on the hall
 * fragment's view model, whether or not the reply succeeded, and then logging the outcome.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui

import com.androidnetworking.retrofit.ListModel
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.GameData

class PlayTogetherInviteCallback(
    private val fragment: HallFragment,
    private val model: GameData
) :
    Function1<ListModel<Any>, Unit> {
    override fun invoke(it: ListModel<Any>) {
        fragment.hallBaseViewModel.playTogetherGameId = model.gameid
        LogUtils.i(
            "PlayTogether",
            "确定打开游戏带玩-是否成功：" + it.isSuccess
        )
    }

}
