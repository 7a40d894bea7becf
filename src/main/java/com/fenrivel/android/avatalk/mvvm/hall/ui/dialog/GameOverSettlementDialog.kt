/*
 * Game-over settlement dialog that lists result rows and closes after a ten-second countdown or
 * when its button is pressed, whichever comes first. setListData has to run before the view is
 * built, because initView copies the stored list into the adapter only there. The countdown is
 * held in mTimer and rewrites the button text on every tick. Both the button and the timer's
 * finish cancel the timer, run onBtnClickDialogDismissListener and dismiss, and destroying the
 * view also cancels it. The button wording depends on isPlayer.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.dialog

import android.view.Gravity
import android.view.WindowManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.widget.divider.LinearDividerItemDecoration
import com.fenrivel.android.avatalk.databinding.DialogGameoverSettlementBinding
import com.fenrivel.android.avatalk.mvvm.hall.manager.TimeCountDown
import com.fenrivel.android.avatalk.mvvm.hall.model.GameResultItemModel
import com.fenrivel.android.avatalk.mvvm.hall.ui.adapter.GameOverResuleListAdapter

/*
* 游戏结束结算弹框
* */
class GameOverSettlementDialog(
    var isPlayer: Boolean
) : AvatalkBaseDialog<Nothing>() {

    private val gameOverListAdapter: GameOverResuleListAdapter by lazy {
        GameOverResuleListAdapter()
    }

    private val binding: DialogGameoverSettlementBinding by FragmentViewBinding(
        DialogGameoverSettlementBinding::class.java, this
    )

    private var mTimer: TimeCountDown? = null
    var onBtnClickDialogDismissListener: (() -> Unit)? = null

    private var userDataList: ArrayList<GameResultItemModel> = arrayListOf()

    override fun resourceId(): Int {
        return R.layout.dialog_gameover_settlement
    }

    fun setListData(userListData:ArrayList<GameResultItemModel>){
        this.userDataList = userListData
    }

    override fun initData() {

    }

    override fun initView() {
        dialog?.window?.attributes?.apply {
            this.width = WindowManager.LayoutParams.MATCH_PARENT
            this.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        }

        binding.friendRecommendRecycler?.apply {
            layoutManager = LinearLayoutManager(this.context)
            addItemDecoration(
                LinearDividerItemDecoration(
                    this.context,
                    DividerItemDecoration.VERTICAL,
                    DisplayUtils.dip2px(this.context, 0f),
                    ResourcesUtils.getColor(R.color.comm_bg_color_gray)
                )
            )
            adapter = gameOverListAdapter
        }
        // Back presses and outside taps cannot close it, so the dismiss listener runs only from
        // the button or the countdown.
        this.isCancelable = false

        gameOverListAdapter.addData(userDataList)
        // Cancelling first means a repeated initView does not leave an older timer running next to
        // the new one.
        canelCountTime()
        setCountTimeStart(10)
    }

    override fun initEvent() {
        // The timer is cancelled before dismissing so that its onFinish does not invoke the
        // listener a second time.
        binding.gameoverBtn?.clickWithTrigger {
            canelCountTime()
            onBtnClickDialogDismissListener?.invoke()
            dismiss()
        }
    }

    private fun canelCountTime() {
        // Does nothing when no timer exists, so it can be called from initView, the button,
        // onFinish and onDestroyView alike.
        if (mTimer != null) {
            mTimer?.cancel()
            mTimer = null
        }
    }

    //倒计时
    private fun setCountTimeStart(second: Int) {
        // Shows the starting value, for example 10, before any tick arrives.
        updateBtnText(second)
        mTimer = TimeCountDown(second.toLong(), object : TimeCountDown.OnTimeListener {
            override fun onTime(timeStr: String, second: Int) {
                updateBtnText(second)
            }

            override fun onFinish() {
                // Writes 0 onto the button instead of relying on the last tick's value.
                val second = 0
                updateBtnText(second)
                canelCountTime()
                onBtnClickDialogDismissListener?.invoke()
                dismiss()
            }
        }).apply {
            start()
        }
    }

    private fun updateBtnText(second: Int) {
        // Both strings take the remaining seconds as their format argument; only the wording
        // differs between players and non-players.
        if(isPlayer) {
            binding.gameoverBtn.text =
                ResourcesUtils.getStr(R.string.gameover_dialog_btn, second)
        }else{
            binding.gameoverBtn.text =
                ResourcesUtils.getStr(R.string.gameover_dialog_btn_close, second)
        }
    }

    override fun onDestroyView() {
        // Stops further ticks from writing to the button binding after the view is gone.
        canelCountTime()
        super.onDestroyView()
    }

    override fun viewModelClass() = null
}
