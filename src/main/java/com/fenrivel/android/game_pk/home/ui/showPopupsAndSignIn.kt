/*
 * Processes the popup-list response. On success it hands any popup to the act dialog manager, then
 * either shows the daily sign-in dialog or goes straight to the recharge-bonus dialog. The Ref
 * holders are filled only when the user taps to get the reward, so a later reward handler can read
 * the sign days and bonus. A failed response shows nothing.
 */
package com.fenrivel.android.game_pk.home.ui

import com.androidnetworking.retrofit.ListModel
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.widget.calendar.utils.DateUtils
import com.fenrivel.android.game_common.GameEventUtils
import com.fenrivel.android.game_common.act_dialog.WegameActDialogManager
import com.fenrivel.android.model_library.model.login.PopListResp
import com.fenrivel.android.model_library.model.reward.RewardModel
import com.fenrivel.android.widget_library.dialog.SignInDialog
import kotlin.jvm.internal.Ref

internal fun GamePkFragment.showPopupsAndSignIn(
    resp: ListModel<PopListResp?>,
    rechargeBonus: Ref.ObjectRef<RewardModel?>,
    signDay: Ref.IntRef,
    signContinueDay: Ref.IntRef
) {
    if (resp.isSuccess) {
        resp.response?.popup?.let {
            WegameActDialogManager.instance
                .initActDialog(it)
        }
        resp.response?.sign?.let { sign ->
            // The sign-in dialog is shown at most once per day for each user
            if (!DateUtils.isSomeDay(
                    SPUtils.getInstance().getLong(
                        "signed_date" + userInfoManager().getUid()
                    ),
                    System.currentTimeMillis()
                )
            ) {
                // The date is saved before the dialog shows, so a dialog that is closed without
                // claiming still counts as today's showing.
                SPUtils.getInstance().put(
                    "signed_date" + userInfoManager().getUid(),
                    System.currentTimeMillis()
                )
                val signInPopup = SignInDialog.show(childFragmentManager, sign)
                signInPopup.setGetReward {
                    // Clearing the close listener keeps closing from opening the bonus dialog
                    // here. After claiming, the reward result decides when the bonus dialog
                    // appears.
                    signInPopup.setOnClose(null)
                    rechargeBonus.element = resp.response?.recharge_bonus
                    signDay.element = GameEventUtils.signDailyOfSignDay(sign.tiers)
                    signContinueDay.element = GameEventUtils.signDailyOfSignContinueDay(sign.tiers)
                    showProgressDialog()
                    rewardViewModel.getReward(
                        sign.act?.unique_id, it?.pid)
                }
                signInPopup.setOnClose {
                    showRechargeBonusDialog(resp.response?.recharge_bonus)
                }
                // Kept on the fragment so the reward handler can dismiss it after a successful
                // claim.
                signDialog = signInPopup
            } else {
                showRechargeBonusDialog(resp.response?.recharge_bonus)
            }
        } ?: run {
            showRechargeBonusDialog(resp.response?.recharge_bonus)
        }
    }
}
