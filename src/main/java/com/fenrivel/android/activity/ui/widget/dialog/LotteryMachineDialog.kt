/*
 * Shows a bottom-sheet lottery machine built from layered MP4 animations that switch between an
 * idle state and a running state around each draw. The prize list, the cost of one draw and the
 * starting balance come from a RewardModel in the fragment arguments. The go button checks the
 * local balance and then asks GameActivityViewModel to start a draw. A successful result from
 * hitLotteryRewardList deducts the cost, switches the animations to running and lets
 * lotteryRewardView spin to the hit index. When the spin stops, its callback opens a reward
 * dialog, and closing that dialog returns the machine to idle.
 */
package com.fenrivel.android.activity.ui.widget.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.fenrivel.android.activity.R
import com.fenrivel.android.activity.databinding.DialogLotteryMachineLayoutBinding
import com.fenrivel.android.activity.vm.GameActivityViewModel
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.ext.thinkEvent
import com.fenrivel.android.avatalk.base.ext.toThousandDivide
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.common.utils.Mp4PlayManager
import com.fenrivel.android.game_common.router.RouterCenter
import com.fenrivel.android.model_library.model.login.SignDetailsResp
import com.fenrivel.android.model_library.model.login.GetRewardResp
import com.fenrivel.android.model_library.model.reward.RewardModel
import com.fenrivel.android.widget_library.dialog.BaseBottomDialogFragment
import com.fenrivel.android.widget_library.dialog.RaffleGiftDialog
import com.fenrivel.android.widget_library.dialog.RaffleMultipleGiftDialog
import com.fenrivel.android.widget_library.drawable.GradientClipDrawable
import com.yy.yyeva.view.EvaAnimViewV3
import org.koin.androidx.viewmodel.ext.android.viewModel

class LotteryMachineDialog() : BaseBottomDialogFragment() {
    // The prizes go with the arguments, so the dialog made again after a rotation still has them.
    constructor(rewardModel: RewardModel) : this() {
        arguments = Bundle().apply { putParcelable("rewardModel", rewardModel) }
    }

    private val mContext: Context get() = requireContext()
    /**
     * Read on first use from the arguments set by the RewardModel constructor; a dialog made
     * without that argument throws here.
     */
    private val rewardModel: RewardModel by lazy { requireArguments().getParcelable<RewardModel>("rewardModel")!! }
    private val binding by FragmentViewBinding(DialogLotteryMachineLayoutBinding::class.java, this)
    private val gameActivityViewModel by viewModel<GameActivityViewModel>()

    /**
     * Held as a Double so updateBalance can accept both the Long gold_coin and the model's Double
     * balance.
     */
    private var currentBalance: Double = 0.0
    private var oncePay = 0
    /**
     * Sent with the click event: false for a draw started from the go button, true for one started
     * from a reward dialog's play-again action.
     */
    private var isAgain = false
    // 外黑内白的描边
    private val db : GradientClipDrawable by lazy {
        // The widths are 6 and 2 scaled by screen density, plus 0.5; at density 3 that gives 18.5
        // and 6.5.
        GradientClipDrawable(intArrayOf(ResourcesUtils.getColor(R.color.color_1B2331)),
            (6.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat(),
            (2.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat(),
            1f, intArrayOf(ResourcesUtils.getColor(R.color.font_color_white_alpha_20)))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLotteryView()
        initFirstStep(true)
        initListener()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the balance each time the dialog resumes, for example after the recharge screen
        // opened by the go button; 0 is shown when no user info is available.
        updateBalance(userInfoManager().getUserInfo()?.gold_coin ?: 0L)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    private fun stopAnim(view: EvaAnimViewV3) {
        if(view.isRunning) {
            view.pause()
        }
    }

    private fun removeAnimView(vp: ViewGroup) {
        // Pauses every running animation child before the container drops it.
        vp.children.forEach {
            if(it is EvaAnimViewV3) {
                stopAnim(it)
            }
        }
        vp.removeAllViews()
    }

    private fun initLotteryView() {
        currentBalance = rewardModel.balance ?: 0.0
        oncePay = rewardModel.once ?: 0
        binding.balanceLayout.background = db
        updateBalance(currentBalance, false)
        binding.goldNum2.text = "${oncePay.toThousandDivide()}"
        binding.lotteryRewardView.data = rewardModel
    }

    /**
     * The parameter is a Number so callers can pass a Long or a Double; the value is stored as a
     * Double and shown with thousands separators.
     */
    private fun updateBalance(balance: Number, anim: Boolean = true) {
        currentBalance = balance.toDouble()
        if(anim) {
            binding.goldNum.setText(balance.toThousandDivide())
        } else {
            binding.goldNum.setTextWithoutAnimation(balance.toThousandDivide())
        }
    }

    /**
     * 第一步，状态，底部出现胶囊动画和go动画
     */
    private fun initFirstStep(needSmoke: Boolean = false) {
        removeAnimView(binding.topRunningView)
        removeAnimView(binding.leftRunningView)
        removeAnimView(binding.rightRunningView)
        removeAnimView(binding.centerAnimRunningView)
        // Only the first setup plays the bottom smoke, once; resets after a draw leave it out.
        if(needSmoke)
            startAnim(binding.bottomSmokeView , "bg_lottery_machine_bottom_smoke.mp4", 1)
        startAnim(binding.topView , "bg_lottery_machine_top_normal_model.mp4")
        startAnim(binding.leftView , "bg_lottery_machine_center_left_normal_model.mp4")
        startAnim(binding.rightView , "bg_lottery_machine_center_right_normal_model.mp4")
        startAnim(binding.bottomView , "bg_lottery_machine_bottom_normal.mp4")
        startAnim(binding.centerAnimView , "bg_lottery_machine_center_normal_model.mp4")
        startAnim(binding.bottomGoView , "bg_lottery_machine_go.mp4")
        // Re-enables the go button that initThreeStep disabled and hides its disabled overlay.
        binding.bottomGoDisableView.visibility  = View.GONE
        binding.bottomGoView.isEnabled = true
    }

    /**
     * 第二步，状态
     */
    private fun initSecondStep() {
        removeAnimView(binding.topView)
        // loopCount 1 plays this animation once, while the default of Int.MAX_VALUE keeps the idle
        // and running loops repeating.
        startAnim(binding.topStartingView , "bg_lottery_machine_top_starting_model.mp4", loopCount = 1)
    }

    /**
     * 第三步，状态
     */
    private fun initThreeStep() {
        // Runs right after initSecondStep, so it clears the starting view as well as all idle
        // layers, leaving only the running loops.
        removeAnimView(binding.topStartingView)
        removeAnimView(binding.leftView)
        removeAnimView(binding.rightView)
        removeAnimView(binding.bottomView)
        removeAnimView(binding.centerAnimView)
        removeAnimView(binding.bottomGoView)
        startAnim(binding.topRunningView , "bg_lottery_machine_top_running_model.mp4")
        startAnim(binding.leftRunningView , "bg_lottery_machine_center_left_running_model.mp4")
        startAnim(binding.rightRunningView , "bg_lottery_machine_center_right_running_model.mp4")
        startAnim(binding.centerAnimRunningView , "bg_lottery_machine_center_running_model.mp4")
        binding.bottomGoDisableView.visibility = View.VISIBLE
        binding.bottomGoView.isEnabled = false
    }

    private fun startAnim(vp: ViewGroup, path: String, loopCount: Int = Int.MAX_VALUE) {
        // Clearing the container first keeps at most one animation view in each container, however
        // often a step is repeated.
        removeAnimView(vp)
        vp.removeAllViews()
        val v = EvaAnimViewV3(mContext).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setLoop(loopCount)
        }
        vp.addView(v)
        Mp4PlayManager.playMp4ByAssets(v, path, null)
    }

    private fun initListener() {
        binding.balanceLayout.clickWithTrigger {
            RouterCenter.goldCoinRecharge("抽奖机")
            dismiss()
        }
        binding.bottomGoView.clickWithTrigger {
            // Example: with a balance of 80 and a cost of 100, the player is sent to recharge and
            // no draw request is made.
            if(currentBalance < oncePay) {
                RouterCenter.goldCoinRecharge("抽奖机")
                return@clickWithTrigger
            }
            isAgain = false
            go()
        }
        // The server has already charged for a successful draw, so the local balance never blocks
        // it. Only a successful response with a body moves the machine on.
        gameActivityViewModel.hitLotteryRewardList.observe(this) { model ->
            if(model.isSuccess && model.response != null) {
                // Example: a local balance of 50 and a cost of 100 is raised to 100, then reduced
                // to 0, so the displayed balance never goes negative.
                if(currentBalance < oncePay) {
                    currentBalance = oncePay.toDouble()
                }
                currentBalance -= oncePay
                updateBalance(currentBalance)
                // Animations switch before the spin starts, which also disables the go button
                // until the machine is reset.
                initSecondStep()
                initThreeStep()

                // The response index decides where the spin stops; a missing index stops it at 0.
                binding.lotteryRewardView.preHitRewardId = model.response?.index ?: 0
                // Runs when the spin finishes; the balance is then taken from userInfoManager
                // rather than the local estimate.
                binding.lotteryRewardView.hitCallback = {
                    //更新余额--最新余额
                    updateBalance(userInfoManager().getUserInfo()?.gold_coin ?: 0L)
                    model.response?.let { response ->
                        response.rewards?.takeIf { it.isNotEmpty() }?.apply {
                            // Only the first reward's type decides the path; an empty or missing
                            // reward list shows no dialog.
                            val type = first()?.reward_type
                            if(type == "boxs") {
                                val dialog = OpenBoxAnimDialog()
                                dialog.setOnCancel {
                                    if(!response.rewards.isNullOrEmpty()) {
                                        val subs = response.rewards?.first()?.subs
                                        // For a box, the multi-reward dialog lists the first
                                        // reward's subs in place of the top-level rewards, once
                                        // the box animation is cancelled.
                                        showMultiDialog(response.copy(rewards = subs))
                                    }
                                }
                                dialog.show(childFragmentManager, "OpenBoxAnimDialog")
                            }else {
                                showSingleDialog(response)
                            }
                        }
                    }
                }

                // Starts the spin only after preHitRewardId and hitCallback are set, so the
                // callback sees this draw's response.
                binding.lotteryRewardView.lotteryModel()
            }
        }
    }

    private fun go() {
        "lucky_draw_click_event".thinkEvent(mapOf("pay_amount" to oncePay, "is_again" to isAgain))
        // Only sends the request; the result arrives through the hitLotteryRewardList observer in
        // initListener.
        gameActivityViewModel.startLottery(rewardModel.act_id)
    }

    // 单次礼物抽奖
    internal fun showSingleDialog(data: RewardModel?) {
        // Copies the rewards and reward map of the response into the form the reward dialog takes.
        val getRewardResp = GetRewardResp(data?.rewards, data?.reward_map as Map<String?, SignDetailsResp.Props?>?)
        RaffleGiftDialog.show(childFragmentManager, getRewardResp).apply {
            setOnPlayAgain {
                // Puts the idle animations back before the next request, so the observer can
                // switch them to running again.
                resetLotteryStatus()
                isAgain = true
                go()
            }
            setOnClose {
                initFirstStep()
            }
        }
    }

    // 多次礼物抽奖
    internal fun showMultiDialog(data: RewardModel?) {
        // Builds the same structure as showSingleDialog but opens the dialog that lists several
        // rewards.
        val getRewardResp = GetRewardResp(data?.rewards, data?.reward_map as Map<String?, SignDetailsResp.Props?>?)
        RaffleMultipleGiftDialog.show(childFragmentManager, getRewardResp).apply {
            setOnPlayAgain {
                resetLotteryStatus()
                isAgain = true
                go()
            }
            setOnClose {
                initFirstStep()
            }
        }
    }


    private fun resetLotteryStatus() {
        initFirstStep()
    }

    /**
     * Collects every index in this dialog's prize list whose id matches a hit reward and returns
     * one of them at random. Example: prizes with ids a, b, c and hits c, a give the indices 0 and
     * 2. A list that matches twice is added twice, which doubles its chance. If either list is
     * null, the result is 0.
     */
    private fun calculateHitResultPosition(hitData: RewardModel?): Int {
        var ret = 0
        val list = arrayListOf<Int>()
        val hitDataList = hitData?.rewards
        val rewardModelDataList = rewardModel.rewards
        var position = 0
        if (hitDataList != null && rewardModelDataList != null) {
            for (originData in rewardModelDataList) {
                for (hitData in hitDataList) {
                    if (originData?.id == hitData?.id) {
                        list.add(position)
                    }
                }
                position++
            }
            ret = list.random()
        }
        return ret
    }


}
