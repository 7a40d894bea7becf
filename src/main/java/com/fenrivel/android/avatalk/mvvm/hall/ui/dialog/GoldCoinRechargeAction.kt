/*
 * Opens the gold coin recharge page, passing a fixed source label and the id of the game currently
 * loaded in the fragment's view model.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.dialog

import com.fenrivel.android.game_common.router.RouterCenter

/**
 * 跳转充值页面
 */
class GoldCoinRechargeAction(
    private val fragment: H5GameDialogFragment
) : () -> Unit {
    override fun invoke() {
        // The id is null when no game data is set.
        RouterCenter.goldCoinRecharge(
            "\u7545\u73a9\u6e38\u620f\u5f39\u7a97\u8df3\u8f6c",
            fragment.mH5GameViewModel.mGameData?.id
        )
    }
}
