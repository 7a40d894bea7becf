package com.fenrivel.android.avatalk.mvvm.hall.ui

import android.text.TextUtils
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.fragment.app.viewModels
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.agora.AgoraRTCManager
import com.fenrivel.android.avatalk.agora.listener.RtcAudioQualityListener
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.manager.SvgaPlayManager
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.ext.navigateRunCatching
import com.fenrivel.android.avatalk.im.helper.ChatInputLayoutHelper
import com.fenrivel.android.avatalk.listener.OnUpgradeTipsListener
import com.fenrivel.android.avatalk.manager.LevelUpgradeManager
import com.fenrivel.android.avatalk.model.party.CharmCounterModel
import com.fenrivel.android.avatalk.mvvm.chatroom.helper.MusicPlayManager
import com.fenrivel.android.avatalk.mvvm.chatroom.helper.RoomGameHelper
import com.fenrivel.android.avatalk.mvvm.chatroom.model.MusicPlayStatus
import com.fenrivel.android.avatalk.mvvm.chatroom.ui.game.GameDialogFragment
import com.fenrivel.android.avatalk.mvvm.chatroom.ui.music.MusicPlayChangeListener
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.GameData
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallGuideActionManager
import com.fenrivel.android.avatalk.mvvm.hall.model.HallMicTypeEnum
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.H5GameDialogFragment
import com.fenrivel.android.avatalk.mvvm.hall.ui.im.HallMessageLayoutHelper
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallBaseViewModel
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallNewGameViewModel
import com.fenrivel.android.avatalk.mvvm.riskcontrol.ui.ComplaintActivity
import com.fenrivel.android.avatalk.ui.chatroom.gift.AtmosphereBarManager
import com.fenrivel.android.avatalk.ui.chatroom.gift.GiftAnimationHelper
import com.fenrivel.android.avatalk.ui.music.MusicModel
import com.fenrivel.android.avatalk.ui.music.MusicUtils
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.PermissionHelper
import com.fenrivel.android.avatalk.view.CharmView
import com.fenrivel.android.avatalk.view.keep.MusicFloatViewManager
import com.fenrivel.android.common.utils.PermissionConstant
import com.fenrivel.android.im.uikit.model.MessageInfo
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import pub.devrel.easypermissions.EasyPermissions
import com.fenrivel.android.im.uikit.component.input.detector.ChatInputDetector

/**
 * Hall screen. It registers as MusicPlayChangeListener in checkMusicStatus, and onDestroyView
 * clears that registration.
 */
class HallFragment : AvatalkBaseFragment(), MusicPlayChangeListener {

    private var hallBgUrl: String? = null//房间原始背景
    private var hallTempBgUrl: String? = null//房间入场活动临时背景

    //游戏
    private val partyGameDefaultBg = R.drawable.gamecenter_bomb_bg
    private var gameDialog: GameDialogFragment? = null
    private var optionClickGameId = ""
    private var h5GameDialog: H5GameDialogFragment? = null

    private var fromScene: String? = null

    /**
     * Read once on first access; later changes to the view model's hallId are not picked up here.
     */
    val hallId by lazy { hallBaseViewModel.hallId }

    private val TAG = "HallFragment"

    private val CHARM_UPDATE_ANIM = "charm_activated_anim.svga"

    private val rtcAudioQualityListener = object : RtcAudioQualityListener {
        override fun updatePublishLoss(
            beforeLossRate: Int,
            loss: Int,
            audioAINSMode: Int
        ) {
            hallBaseViewModel.pushLostLog(loss, beforeLossRate, audioAINSMode)
        }

        override fun updateVoiceVolumeIndication(
            beforeLossRate: Int,
            loss: Int,
            audioAINSMode: Int
        ) {
            hallBaseViewModel.pushVolumeLog(loss, beforeLossRate, audioAINSMode)
        }

    }

    /**
     * Tips show only for the hall owner. TextUtils.equals counts two nulls as equal, so a null
     * userId matches a null owner uid.
     */
    private val levelUpgradeTipListener = OnUpgradeTipsListener { userId: String?, level: Int ->
        if (TextUtils.equals(
                userId, mHall?.hall_owner_uid
            )
        ) {
            binding.vLevelUpgradeTips.showTips(level)
        }
    }

    fun messageStartReport(messageInfo: MessageInfo?) {
        if (messageInfo == null) return
        ComplaintActivity.reportHallPartyMessage(
            context,
            hallBaseViewModel.hallId,
            messageInfo.fromUser,
            messageInfo.timMessage?.textElem?.text,
            messageInfo.msgTime
        )
    }

    /**
     * 房间退出逻辑
     */
    private fun userQuitHall() {
        // A user on a PK mic gets a confirmation dialog instead of leaving at once.
        if (checkUserIsPkMic(hallBaseViewModel.getMySelfUserId())) {
            showLeaveHallTipDialog()
        } else {
            settingQuitHall()
        }
    }

    private fun settingQuitHall() {
        // Logged before quitHall so the hall fields are read while the user is still in the hall.
        ThinkDataManager.getInstance().onEvent(
            "chatroom_leave_event", mapOf(
                "chatroom_id" to hallBaseViewModel.hallId,
                "chatroom_name" to hallBaseViewModel.hallName,
                "source" to fromScene,
                "owner_name" to hallBaseViewModel.hallOwnerName,
                "amount" to hallBaseViewModel.hallOnlineNum,
                "is_lock" to hallBaseViewModel.hallIsPrivate
            )
        )
        hallBaseViewModel.quitHall()
        hallBackPressed()
    }

    fun hasAudioPermissions(): Boolean {
        val perms = PermissionHelper.PERMISSION_AUDIO
        // The context check comes first because requireContext throws when the fragment is
        // detached. Request code 11 (audio) and 12 (storage) tell the two requests apart.
        if (context != null && EasyPermissions.hasPermissions(requireContext(), *perms)) {
            hallBaseViewModel.setHasAudioPermissions(true)
            return true
        }
        // Returns false while the request is pending, so callers drop the current action and the
        // user has to retry after granting.
        activity?.let { ActivityCompat.requestPermissions(it, perms, 11) }
        return false
    }

    fun hasStoragePermissions(): Boolean {
        //权限
        val permissionReadWriteStorage = PermissionConstant.permissionReadWriteStorage
        if (context != null && EasyPermissions.hasPermissions(requireContext(), *permissionReadWriteStorage)) {
            return true
        }
        activity?.let {
            ActivityCompat.requestPermissions(it, permissionReadWriteStorage, 12)
        }
        return false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result so EasyPermissions callbacks on this fragment fire.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    fun showMusicPlayDialog() {
        if (!hallBaseViewModel.mySelfOnMic()) {
            ToastUtil.showToast(R.string.playing_music_toast)
            return
        }
        // A null or empty selection opens the scan screen before the player dialog.
        if (MusicUtils.getSelectList().isNullOrEmpty()) {
            nav()?.navigateRunCatching(R.id.ChatRoomFragmentToMusicScanFragment)
        } else {
            nav()?.navigateRunCatching(R.id.showMusicPlayDialog)
        }
    }

    fun checkMusicStatus() {
        MusicPlayManager.getInstance().mMusicPlayListener = this
        MusicFloatViewManager.getInstance().musicFloatingView?.updateMusicStatus(
            MusicPlayManager.getInstance().mMusicPlayStatus, MusicPlayManager.getInstance().curPlayMusic
        )
    }

    override fun musicChange(status: MusicPlayStatus, music: MusicModel?) {
        // Posts to the main thread for the view update. The catch covers a binding that is already
        // gone after the view is destroyed.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                binding.vMusicFloat.updateMusicStatus(status, music)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    fun showGameDialog(url: String) {
        // Any visible game is closed before the reference is replaced, so only one
        // GameDialogFragment shows at a time.
        gameDialog?.run {
            if (isVisible) closeGame()
        }
        gameDialog = GameDialogFragment().also {
            it.mUrl = url
        }
        gameDialog?.showNow(childFragmentManager, "Game")
        binding.gameFloatView?.visibility = View.GONE
    }

    fun showH5GameDialog(model: GameData) {
        // Read before closeH5GameDialog, which resets the id to "". Otherwise the id would be lost
        // when it is restored below.
        val gameId = hallBaseViewModel.getPlayTogetherGameId()
        closeH5GameDialog()
        RoomGameHelper.getInstance().mCurGame = model
        h5GameDialog = H5GameDialogFragment(model, hallId).also {
            it.showNow(childFragmentManager, "H5Game")
        }
        // A pending option-click id means an invite is shown instead of restoring the previous
        // game id.
        if (optionClickGameId.isNotEmpty()) {
            tryShowPlayTogetherInvite(model)
        } else {
            hallBaseViewModel.setPlayTogetherGameId(gameId)
        }
        // Cleared so the option-click id is used by only one dialog.
        optionClickGameId = ""
        ThinkDataManager.getInstance().onEvent(
            "app_game_click_event", mapOf(
                "chatroom_id" to hallId,
                "game_id" to model.gameid
            )
        )
    }

    fun closeH5GameDialog() {
        h5GameDialog?.run {
            if (isVisible) closeWindow()
        }
        hallBaseViewModel.setPlayTogetherGameId("")
    }

    fun setGameView(isGame: Boolean) {
        if (isGame) {
            // Game mode uses the default game background. Leaving it drops the temporary entry
            // background and restores the original one.
            loadDefaultChatRoomBg(partyGameDefaultBg)
        } else {
            hallTempBgUrl = null
            setUpdateHallBackground(hallBgUrl, null)
        }
    }

    fun updateHostCharmCountView(
        model: CharmCounterModel?, charmView: CharmView?, updateImg: SVGAImageView?
    ) {
        if (model == null || model.uid.isNullOrEmpty()) {
            charmView?.visibility = View.GONE
            updateImg?.visibility = View.GONE
        } else {
            charmView?.visibility = View.VISIBLE
            charmView?.setCharmData(model)
            // Plays only when the host becomes first. Resetting is_top_change to 0 stops the same
            // model from replaying the animation when it is bound again.
            if (model.is_top == 1 && model.is_top_change == 1) {//变成第一名时显示
                model.is_top_change = 0
                showCharmUpdateAnim(updateImg)
            }
        }
    }

    fun showCharmUpdateAnim(updateImg: SVGAImageView?) {
        updateImg?.visibility = View.VISIBLE
        updateImg?.setCallback(object : SVGACallback {
            override fun onFinished() {
                updateImg?.visibility = View.GONE
            }

            override fun onPause() {
            }

            override fun onRepeat() {
            }

            override fun onStep(frame: Int, percentage: Double) {
            }
        })
        // The animation is cleared once the view detaches.
        updateImg?.setClearsAfterDetached(true)
        // Reuses the shared parser when present, otherwise builds a new one.
        val svgaParser = SvgaPlayManager.INSTANCE.svgaParser ?: SVGAParser(context)
        svgaParser.decodeFromAssets(CHARM_UPDATE_ANIM, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                updateImg?.setVideoItem(videoItem)
                updateImg?.startAnimation()
            }

            override fun onError() {
            }
        })

    }

    val hallBaseViewModel by viewModels<HallBaseViewModel>()//房间ViewModel

    override fun onStop() {
        super.onStop()
        // The guide animation stops whenever the fragment stops; startGuideAction must run again
        // to resume it.
        stopGuideAction()
    }

    /**
     * 麦位是否满
     */
    fun isFullMic(): Boolean {
        return hallBaseViewModel.checkMicIsFull()
    }

    /**
     * 开始呼吸指引动画
     */
    fun startGuideAction() {
        // Admins and the owner never see the guide animation.
        if (!hallBaseViewModel.isAdminOrOwner()) {
            HallGuideActionManager.getInstance().start()
        }
    }

    /**
     * 关闭呼吸指引动画
     */
    fun stopGuideAction() {
        HallGuideActionManager.getInstance().cancel()
    }

    /**
     * Precedence is super mic, then boss mic, then a numbered mic. mickNumber and micType matter
     * only in the last case.
     */
    private fun onMic(isSuper: Boolean, isBoss: Boolean, mickNumber: Int, micType: HallMicTypeEnum) {
        if (isSuper) {
            mySelfOnSuperMic()
        } else if (isBoss) {
            mySelfOnBossMic()
        } else {
            mySelfOnMic(mickNumber, micType)
        }
    }

    /**
     * 自己上麦
     */
    private fun mySelfOnSuperMic() {
        if (!hasAudioPermissions()) {
            return
        }
        // The super mic maps to MIC_HOST.
        hallBaseViewModel.httpHallSuperSetOnMic(HallMicTypeEnum.MIC_HOST)
    }

    private fun mySelfOnBossMic() {
        if (!hasAudioPermissions()) {
            return
        }
        hallBaseViewModel.httpHallSuperSetOnMic(HallMicTypeEnum.MIC_BOSS)
    }

    /**
     * 自己上麦
     */
    private fun mySelfOnMic(mic_position: Int, micType: HallMicTypeEnum) {
        if (!hasAudioPermissions()) {
            return
        }
        hallBaseViewModel.httpHallSetOnMic(mic_position, micType)
    }

    private var mChatInputDetector: ChatInputDetector? = null

    override fun onDestroyView() {
        // Every singleton listener set by this fragment is removed before super.onDestroyView, so
        // none of them keeps a reference to the destroyed view.
        releaseComboView()
        HallMessageLayoutHelper.getInstance()
            ?.setOnCustomMessageDrawListener(
                null,
                binding?.chatMessageLayout,
                hallBaseViewModel!!.hallId, hallBaseViewModel!!.hallName
            ) //清楚消息监听
        binding?.chatMessageLayout?.clearAllListener()
        canelCountTime()
        canelGameCreateCountTime()
        stopPkLastCountDown()
        EventBus.getDefault().unregister(this)
        GiftAnimationHelper.getInstance().clearSvgaImageViewMap()
        GiftAnimationHelper.getInstance().clearEvaAnimViewMap()
        AtmosphereBarManager.getInstance().onDestroy()
        LevelUpgradeManager.INSTANCE.removeListener(levelUpgradeTipListener)
        MusicPlayManager.getInstance().mMusicPlayListener = null
        ChatInputLayoutHelper.newInstance().setCustomerHandler(null)

        AgoraRTCManager.getInstance().removeListener(rtcAudioQualityListener)

        groupViewModel.removeListenUnreadListener()
        groupViewModel.destroyMessage()

        mChatInputDetector?.release()
        // Reset so a recreated view does not start with a stale option-click id.
        optionClickGameId = ""
        // The game container is emptied only in new-game mode, while isNewGameMode can still see
        // its children.
        if (isNewGameMode()) {
            binding.gameContainer.removeAllViews()
        }
        super.onDestroyView()
    }

    fun hallBackPressed() {
        if (isNewGameMode()) {
            val sudGameView = hallBaseViewModel.sudGameView
            // The exit action is sent only when a game view exists and is not playing. A null
            // sudGameView fails the == false check.
            if (sudGameView?.isPlaying == false) {
                LogUtils.d(TAG, "=====离开房间-游戏模式未开始游戏状态====")
                mHallNewGameViewModel.newGamePlayerAction(
                    HallNewGameViewModel.PlayerAction.exit,
                    UserInfoManager.getInstance().uid,
                    sudGameView?.gameId.toString(),
                    sudGameView?.gameRoomId,
                    sudGameView?.hallId,
                    sudGameView?.recordId,
                )
            }
        }
        // setLeaveHall and closeH5GameDialog run in every case, in game mode or not.
        hallBaseViewModel?.setLeaveHall()
        closeH5GameDialog()
    }

    private fun isNewGameMode(): Boolean {
        return binding.gameContainer?.run {
            // All three must hold: the container is visible, it has children, and the view model
            // holds a game view. A null container gives false.
            visibility == View.VISIBLE && childCount > 0 && hallBaseViewModel?.sudGameView != null
        } ?: false
    }

}
