package com.fenrivel.android.avatalk.mvvm.hall.ui

import android.text.TextUtils
import android.view.View
import com.luck.picture.lib.tools.ScreenUtils
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.chatroom.helper.AudioPlayManager
import com.fenrivel.android.avatalk.mvvm.chatroom.helper.AudioTypeEnum
import com.fenrivel.android.avatalk.mvvm.chatroom.ui.music.MusicPlayChangeListener
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallGlobalManager
import com.fenrivel.android.avatalk.mvvm.hall.manager.LuckyBoxCountDownManager
import com.fenrivel.android.avatalk.mvvm.hall.model.PKDetailResponseModel
import com.fenrivel.android.avatalk.mvvm.hall.model.PKResuleResponseModel
import com.fenrivel.android.avatalk.mvvm.hall.model.PkTeamModel
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.pkresult.PKResultDailog
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallBaseViewModel

// This excerpt of HallFragment holds its PK result dialogs, PK team logging, hall mode
// switching, PK background music state, and PK status and waiting-view updates.
// Members used here and declared in other parts:
//   val binding: FragmentHallBinding
//   private fun showPkAlreadyStartData()
//   private fun showPkStartState(second: Int)
//   private fun showPkStartAnim(second: Int)
//   private fun setPkGameFireModel(ispkStart: Boolean)
//   private fun clickStartPk()
//   private fun getTeamModelBy(teamType: Int): PkTeamModel?
//   private fun canelCountTime()
//   private fun setUpdateHallBackground(hallBgUrl: String?, hallBackground: HallBackground?)
//   private fun loadDefaultChatRoomBg(partyBgResource: Int)
//   private fun checkPkRuleShowStatus()
class HallFragment : AvatalkBaseFragment(), MusicPlayChangeListener {

    private var currentIsPkModel = false
    private var currentPkAudioIsOpen = false
    private var currentPkType = 0
    private var hallBgUrl: String? = null
    private var hallTempBgUrl: String? = null
    private var pkResultIsPublished: Boolean = false
    internal val hallBaseViewModel: HallBaseViewModel
    private val pkDefaultBg: Int
    private var currentPkModel: String? = null

    /**
     * Shows the result dialog for result_type 1 (red wins), 2 (blue wins) or 3 (tie). Any other
     * value is still logged but shows no dialog.
     */
    private fun showPKResultDialog(pkResultResponseModel: PKResuleResponseModel?) {
        // A null result does nothing: no log and no dialog.
        pkResultResponseModel ?: return
        val redPkTeamModel = getTeamModelBy(1)
        val bluePkTeamModel = getTeamModelBy(2)
        // A missing team counts as 0 fire, so the dialog always gets two numbers.
        val redFire = redPkTeamModel?.team_fire ?: 0
        val blueFire = bluePkTeamModel?.team_fire ?: 0
        // Role level 2 or higher counts as a manager. The same threshold decides the waiting view
        // in showPkWaitStart.
        val isManage = HallGlobalManager.getInstance().getRoleLevel(hallBaseViewModel.getMySelfRole()) >= 2
        logInfo(pkResultResponseModel.result_type,redPkTeamModel,bluePkTeamModel)
        when (pkResultResponseModel.result_type) {
            1 -> {
                // Members are sorted by seat number ascending. For example, seats 3, 1, 2 show as
                // 1, 2, 3.
                val redUserInfoList = redPkTeamModel?.pk_team_user_info?.sortedBy { it.number }
                val pkResultDailog = PKResultDailog(isManage, currentPkType, currentPkModel, "RESULT_WIN_RED", redFire, blueFire, redUserInfoList, null)
                pkResultDailog.setOnStartClickListener {
                    clickStartPk()
                }
                // showNow adds the dialog at once. Each outcome uses its own tag.
                pkResultDailog.showNow(parentFragmentManager, "PKRedWinResultDailog")
            }
            2 -> {
                val blueUserInfoList = bluePkTeamModel?.pk_team_user_info?.sortedBy { it.number }
                val pkResultDailog = PKResultDailog(isManage, currentPkType, currentPkModel, "RESULT_WIN_BLUE", redFire, blueFire, null, blueUserInfoList)
                pkResultDailog.setOnStartClickListener {
                    clickStartPk()
                }
                pkResultDailog.showNow(parentFragmentManager, "PKBlueWinResultDailog")
            }
            3 -> {
                val blueUserInfoList = bluePkTeamModel?.pk_team_user_info?.sortedBy { it.number }
                val redUserInfoList = redPkTeamModel?.pk_team_user_info?.sortedBy { it.number }
                val pkResultDailog = PKResultDailog(isManage, currentPkType, currentPkModel, "RESULT_TIE", redFire, blueFire, redUserInfoList, blueUserInfoList)
                pkResultDailog.setOnStartClickListener {
                    clickStartPk()
                }
                pkResultDailog.showNow(parentFragmentManager, "PKTieResultDailog")
            }
        }
    }

    /**
     * Logs each team's total fire and each seat. A seat with an empty uid is logged as an empty
     * seat.
     */
    private fun logInfo(
        resultType: Int,
        redPkTeamModel: PkTeamModel?,
        bluePkTeamModel: PkTeamModel?
    ) {
        val TAG = "pkresulttag"
        when (resultType) {
            1 -> {
                LogUtils.i(TAG,"-----------红方赢-----------")
                LogUtils.i(TAG,"总火力值：${redPkTeamModel?.team_fire}")
                redPkTeamModel?.pk_team_user_info?.forEach {
                    if (TextUtils.isEmpty(it?.uid)) {
                        LogUtils.i(TAG,"[${it.number}]空位------->火力值：${it?.fire}")
                    } else {
                        LogUtils.i(TAG,"[${it.number}]-->${it?.uid}------->火力值：${it?.fire}")
                    }
                }
            }
            2 -> {
                LogUtils.i(TAG,"-----------蓝方赢-----------")
                LogUtils.i(TAG,"总火力值：${bluePkTeamModel?.team_fire}")
                bluePkTeamModel?.pk_team_user_info?.forEach {
                    if (TextUtils.isEmpty(it?.uid)) {
                        LogUtils.i(TAG,"[${it.number}]空位------->火力值：${it?.fire}")
                    } else {
                        LogUtils.i(TAG,"[${it.number}]-->${it?.uid}------->火力值：${it?.fire}")
                    }
                }
            }
            3 -> {
                // On a tie, blue is logged before red.
                LogUtils.i(TAG,"-----------平局-----------")
                LogUtils.i(TAG,"<<--蓝方")
                LogUtils.i(TAG,"总火力值：${bluePkTeamModel?.team_fire}")
                bluePkTeamModel?.pk_team_user_info?.forEach {
                    if (TextUtils.isEmpty(it?.uid)) {
                        LogUtils.i(TAG,"[${it.number}]空位------->火力值：${it?.fire}")
                    } else {
                        LogUtils.i(TAG,"[${it.number}]-->${it?.uid}------->火力值：${it?.fire}")
                    }
                }
                LogUtils.i(TAG,"<<--红方")
                LogUtils.i(TAG,"总火力值：${redPkTeamModel?.team_fire}")
                redPkTeamModel?.pk_team_user_info?.forEach {
                    if (TextUtils.isEmpty(it?.uid)) {
                        LogUtils.i(TAG,"[${it.number}]空位------->火力值：${it?.fire}")
                    } else {
                        LogUtils.i(TAG,"[${it.number}]-->${it?.uid}------->火力值：${it?.fire}")
                    }
                }
            }
        }
    }

    private fun switchHallModel(isPk: Boolean) {
        // The audio flag is set before any visibility change. The checks below read hallPkLayout's
        // current visibility to tell a real mode change from a repeated call.
        currentIsPkModel = isPk
        if (!currentIsPkModel) {
            currentPkAudioIsOpen = true
        }
        // Entering PK while the PK layout is hidden turns the background music on. Calling again
        // while already in PK leaves it alone.
        if (isPk && binding.hallPkLayout.visibility == View.GONE) {
            currentPkAudioIsOpen = true
            updatePkBgmState()
        }

        // Leaving PK while the PK layout is shown turns the music off. currentIsPkModel is already
        // false, so updatePkBgmState stops it.
        if (!currentIsPkModel && binding.hallPkLayout.visibility == View.VISIBLE) {
            currentPkAudioIsOpen = false
            updatePkBgmState()
        }

        if (isPk) {
            loadDefaultChatRoomBg(pkDefaultBg)
            binding.superLayout.rootView.visibility = View.GONE
            binding.roomMikeLayout.visibility = View.GONE
            binding.gameContainer.visibility = View.GONE
            binding.hallPkLayout.visibility = View.VISIBLE
            binding.gameMicLayout.visibility = View.VISIBLE

            val pkRootViewLayoutParams = binding.pkLayout.pkRootView.layoutParams
            // The PK area is three quarters of the screen width. For example, a 1080 px wide
            // screen gives 810 px.
            pkRootViewLayoutParams.height = (ScreenUtils.getScreenWidth(context) * 0.75f).toInt()
            // The changed params are assigned back so the view lays out again.
            binding.pkLayout.pkRootView.layoutParams = pkRootViewLayoutParams
        } else {
            // The temporary background is cleared so the saved hall background is shown again.
            hallTempBgUrl = null
            setUpdateHallBackground(hallBgUrl, null)
            binding.superLayout.rootView.visibility = View.VISIBLE
            binding.roomMikeLayout.visibility = View.VISIBLE
            binding.hallPkLayout.visibility = View.GONE
            binding.gameMicLayout.visibility = View.GONE
        }


        binding.luckyBoxCountDown.setPk(currentIsPkModel)
        binding.luckyBoxCountDownMini.setPk(currentIsPkModel)
        // Both lucky box countdowns switch mode first, then the count refreshes in the new mode.
        LuckyBoxCountDownManager.notifyUpdateCount()
    }

    private fun updatePkBgmState() {
        // A null play state from the view model counts as not playing.
        updatePkBgmState(hallBaseViewModel.getHallPkBgmAudioPlay() ?: false)
    }

    private fun updatePkBgmState(isPlay: Boolean) {
        // Music loops only in PK mode with audio open and play on. Any other case stops it and
        // shows the closed icon.
        if (currentIsPkModel && currentPkAudioIsOpen && isPlay) {
            binding.pkLayout.pkBgmIcon.setImageResource(R.drawable.hall_pk_bgm)
            AudioPlayManager.getInstance().loopPlayEffect(AudioTypeEnum.PK_BGM)
        } else {
            binding.pkLayout.pkBgmIcon.setImageResource(R.drawable.hall_pk_bgm_close)
            AudioPlayManager.getInstance().stopEffect(AudioTypeEnum.PK_BGM)
        }
    }

    private fun setPkStatus(pkResponseModel: PKDetailResponseModel) {
        when (pkResponseModel?.status) {
            1 -> {
                // A new PK has started, so the previous result no longer counts as published.
                pkResultIsPublished = false
                showPkStartState(pkResponseModel.countdown_time)
                showPkAlreadyStartData()
            }
            3 -> {
                // The running countdown is cancelled before the waiting view is shown.
                canelCountTime()
                showPkWaitStart()
            }
            4 -> {
                showPkStartAnim(pkResponseModel.duration)

                showPkAlreadyStartData()
            }
        }
        // Runs for every status, including ones not handled above.
        checkPkRuleShowStatus()
    }


    private fun updateTopThreeViewGone() {
        binding.pkLayout.redTopThreeViewLayout.visibility = View.GONE
        binding.pkLayout.blueTopThreeViewLayout.visibility = View.GONE
        // The members are cleared as well as hidden, so no old ranking shows in the next round.
        binding.pkLayout.blueTopThreeView.clearMembers()
        binding.pkLayout.redTopThreeView.clearMembers()
    }

    /**
     * 等待开始
     */
    private fun showPkWaitStart() {
        //判断是否为房管
        if (HallGlobalManager.getInstance()
                .getRoleLevel(hallBaseViewModel.getMySelfRole()) >= 2
        ) {
            // Managers get the start button, the manager rule and the close button. Other members
            // see only the waiting text and the member rule.
            binding.pkLayout.readyStartLayout.visibility = View.VISIBLE
            binding.pkLayout.pkOngoingLayout.visibility = View.GONE
            binding.pkLayout.startPkBtn.visibility = View.VISIBLE
            binding.pkLayout.startPkBtnText.visibility = View.VISIBLE
            binding.pkLayout.startPkWaitText.visibility = View.GONE
            binding.pkLayout.memberPkRule.visibility = View.GONE
            binding.pkLayout.managerPkRule.visibility = View.VISIBLE
            binding.pkLayout.pkClose.visibility = View.VISIBLE
            binding.pkLayout.hallPkProgress.visibility = View.GONE
            binding.pkLayout.hallPkProgress.hiddenProgress()
        } else {
            binding.pkLayout.readyStartLayout.visibility = View.VISIBLE
            binding.pkLayout.pkOngoingLayout.visibility = View.GONE
            binding.pkLayout.startPkBtn.visibility = View.GONE
            binding.pkLayout.startPkBtnText.visibility = View.GONE
            binding.pkLayout.startPkWaitText.visibility = View.VISIBLE
            binding.pkLayout.memberPkRule.visibility = View.VISIBLE
            binding.pkLayout.managerPkRule.visibility = View.GONE
            binding.pkLayout.pkClose.visibility = View.GONE
            binding.pkLayout.hallPkProgress.visibility = View.GONE
            binding.pkLayout.hallPkProgress.hiddenProgress()
        }
        // "-" stands in for the countdown while no PK is running.
        binding.pkLayout.pkCountDown.text = "-"
        updateTopThreeViewGone()
        setPkGameFireModel(false)
    }

}
