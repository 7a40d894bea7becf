/*
 * Handles the result of claiming the daily sign-in reward. The progress dialog is always
 * dismissed. On success the sign-in dialog closes, a sign-in event is logged with the day counts,
 * a gift dialog shows the reward and a success toast appears. On failure only a failure toast
 * appears.
 */
package com.fenrivel.android.game_pk.home.ui

import android.widget.Toast
import com.androidnetworking.retrofit.ListModel
import com.fenrivel.android.game_common.GameEventUtils
import com.fenrivel.android.game_pk.R
import com.fenrivel.android.model_library.model.login.GetRewardResp
import com.fenrivel.android.model_library.model.reward.RewardModel
import com.fenrivel.android.widget_library.dialog.SignInGiftDialog
import kotlin.jvm.internal.Ref

/**
 * The Ref holders carry values that were filled earlier, when the user tapped to claim the reward.
 */
internal fun GamePkFragment.handleSignInReward(
    model: ListModel<GetRewardResp>,
    signDay: Ref.IntRef,
    signContinueDay: Ref.IntRef,
    rechargeBonus: Ref.ObjectRef<RewardModel?>
) {
    dismissProgressDialog()
    if (model.isSuccess && model.response != null) {
        signDialog?.dismissAllowingStateLoss()
        GameEventUtils.signDailyEvent(signDay.element, signContinueDay.element)
        val signInPopup = SignInGiftDialog.show(childFragmentManager, model.response!!)
        // On success the recharge-bonus dialog waits until the gift dialog closes. On failure it
        // is shown at once.
        signInPopup.setOnClose {
            showRechargeBonusDialog(rechargeBonus.element)
        }
        Toast.makeText(requireActivity(), getString(R.string.signed_successfully_toast), Toast.LENGTH_SHORT).show()
    } else {
        Toast.makeText(requireActivity(), getString(R.string.signed_failed_toast), Toast.LENGTH_SHORT).show()
        showRechargeBonusDialog(rechargeBonus.element)
    }
}
