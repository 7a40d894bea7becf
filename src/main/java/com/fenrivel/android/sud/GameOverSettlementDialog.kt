/*
 * Shows the end-of-game settlement: a list of results, a styled card and a button whose label
 * counts down the remaining seconds. The countdown starts when the view is set up; on finish it
 * runs the same path as tapping continue. mTimer is cleared by one cancel routine, called from
 * either button, from the finish callback and from onDestroyView, so the timer cannot outlive the
 * dialog or fire after a tap. setListData must come before the view is initialised, because the
 * list is handed to the adapter only once.
 */
package com.fenrivel.android.sud

import android.view.Gravity
import android.view.WindowManager

import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.ext.compatColor
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.TimeCountDown
import com.fenrivel.android.avatalk.base.widget.divider.LinearDividerItemDecoration
import com.fenrivel.android.common.base.AvatalkBaseDialog
import com.fenrivel.android.game_center.R
import com.fenrivel.android.game_center.databinding.GameDialogGameoverSettlementBinding
import com.fenrivel.android.model_library.model.game.sud.GameResultItemModel
import com.fenrivel.android.sud.adapter.GameOverResuleListAdapter
import com.fenrivel.android.widget_library.drawable.GradientClipDrawable

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * dp 转 px（未取整）
 */
private fun Float.dp2px(): Double =
    this.toDouble() * BaseApp.context.resources.displayMetrics.density + 0.5

/**
 * countdown is in milliseconds; isPlayer only selects which button label string is shown.
 */
class GameOverSettlementDialog(val isPlayer:Boolean,val countdown:Long) : AvatalkBaseDialog<Nothing>() {

    private val binding by FragmentViewBinding(GameDialogGameoverSettlementBinding::class.java, this)

    //继续
    var onBtnClickDialogContinueListener: (() -> Unit)? = null

    //关闭
    var onBtnClickDialogDismissListener: (() -> Unit)? = null

    private val gameOverListAdapter by lazy { GameOverResuleListAdapter() }

    //回调标记
    private var sendCallbackFlag = false

    //定时器
    private var mTimer: TimeCountDown? = null

    /**
     * setListData stores the caller's list reference rather than a copy.
     */
    private var userDataList = ArrayList<GameResultItemModel>()

    override fun resourceId(): Int = R.layout.game_dialog_gameover_settlement

    override fun viewModelClass() = null

    /**
     * Only takes effect if called before initView; later calls do not refresh the adapter.
     */
    fun setListData(userListData: ArrayList<GameResultItemModel>){
        userDataList = userListData
    }
    override fun initView() {
        dialog?.window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            gravity = Gravity.CENTER
        }
        // Sizes come from dp2px without rounding down, e.g. at density 3, 12 dp gives 36.5 px.
        // Only the first border color is visible; the other three are transparent.
        binding.card.background = GradientClipDrawable(
            bgColors = intArrayOf(requireContext().compatColor(R.color.home_hot_bg)),
            len = 12f.dp2px().toFloat(),
            round = 4f.dp2px().toFloat(),
            broderWidth = 1f.dp2px().toFloat(),
            broderColors = intArrayOf(
                requireContext().compatColor(R.color.home_hot_broder_shader),
                requireContext().compatColor(R.color.transparent),
                requireContext().compatColor(R.color.transparent),
                requireContext().compatColor(R.color.transparent),
            )
        )
        // Gradient background with zero border width and no border colors.
        binding.gameoverBtn.background = GradientClipDrawable(
            bgColors = intArrayOf(
                requireContext().compatColor(R.color.gradient_color_primary_start),
                requireContext().compatColor(R.color.gradient_color_primary_end),
            ),
            len = 5f.dp2px().toFloat(),
            round = 2f.dp2px().toFloat(),
            broderWidth = 0f,
            broderColors = intArrayOf(),
        )
        // The divider is 0 dp thick, so items are effectively not separated by a visible line.
        binding.friendRecommendRecycler?.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                LinearDividerItemDecoration(
                    context,
                    LinearLayoutManager.VERTICAL,
                    DisplayUtils.dip2px(context, 0.0f),
                    ResourcesUtils.getColor(R.color.comm_bg_color_gray)
                )
            )
            adapter = gameOverListAdapter
        }
        // Back and outside taps cannot close the dialog; only the two buttons or the countdown
        // finishing do.
        this.isCancelable = false
        gameOverListAdapter.addData(userDataList)
        // Cancelling first means a repeated initView never leaves two timers running.
        canelCountTime()
        // Integer division truncates, e.g. 5999 ms becomes a 5-second countdown.
        setCountTimeStart(countdown/1000)
    }

    override fun initData() {

    }

    override fun initEvent() {
        // Cancelling the timer after the listener stops onFinish from invoking the continue
        // listener a second time.
        binding.gameoverBtn.clickWithTrigger {
            onBtnClickDialogContinueListener?.invoke()
            canelCountTime()
            dismiss()
        }
        // The close button invokes the dismiss listener, never the continue listener.
        binding.gameoverCloseBtn.clickWithTrigger {
            onBtnClickDialogDismissListener?.invoke()
            canelCountTime()
            dismiss()
        }
    }

    /**
     * 取消定时器
     */
    private fun canelCountTime() {
        sendCallbackFlag = true
        // Setting mTimer to null makes repeated calls a no-op, since tap, finish and onDestroyView
        // can all reach this.
        mTimer?.let {
            it.cancel()
            mTimer = null
        }
    }

    override fun onDestroyView() {
        // Stopped before the view is destroyed so onTime cannot update the button after the
        // binding is gone.
        canelCountTime()
        super.onDestroyView()
    }

    /**
     * 设置倒计时
     */
    private fun setCountTimeStart(second: Long) {
        sendCallbackFlag = false
        // Shows the full count at once instead of waiting for the first tick.
        updateBtnText(second)
        mTimer = TimeCountDown(second, object :
            TimeCountDown.OnTimeListener {
            override fun onTime(timeStr: String, second: Long) {
                updateBtnText(second)
            }

            // Expiry is treated as continue: the label drops to 0, the continue listener fires and
            // the dialog dismisses.
            override fun onFinish() {
                updateBtnText(0)
                onBtnClickDialogContinueListener?.invoke()
                canelCountTime()
                dismiss()
            }
        })
        mTimer?.start()
    }

    private fun updateBtnText(second: Long) {
        // Both strings are formatted with the remaining seconds; players get the continue text,
        // others the close text.
        if (isPlayer){
            binding.gameoverBtn.text = ResourcesUtils.getStr(R.string.gameover_dialog_btn,second)
        }else{
            binding.gameoverBtn.text = ResourcesUtils.getStr(R.string.gameover_dialog_btn_close,second)
        }

    }

}
