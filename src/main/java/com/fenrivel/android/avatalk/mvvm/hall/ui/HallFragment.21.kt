package com.fenrivel.android.avatalk.mvvm.hall.ui

import android.graphics.Bitmap
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.isGone
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.ActivityUtils
import com.fenrivel.android.avatalk.base.utils.UrlUtils
import com.fenrivel.android.avatalk.base.utils.glide.loadOssImgToBitmap
import com.fenrivel.android.avatalk.dialog.PasswordInputDialog
import com.fenrivel.android.avatalk.manager.BlindGiftQueueManager
import com.fenrivel.android.avatalk.mvvm.chatroom.ui.music.MusicPlayChangeListener
import com.fenrivel.android.avatalk.mvvm.giftbackpack.model.PartySendBlindGift
import com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.ReceiveBlindGiftDialog
import com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.SendBlindGiftDialog
import com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.v2.GiftDialogV2
import com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.v2.GiftSendModel
import com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.v2.GiftTabType
import com.fenrivel.android.avatalk.mvvm.hall.ui.im.HallMessageLayoutHelper
import com.fenrivel.android.avatalk.mvvm.hall.utils.HallGiftReceivedDataManager
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallBaseViewModel
import com.fenrivel.android.avatalk.ui.chatroom.gift.AtmosphereBarManager
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.DialogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HallFragment : AvatalkBaseFragment(), MusicPlayChangeListener {

    private var mGiftDialogV2: GiftDialogV2? = null

    companion object

    internal lateinit var hallBaseViewModel: HallBaseViewModel

    private var mReceiveBlindGiftDialog: ReceiveBlindGiftDialog? = null
    private var mSendBlindGiftDialog: SendBlindGiftDialog? = null
    private var hallPwd: String? = null

    enum class DialogType {
        /**
         * 有麦位，单人送礼
         */
        SINGLE_USER,

        /**
         * 有麦位，多人同时送礼
         */
        MULT_USER,

        /**
         * 无麦位送礼
         */
        PK_MODEL
    }

    // 送礼产生的连击数统计
    internal var batterCount = 0 // 连击次数
    internal var clickCount = 0 // 每次连击中的点击次数
    internal var giftSendBatterType: String? = null // 送礼连击统计事件的来源字段
    var giftIconBim: Bitmap? = null
    private var currentIsPkModel=false

    private fun showBlindBoxSendDialog(sendGiftModel: GiftSendModel?) {
        // Only one send dialog at a time; a call while one is visible does nothing.
        if (mSendBlindGiftDialog?.isVisible == true) {
            return
        }
        // A destroyed fragment must not show dialogs through its child fragment manager.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        // A null model shows nothing.
        if (sendGiftModel != null) {
            val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
            mSendBlindGiftDialog = SendBlindGiftDialog(hallBaseViewModel.hallId)
            mSendBlindGiftDialog?.onTouchClickListener = { event ->
                event.offsetLocation(0f, statusBarHeight.toFloat())
                requireActivity().dispatchTouchEvent(event)
            }
            // Clearing the reference on dismiss lets the next call build a fresh dialog.
            mSendBlindGiftDialog?.onDismissCallback = {
                mSendBlindGiftDialog = null
            }
            mSendBlindGiftDialog?.fromScene = "HALL"
            mSendBlindGiftDialog?.partyId = hallBaseViewModel.hallId
            mSendBlindGiftDialog?.giftModel = sendGiftModel.blindbox_info
            mSendBlindGiftDialog?.showNow(childFragmentManager, "mSendBlindGiftDialog")
        }
    }

    /**
     * 展示收到的盲盒礼物弹窗，自己送出的盲盒不展示
     */
    private fun showBindGiftAnimation(partySendGiftModel: PartySendBlindGift?) {
        if (partySendGiftModel?.gift_map == null || partySendGiftModel.senderUserInfo == null) {
            return
        }
        // A null sender uid is checked as an empty string.
        if (UserInfoManager.getInstance()
                .isMySelf(partySendGiftModel.senderUserInfo?.uid ?: "")
        ) {
            return
        }
        // The gift is queued before the dialog check, so a gift that arrives while a receive
        // dialog is still open is queued, but no second dialog is shown.
        BlindGiftQueueManager.INSTANCE.pushReceiveAction(partySendGiftModel.toGiveGift())
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        // A new receive dialog is built only when none exists or the previous one has been
        // dismissed.
        if (mReceiveBlindGiftDialog != null) {
            if (mReceiveBlindGiftDialog?.hasDismiss == true) {
                mReceiveBlindGiftDialog = ReceiveBlindGiftDialog()
                mReceiveBlindGiftDialog?.onTouchClickListener = { event ->
                    event.offsetLocation(0f, statusBarHeight.toFloat())
                    requireActivity().dispatchTouchEvent(event)
                }
                mReceiveBlindGiftDialog?.giftModel = partySendGiftModel.toGiveGift()
                mReceiveBlindGiftDialog?.showNow(
                    childFragmentManager,
                    "mReceiveBlindGiftDialog"
                )
            }
        } else {
            mReceiveBlindGiftDialog = ReceiveBlindGiftDialog()
            // The dialog's touch coordinates are shifted down by the status bar height, then
            // passed to the activity, so taps reach the views under the dialog.
            mReceiveBlindGiftDialog?.onTouchClickListener = { event ->
                event.offsetLocation(0f, statusBarHeight.toFloat())
                requireActivity().dispatchTouchEvent(event)
            }
            mReceiveBlindGiftDialog?.giftModel = partySendGiftModel.toGiveGift()
            mReceiveBlindGiftDialog?.showNow(childFragmentManager, "mReceiveBlindGiftDialog")
        }
    }

    private fun showBlindFlyMicAnimation(partySendGiftModel: PartySendBlindGift) {
        val giftModel = partySendGiftModel.toPartySendGift()
        //展示氛围条礼物消息
        AtmosphereBarManager.getInstance()
            .showSentGiftAtmosphereBar(giftModel, hallBaseViewModel.hallOnMicNum)
        partySendGiftModel.gift_map?.let {
            // Only lower-level gifts get the fly-to-mic combo animation; the atmosphere bar is
            // shown for every gift.
            if (it.isLowerLevel) {
                HallGiftReceivedDataManager.flyMicComboAnimation(
                    binding,
                    it,
                    partySendGiftModel.count,
                    giftModel.receiverUserInfos,currentIsPkModel,isNewGameMode()
                )
            }
        }
    }

    fun updateFollowBtnVisible() {
        //判断如果自己是房主，则不显示关注按钮，如果不关注则显示关注按钮
        if (hallBaseViewModel.isMySelf(hallBaseViewModel.hallOwnerId)) {
            binding.btnHallFollow?.isGone = true
        } else {
            val hallFollowStatus = hallBaseViewModel.getHallFollowStatus()
            // A followed hall hides the button; an unfollowed one shows it.
            binding.btnHallFollow?.isGone = hallFollowStatus
        }
    }

    override fun getDialogPageKey(): String {
        return "HALL"
    }

    override fun onPause() {
        super.onPause()
        hallBaseViewModel.sudGameView?.pauseMG()
    }

    override fun onResume() {
        // The hall resume work and the message layout setup run before super.onResume().
        hallActivityResume()
        HallMessageLayoutHelper.getInstance().customMessageLayout(binding.chatMessageLayout)
        super.onResume()
        hallBaseViewModel.sudGameView?.playMG()
    }

    // 在IO线程加载当前选中礼物的图标
    internal suspend  fun createGiftIconBim() {
        // This stays null when no gift is selected or the selected gift has no icon.
        giftIconBim = withContext(Dispatchers.IO) {
            mGiftViewModel.checkGiftModel?.giftIcon?.let {
                loadOssImgToBitmap(UrlUtils.formatPath(it),requireActivity(), false, null, R.drawable.bg_gift_send)
            }
        }
    }
    /**
     * 根据当前送礼的礼物初始化连击控件 更新连击控件的位置
     */
    private fun initComboView(giftNum: Int?) {
        binding.comboView.initComboButtonView()
        // The gift icon finishes loading before the layout listener is added, so the combo group
        // appears only after the icon is ready.
        mGiftViewModel.viewModelScope.launch {
            createGiftIconBim()
            binding.comboView.getViewTreeObserver()
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener removes itself, so it runs once for each call of this
                        // method.
                        binding.comboView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        binding.groupComboView.visibility = View.VISIBLE
                    }
                })
        }
    }

    /**
     * 连击控件上报事件
     */
    internal fun uploadEvent(giftTab: Int, giftId: String, goldCoin: Double, amount: Int, receiveUid: String, batterCount: Int, giftBatterDuration: Long) {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["source"] = giftSendBatterType
        param["chatroom_id"] = hallBaseViewModel.hallId
        param["type"] = GiftTabType.giftTabTypeName(giftTab)
        param["gift_id"] = giftId
        param["gold_coin"] = goldCoin
        param["amount"] = amount
        param["duration"] = giftBatterDuration
        param["receive_id"] = receiveUid
        param["batter"] = batterCount
        ThinkDataManager.getInstance().onEvent("gift_send_batter_event", param)
    }

    /**
     * 重置和释放连击控件
     */
    private fun releaseComboView() {
        resetComboView()
        binding.comboView.releaseComboView()
        binding.groupComboView.visibility = View.GONE
    }

    /**
     * Clears both combo counters; releaseComboView also hides the combo group.
     */
    internal fun resetComboView() {
        batterCount = 0
        clickCount = 0
        binding.comboView.clearFocus()
        binding.comboView.resetComboView()
        binding.comboView.bindTextView(null)
    }

    /**
     * 根据TYPE类型打开送礼弹窗
     */
    internal fun showDialogType(type: DialogType?) {
        // A null type opens no dialog.
        when (type) {
            DialogType.SINGLE_USER ->
                mGiftViewModel.receiverUid?.first()?.let { uid ->
                    showGiftBackDialog(uid,"语聊房个人卡片")
                }
            DialogType.MULT_USER -> {
                showMultipleSendGiftDialog()
            }
            DialogType.PK_MODEL -> {
                mGiftDialogV2 = GiftDialogV2.showMultiPeople(
                    hallId = hallBaseViewModel.hallId,
                    from = "PK"
                ) { _, giftIds ->
                    mGiftViewModel.sendGifts(hallBaseViewModel.hallId, giftIds)
                }
                mGiftDialogV2?.show(childFragmentManager, "showMultiPeoplePk")
            }
            else -> {
            }
        }
    }

    private fun showPasswordInputDialog(hallId: String, err: String?) {
        var dialog: PasswordInputDialog? = null
        var context = ActivityUtils.getSafeActivity(activity)
        dialog = PasswordInputDialog(context, err)
            .apply {
                setPasswordInputCallback { password ->
                    hallPwd = password
                    hallBaseViewModel.joinHall(hallId, true, password, true)
                }
                // Cancelling the password dialog leaves the hall, because it cannot be entered
                // without a password.
                setOnCancelListener {
                    userQuitHall()
                }
            }

        DialogUtils.showDialog(context, dialog)
    }

}
