package com.fenrivel.android.avatalk.mvvm.hall.ui

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.utils.ButtonUtils
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.dialog.BottomSettingDialog
import com.fenrivel.android.avatalk.model.SimpleListModel
import com.fenrivel.android.avatalk.mvvm.chatroom.model.RtcAudioVolumeModel
import com.fenrivel.android.avatalk.mvvm.chatroom.ui.music.MusicPlayChangeListener
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.H5GameModel
import com.fenrivel.android.avatalk.mvvm.hall.manager.LuckyBoxCountDownManager
import com.fenrivel.android.avatalk.mvvm.hall.model.HallMicTypeEnum
import com.fenrivel.android.avatalk.mvvm.hall.ui.adapter.HallMicListAdapter
import com.fenrivel.android.avatalk.mvvm.hall.ui.adapter.HallPkGameListAdapter
import com.fenrivel.android.avatalk.mvvm.hall.ui.adapter.HallPkMicListAdapter
import com.fenrivel.android.avatalk.mvvm.hall.ui.view.NewGameView
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallBaseViewModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.widget_library.mShow

class HallFragment : AvatalkBaseFragment(), MusicPlayChangeListener {

    private lateinit var TAG: String
    internal lateinit var hallBaseViewModel: HallBaseViewModel
    private var currentPkType: Int = 0
    private var hallPkMicListAdapter: HallPkMicListAdapter? = null
    private var hallMicListAdapter: HallMicListAdapter? = null
    private var redPkGameListAdapter: HallPkGameListAdapter? = null
    private var bluePkGameListAdapter: HallPkGameListAdapter? = null

    private lateinit var newGameNewTipsMap: MutableMap<String, Boolean>

    /**
     * 游戏厅 游戏栏位置
     */
    private fun adjustGameModeLayout(gameMode: Boolean, reopenMic: Boolean = false) {
        // These params are edited in both branches and reassigned below. Reassigning makes the new
        // height take effect.
        val layoutParams = binding.chatMessageLayout.layoutParams
        if (gameMode) {
            // An existing game view is reused. Otherwise one is created, which needs an attached
            // activity. Without one, nothing is added to the container.
            val newGameView = hallBaseViewModel.sudGameView ?: activity?.let { NewGameView(it) }
            newGameView?.let {
                it.mShow(true)
                // Clear the container first so it holds only one game view.
                binding.gameContainer.removeAllViews()
                binding.gameContainer.mShow(true)
                binding.gameContainer.addView(
                    it, FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        Gravity.CENTER
                    )
                )
                it.initViewModel()
                hallBaseViewModel.sudGameView = it
                initNewGameCallbacks()
            }

            hallBaseViewModel.sudGameView?.activity = activity
            hallBaseViewModel.sudGameView?.uid = UserInfoManager.getInstance().uid
            hallBaseViewModel.sudGameView?.hallId = hallBaseViewModel.hallId
            hallBaseViewModel.sudGameView?.admin = hallBaseViewModel.isAdminOrOwnerWhenInitial()

            val marginBottom = hallBaseViewModel.sudGameView?.gameMarginBottom ?: 0
            // Example: with gameMarginBottom 600px and density 2, 50dp is 100px, so the chat list
            // height is 500px. When there is no game view, marginBottom falls back to 0.
            layoutParams.height = marginBottom - DisplayUtils.dp2px(50f)
            binding.roomMikeLayout.visibility = View.INVISIBLE
            binding.gameContainer.visibility = View.VISIBLE

            binding.superLayout.rootView.visibility = View.GONE
            binding.roomMikeLayout.visibility = View.GONE
            binding.hallPkLayout.visibility = View.GONE
            binding.gameMicLayout.visibility = View.VISIBLE

            hallBaseViewModel.sudGameView?.let {
                // View.height is 0 until the title has been laid out, so then only 64dp plus the
                // status bar height is used.
                it.marginTop = binding.chatRoomTitle.height + DisplayUtils.dp2px(64f) + ImmersionBar.getStatusBarHeight(this)
            }
        } else {
            binding.roomMikeLayout.visibility = View.VISIBLE
            binding.gameContainer.visibility = View.GONE
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT

            binding.superLayout.rootView.visibility = View.VISIBLE
            binding.roomMikeLayout.visibility = View.VISIBLE
            binding.hallPkLayout.visibility = View.GONE
            binding.gameMicLayout.visibility = View.GONE

            // The mic is restored before the game view is destroyed. Nulling sudGameView makes the
            // next game-mode call build a fresh view.
            if (reopenMic) {
                hallBaseViewModel.setMySelfMicAfterMicGame()
            }
            hallBaseViewModel.sudGameView?.destroyMG()
            hallBaseViewModel.sudGameView = null
        }
        binding.chatMessageLayout.layoutParams = layoutParams
        binding.chatMessageLayout?.scrollToEnd()

        LuckyBoxCountDownManager.notifyUpdateCount()
    }

    /**
     * 更新左边座麦波纹
     */
    private fun updateSuperMicRippleView(uid: String, isBoss: Boolean) {
        if (isBoss) {
            binding.superLayout.headRippleViewBoss.addCircle()
        } else {
            binding.superLayout.headRippleView.addCircle()
        }
        val pkSuperView = hallPkMicListAdapter?.rippleViewMap?.get(uid)
        pkSuperView?.addCircle()
    }

    /**
     * 更新中间座麦波纹
     */
    private fun updateMemberRippleView(uid: String) {
        val view = hallMicListAdapter?.rippleViewMap?.get(uid)
        view?.addCircle()

        val pkView = hallPkMicListAdapter?.rippleViewMap?.get(uid)
        pkView?.addCircle()
    }

    /**
     * 更新pk座麦波纹
     */
    private fun updatePkMemberRippleView(uid: String) {
        val number = hallBaseViewModel.getUserOnPkMicNumber(uid)
        // Red and blue PK adapters key ripple views by mic number, while the other adapters key
        // them by uid.
        val redView = redPkGameListAdapter?.rippleViewMap?.get(number)
        redView?.addCircle()

        val blueView = bluePkGameListAdapter?.rippleViewMap?.get(number)
        blueView?.addCircle()
    }

    private fun superEmptySeatsMikeClickDialog(isProhibit: Boolean, isLock: Boolean, micType: HallMicTypeEnum?) {
        // Super and boss seats always pass mic number 1. They differ only by the isSuper and
        // isBoss flags.
        emptySeatsMikeClickDialog(true, isBoss = false, isProhibit, isLock, 1, micType)
    }

    private fun bossEmptySeatsMikeClickDialog(isProhibit: Boolean, isLock: Boolean, micType: HallMicTypeEnum?) {
        emptySeatsMikeClickDialog(false, isBoss = true, isProhibit, isLock, 1, micType)

    }

    private fun mikeItemEmptySeatsClickDialog(isProhibit: Boolean, isLock: Boolean, mickNumber: Int, micType: HallMicTypeEnum?) {
        emptySeatsMikeClickDialog(false, isBoss = false, isProhibit, isLock, mickNumber, micType)
    }

    /**
     * Menu ids: 1 on mic, 2 mute, 3 unmute, 4 lock, 5 unlock, 6 invite. A locked seat offers only
     * unlock plus mute or unmute. Invite is offered only for an unlocked, non-super, non-boss seat
     * with a known micType.
     */
    private fun emptySeatsMikeClickDialog(isSuper: Boolean, isBoss: Boolean, isProhibit: Boolean, isLock: Boolean, mickNumber: Int, micType: HallMicTypeEnum?) {
        val listModels: MutableList<SimpleListModel> = ArrayList()
        if (isLock) {
            listModels.add(SimpleListModel(5, getString(R.string.hall_mic_release)))
        } else {
            listModels.add(SimpleListModel(4, getString(R.string.hall_mic_lock)))
        }
        if (isProhibit) {
            listModels.add(SimpleListModel(3, getString(R.string.hall_mic_open)))
        } else {
            listModels.add(SimpleListModel(2, getString(R.string.hall_mic_close)))
        }
        if (!isLock) {
            listModels.add(SimpleListModel(1, getString(R.string.hall_mic_onmic)))
        }

        if (!isSuper && micType != null && micType != HallMicTypeEnum.MIC_BOSS && !isLock) {
            listModels.add(SimpleListModel(6, getString(R.string.mic_opera_dialog_invite_onmic)))
        }

        val dialog = context?.let { BottomSettingDialog<SimpleListModel>(it) }
        dialog?.setOnItemClickListener { _, simpleListModel: SimpleListModel ->
            if (ButtonUtils.isFastDoubleClick()) return@setOnItemClickListener
            when (simpleListModel.id) {
                1 -> {
                    onMicEvent("点击沙发")
                    // 已在PK麦位且点击的是PK麦时，先提示下麦
                    if (checkUserIsPkMic(hallBaseViewModel.mySelfUserId) && micType != null && micType == HallMicTypeEnum.MIC_PK) {
                        showLeaveOnMicTipDialog(isSuper, isBoss, mickNumber, micType)
                    } else {
                        onMic(isSuper, isBoss, mickNumber, micType)
                    }
                }
                2 -> hallBaseViewModel.httpHallMicProhibit(mickNumber, isSuper, micType)
                3 -> hallBaseViewModel.httpHallMicUnProhibit(mickNumber, isSuper, micType)
                4 -> hallBaseViewModel.httpHallLockSeat(mickNumber, isSuper, micType)
                5 -> hallBaseViewModel.httpHallUnLockSeat(mickNumber, isSuper, micType)
                6 -> {
                    // 邀请上麦
                    if (micType != null && micType != HallMicTypeEnum.MIC_BOSS) {
                        showHallInviteOnmicMemberListDialog(micType, mickNumber)
                    }
                }
                else -> return@setOnItemClickListener
            }
        }
        dialog?.refreshData(listModels)
        dialog?.show()
    }

    /**
     * 显示规则弹窗
     */
    private fun checkPkRuleShowStatus() {
        // Only PK types 1 and 2 have a key. Other types never show the rule dialog. This method
        // does not mark the dialog as shown; setPkRuleShowStatus must be called, or the dialog
        // appears again next time.
        val key = getRuleShowStatusKey()
        if (TextUtils.isEmpty(key)) return
        if (SPUtils.getInstance().getBoolean(key, false)) {
            return
        }
        showRuleDialog()
    }

    private fun setPkRuleShowStatus() {
        val key = getRuleShowStatusKey()
        if (TextUtils.isEmpty(key)) return
        SPUtils.getInstance().put(key, true)
    }

    /**
     * 获取规则存储的状态key
     */
    private fun getRuleShowStatusKey(): String {
        return when (currentPkType) {
            1 -> "key_pk_rule_sent_show"
            2 -> "key_pk_rule_gift_show"
            else -> return ""
        }
    }

    /**
     * 只通知有说话的
     */
    private fun audioVolumeChangeUpdate(rtcAudioModel: RtcAudioVolumeModel) {
        val speakers = rtcAudioModel.speakers
        val totalVolume = rtcAudioModel.totalVolume
        // Both thresholds must pass. With totalVolume 25, no speaker is processed even at volume
        // 80. With totalVolume 40, a speaker at 29 is skipped.
        if (speakers != null && speakers.isNotEmpty() && totalVolume >= 30) {
            for (speaker in speakers) {
                if (speaker.volume < 30) {
                    continue
                }
                // Speaker uid 0 is treated as the local user and mapped to mySelfUserId. The local
                // user's ripple still shows during a mic game, unlike remote speakers. A user on
                // both the mic list and the PK mic list gets both ripples, and checkEmptySpeakers
                // runs once per matching list.
                if (speaker.uid == 0) {
                    val mySelfUserId = hallBaseViewModel.mySelfUserId
                    when {
                        hallBaseViewModel.checkOnSuperMic(mySelfUserId) -> {
                            updateSuperMicRippleView(mySelfUserId, false)
                        }
                        hallBaseViewModel.checkOnBossMic(mySelfUserId) -> {
                            updateSuperMicRippleView(mySelfUserId, true)
                        }
                        else -> {
                            if (hallBaseViewModel.checkOnMicList(mySelfUserId)) {
                                updateMemberRippleView(mySelfUserId)
                                hallBaseViewModel.checkEmptySpeakers(mySelfUserId)
                            }
                            if (hallBaseViewModel.checkOnPkMicList(mySelfUserId)) {
                                updatePkMemberRippleView(mySelfUserId)
                                hallBaseViewModel.checkEmptySpeakers(mySelfUserId)
                            }
                        }
                    }
                } else {
                    // Remote speakers get no ripple and no checkEmptySpeakers call while a mic
                    // game is playing. Otherwise checkEmptySpeakers runs for every loud remote
                    // uid, including super and boss seats.
                    if (hallBaseViewModel.sudGameView?.isPlayingMicGame() == true) continue
                    speaker.uid.toString().let { uid ->
                        when {
                            hallBaseViewModel.checkOnSuperMic(uid) -> {
                                updateSuperMicRippleView(uid, false)
                            }
                            hallBaseViewModel.checkOnBossMic(uid) -> {
                                updateSuperMicRippleView(uid, true)
                            }
                            else -> {
                                if (hallBaseViewModel.checkOnMicList(uid)) {
                                    updateMemberRippleView(uid)
                                }
                                if (hallBaseViewModel.checkOnPkMicList(uid)) {
                                    updatePkMemberRippleView(uid)
                                }
                            }
                        }
                        hallBaseViewModel.checkEmptySpeakers(uid)
                    }
                }
            }
        }
    }

    private fun isEnableEffects(): Boolean {
        // The local variable is true when effects must be suppressed: the game is in play and
        // enable_effects is not set. The method then returns false and posts the tip. With no game
        // view it returns true.
        var enableEffects: Boolean = ((hallBaseViewModel.sudGameView?.isPlayIn()) ?: false)
                && (!(hallBaseViewModel.sudGameView?.enable_effects?:false))
        if (enableEffects) {
            LogUtils.i(TAG, "正在游戏中不展示特效")
            // 展示tips
            val tips = getString(R.string.im_close_gift_tip)
            hallBaseViewModel.sudGameView?.onPublicImMessage?.invoke(tips, tips)
            return false
        }
        return true
    }

    private fun updateGameListNewTips(res: H5GameModel) {
        // Only games with a source and is_show() count. A game flagged new is always marked.
        // Otherwise the cached per-game flag is used, defaulting to false.
        res.list.filter { !(it.source == null || !it.is_show()) }.forEach {
            newGameNewTipsMap[it.gameid] = if (it.new == true) true else {
                val key = it.getGameNewCachedKey()
                SPUtils.getInstance().getBoolean(key, false)
            }
        }
    }

    private fun goneNewGameGuide() {
        val gameListVersion = mGameViewModel.gameListVersion
        if (gameListVersion.isNullOrEmpty()) return
        // The key joins list version and uid, so the guide stays hidden per user per list version.
        // With no version, nothing is stored and the guide stays visible.
        val key = "${gameListVersion}_${UserInfoManager.getInstance().uid}"
        SPUtils.getInstance().put(key, true)
        binding.newGameGuideView.visibility = View.GONE
    }

}
