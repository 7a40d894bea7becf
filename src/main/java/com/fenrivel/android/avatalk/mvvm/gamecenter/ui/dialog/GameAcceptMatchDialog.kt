/*
 * Shows a centered, non-cancelable prompt inviting the user into a game match sent by another
 * user, with a countdown that declines on its own when it runs out. initView fills in the game and
 * sender details and starts the timer, which rewrites the countdown label on each tick. The close
 * button and the timer's finish both send a decline through the view model and log an analytics
 * event tagged with how the dialog closed. Accepting sends a request, and the observer on
 * gameMatchAcceptLiveData stops the timer, dismisses, and then either passes the response info to
 * GameMatchManager or reports the failure.
 */
package com.fenrivel.android.avatalk.mvvm.gamecenter.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.model.SudMatchGameInfo
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.databinding.DialogGameAcceptMatchBinding
import com.fenrivel.android.avatalk.mvvm.gamecenter.viewmodel.GameCenterViewModel
import com.fenrivel.android.avatalk.mvvm.hall.manager.GameMatchManager
import com.fenrivel.android.avatalk.mvvm.hall.manager.TimeCountDown
import com.fenrivel.android.avatalk.view.ToastUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 游戏匹配--被动接受匹配弹窗
 */
class GameAcceptMatchDialog(var gameDataInfo: SudMatchGameInfo) : AvatalkBaseDialog<Nothing>() {
    private val binding: DialogGameAcceptMatchBinding by FragmentViewBinding(DialogGameAcceptMatchBinding::class.java, this)
    private val gameViewModel: GameCenterViewModel by viewModel() //游戏Model
    /**
     * Starting seconds for the countdown; read only when initView starts the timer, so later
     * changes have no effect.
     */
    private var countdownTime = 10 //倒计时
    /**
     * Null whenever no countdown is running, so canelCountTime does nothing when it is called
     * again.
     */
    private var mTimer: TimeCountDown? = null
    /**
     * Invoked only for accept error code 90006, in place of the toast that other errors show; the
     * dialog is dismissed in both cases.
     */
    var onMatchAcceptJoinFailureListener:(()->Unit)? =null //接受匹配失败回调
    override fun resourceId(): Int {
        return R.layout.dialog_game_accept_match
    }

    override fun initView() {
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isCancelable = false

        val gameName = gameDataInfo?.game_name?.getValue() ?: ""
        val userNick = gameDataInfo?.sender?.nickname ?: ""
        GlideUtil.loadSmallImage(context, gameDataInfo?.game_icon, imageView = binding.gameIcon)
        binding.gameTips.setText(ResourcesUtils.getStr(R.string.game_match_accept_name, gameName))
        binding.userIcon.setHeadImage(gameDataInfo.sender?.headImgUrl, gameDataInfo.sender?.thumbnailHeadUrl)
        binding.userIcon.setHeadFrame(gameDataInfo?.sender?.avatar_frame)
        binding.userNick.setText(userNick)

        // Clears any earlier timer first, so a repeated initView cannot leave two timers that
        // would each decline on finish.
        canelCountTime()
        setCountTimeStart(countdownTime)
    }

    override fun initObserve() {
        super.initObserve()
        // The timer is stopped for every result, so a late onFinish cannot send a decline after
        // the reply arrives.
        gameViewModel.gameMatchAcceptLiveData.observe(this) {
            canelCountTime()
            if (it.isSuccess) {
                //接受成功关闭弹窗--加入游戏
                dismiss()
                GameMatchManager.get().gameMatchAcceptJoinHall(it.response?.info)
            } else {
                if (it.errorCode == 90006) {
                    onMatchAcceptJoinFailureListener?.invoke()
                } else {
                    // A null showError still produces a toast, with empty text.
                    context?.let { con ->
                        val error = it.showError
                        ToastUtils.showTop(con, error ?: "")
                    }
                }
                dismiss()
            }
        }
    }


    override fun initData() {}


    override fun initEvent() {
        // Stopping the timer here keeps onFinish from sending a second decline after this one.
        binding.close.clickWithTrigger {//关闭
            matchDecline()
            gameDialogCloseThinkEvent("关闭")
            canelCountTime()
            dismiss()
        }
        // Sending the accept stops the countdown, so onFinish cannot decline while the reply is
        // pending.
        binding.acceptBtn.clickWithTrigger {//接受
            // If match_id or game_id is null, no request is sent and the countdown keeps running,
            // but the event is still logged and the button text still changes.
            gameDataInfo?.match_id?.let { id ->
                gameDataInfo?.game_id?.let { gId ->
                    canelCountTime()
                    gameViewModel.gameMatchAccept(id, gId)
                }
            }
            gameDialogCloseThinkEvent("接受")
            binding.titleLayout.visibility = View.INVISIBLE
            binding.acceptBtn.text = ResourcesUtils.getStr(R.string.game_match_accept_join)
        }
    }


    override fun viewModelClass(): Nothing? {
        return null
    }

    private fun gameDialogCloseThinkEvent(type: String) {
        val event = mapOf("type" to type)
        ThinkDataManager.getInstance().onEvent("game_passive_matching_close_event", event)
    }

    private fun canelCountTime() {
        mTimer?.let {
            it.cancel()
            mTimer = null
        }
    }

    private fun setCountTimeStart(second: Int) {
        // The duration is passed in seconds, and onTime's remaining second fills the label's
        // format argument.
        mTimer = TimeCountDown(second.toLong(), object : TimeCountDown.OnTimeListener {
            override fun onTime(timeStr: String, second: Int) {
                binding.countDown.text = ResourcesUtils.getStr(R.string.game_match_countdown_close, second)
            }

            // Reaching zero without a tap counts as a decline and is logged as "自动关闭".
            override fun onFinish() {
                matchDecline()
                gameDialogCloseThinkEvent("自动关闭")
                dismiss()
            }
        })
        mTimer?.start()
    }

    /**
     * 拒绝匹配
     */
    private fun matchDecline() {
        // Without a match_id, no decline is sent.
        gameDataInfo?.match_id?.let { id ->
            gameViewModel.gameMatchDecline(id)
        }
    }

}
