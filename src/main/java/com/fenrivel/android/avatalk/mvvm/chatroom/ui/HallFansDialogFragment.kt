/*
 * A bottom-sheet dialog that lets the user buy fan status for a chat hall. In initView it reads
 * the current hall once from the shared HallBaseViewModel singleton. It uses that hall to fill the
 * labels and pick one of three button states. The purchase goes through the Koin-injected
 * HallViewModel. initEvent observes that view model's result and coin-shortage streams: on success
 * it closes the dialog and marks the shared hall as fanned, and otherwise it offers a recharge
 * page.
 */
package com.fenrivel.android.avatalk.mvvm.chatroom.ui

import android.view.View
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil
import com.fenrivel.android.avatalk.databinding.FragmentHallFansDialogBinding
import com.fenrivel.android.avatalk.ext.setBottomStyle
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallBaseViewModel
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallViewModel
import com.fenrivel.android.avatalk.ui.goldcoin.RechargeActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * fromSource is sent as the "source" property of the fan-click analytics event each time initView
 * runs.
 */
class HallFansDialogFragment(val hallID: String, val fromSource: String = "粉丝徽章点击") : AvatalkBaseDialog<Nothing>() {
    private val mBinding: FragmentHallFansDialogBinding by FragmentViewBinding(
        FragmentHallFansDialogBinding::class.java,
        this
    )

    /**
     * 成为粉丝成功
     */
    var becomeHallFansSuccess: (() -> Unit)? = null

    override fun resourceId(): Int  = R.layout.fragment_hall_fans_dialog

    /**
     * The base dialog's type argument is Nothing, so null is the only possible value; the view
     * model used here comes from Koin instead.
     */
    override fun viewModelClass(): Nothing? = null

    private val hallViewModel: HallViewModel by viewModel()

    override fun initView() {

        dialog?.let {
            it.setBottomStyle()
        }

        mBinding.iconTips.clickWithTrigger {
            HallFansRulerFragmentDialog(hallID).show(childFragmentManager, "fans_rule")
        }

        // If the shared hall value is null, no labels are filled and the buy button never gets a
        // click handler, though the analytics event below still fires.
        HallBaseViewModel.getHallBaseViewModel().getHallModelLiveData().value?.let { mHall ->
            val hallName = mHall.basic?.name
            mBinding.tvLabel.bindDataToView(getString(R.string.fansof, hallName))
            mBinding.txtHallFansName.text = getString(R.string.become_fans_tips, hallName)

            // The owner check runs first, so an owner who is also flagged as a fan sees the
            // own-fan text. Both disabled branches only dim the button to half alpha and attach no
            // click handler, so tapping it does nothing.
            if (HallBaseViewModel.getHallBaseViewModel().isMySelf(HallBaseViewModel.getHallBaseViewModel().getHallOwnerId())) {
                mBinding.ivCoin.visibility = View.GONE
                mBinding.txtPrice.visibility = View.GONE
                mBinding.txtTag.text = getString(R.string.not_be_own_fan)
                mBinding.llBuyButton.alpha = 0.5f
            } else if (mHall.isFans()) {
                mBinding.ivCoin.visibility = View.GONE
                mBinding.txtPrice.visibility = View.GONE
                mBinding.txtTag.text = getString(R.string.you_are_fan_now)
                mBinding.llBuyButton.alpha = 0.5f
            } else {
                mBinding.ivCoin.visibility = View.VISIBLE
                mBinding.txtPrice.visibility = View.VISIBLE
                mBinding.txtPrice.text = mHall.fans_board_price
                mBinding.txtTag.text = getString(R.string.become_fan)
                mBinding.llBuyButton.clickWithTrigger {
                    buyFans()
                    ThinkDataManager.getInstance().onEvent("chatroom_fans_popup_click_event")
                }
            }
        }
        ThinkDataManager.getInstance().onEvent("chatroom_fans_click_event", mapOf("source" to fromSource))
    }

    private fun buyFans() {
        hallViewModel.buyUserFansLamp(hallID)
    }

    override fun initData() {

    }

    override fun initEvent() {
        hallViewModel.buyFansResultLiveData.observe(this) {
            // A true result means the purchase went through; false shows the same
            // insufficient-coins prompt as the shortage stream below.
            if (it) {
                dismiss()
                // The callback runs before fans_board_level is set on the next line, so it still
                // sees the old level.
                becomeHallFansSuccess?.invoke()
                // This changes a field of the shared hall object in place and emits no new
                // live-data value, so its observers are not notified by this line.
                HallBaseViewModel.getHallBaseViewModel().getHallModelLiveData().value?.fans_board_level = 1
                HallBaseViewModel.getHallBaseViewModel().getHallModelLiveData().value?.let { mHall ->
                    ThinkDataManager.getInstance().onEvent("become_fans_get_event", mapOf(
                        "chatroom_id" to mHall.basic?.hid,
                        "coin_num" to mHall.fans_board_price))
                }

            } else {
                DialogUtil.showCommonDialog(
                    context,
                    ResourcesUtils.getString(R.string.insufficient_coins_tips),
                    ResourcesUtils.getString(R.string.no),
                    ResourcesUtils.getString(R.string.yes),
                    {
                    },
                    {
                        // Choosing yes opens the recharge page tagged "GAME"; the lambda for no is
                        // empty, so nothing extra runs for that choice.
                        RechargeActivity.navToGoldRechargePage(context, "GAME")
                    })
            }
        }

        // Coin shortage reported as a separate error stream gets the same prompt and recharge
        // route as a false purchase result.
        hallViewModel.gameCoinNotEnoughError.observe(this) {
            DialogUtil.showCommonDialog(
                context,
                ResourcesUtils.getString(R.string.insufficient_coins_tips),
                ResourcesUtils.getString(R.string.no),
                ResourcesUtils.getString(R.string.yes),
                {
                },
                {
                    RechargeActivity.navToGoldRechargePage(context, "GAME")
                })
        }
    }
}
