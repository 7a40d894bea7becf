package com.fenrivel.android.avatalk.mvvm.hall.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.agora.model.HallLuckyBoxModel
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil
import com.fenrivel.android.avatalk.model.config.GiftConfig
import com.fenrivel.android.avatalk.mvvm.chatroom.ui.HallFansDialogFragment
import com.fenrivel.android.avatalk.mvvm.chatroom.ui.MessageDialogFragment
import com.fenrivel.android.avatalk.mvvm.chatroom.ui.music.MusicPlayChangeListener
import com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.SendBlindGiftDialog
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallGlobalManager
import com.fenrivel.android.avatalk.mvvm.hall.model.HallMicTypeEnum
import com.fenrivel.android.avatalk.mvvm.hall.model.HallModel
import com.fenrivel.android.avatalk.mvvm.hall.model.PKDetailResponseModel
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.NobleSeatsDialog
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.PKTimeSettingDialog
import com.fenrivel.android.avatalk.mvvm.hall.ui.listener.ILuckyBoxCallback
import com.fenrivel.android.avatalk.mvvm.hall.ui.redbox.RedBoxPop
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallBaseViewModel
import com.fenrivel.android.avatalk.utils.AppJumpHelper
import com.fenrivel.android.avatalk.utils.ClipboardHelper
import com.fenrivel.android.avatalk.view.keep.MusicFloatViewManager
import com.fenrivel.android.im.uikit.component.input.detector.ChatInputDetector
import com.fenrivel.android.im.uikit.component.input.detector.base.BaseInputLayout
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Hall screen. initEvent wires every click and callback on the hall layout; most handlers log a
 * tracking event first and then open a dialog.
 */
class HallFragment : AvatalkBaseFragment(), MusicPlayChangeListener {

    private var hallIDStr: String? = null
    private var hallId: String? = null
    private var fromScene: String? = null

    private lateinit var hallBaseViewModel: HallBaseViewModel

    private var mChatInputDetector: ChatInputDetector? = null
    private var mSendBlindGiftDialog: SendBlindGiftDialog? = null
    private var pkDetailInfo: PKDetailResponseModel? = null

    override fun initEvent() {
        //红包
        binding.luckyBoxCountDown.setCallback(object : ILuckyBoxCallback{
            override fun receiveLuckyBox(luckyBox: HallLuckyBoxModel) {
                //领取成功，弹出红包结果
                val animation = if (LanguageUtil.getInstance().isAr) PopupAnimation.ScaleAlphaFromRightTop else PopupAnimation.ScaleAlphaFromLeftTop
                XPopup.Builder(context).isCenterHorizontal(true)
                    .asCustom(
                        RedBoxPop(
                            requireActivity(), luckyBox, hallId, animation, "hall"
                        )
                    ).show()
            }
        })

        //有小红包
        binding.luckyBoxCountDownMini.setCallback(object : ILuckyBoxCallback{
            override fun receiveLuckyBox(luckyBox: HallLuckyBoxModel) {

                // The mini box popup always slides in from the top, whatever the language.
                XPopup.Builder(context).isCenterHorizontal(true)
                    .asCustom(
                        RedBoxPop(
                            requireActivity(), luckyBox, hallId, PopupAnimation.TranslateAlphaFromTop, "hall"
                        )
                    ).show()
            }
        })

        binding.ivBossRank.clickWithTrigger {
            showHallBossListDialog()
        }
        binding.ivBossRankBg.clickWithTrigger {
            showHallBossListDialog()
        }
        binding.ivBossRankFg.clickWithTrigger {
            showHallBossListDialog()
        }
        binding.nobleSeats.clickWithTrigger {
            // The noble seats dialog opens only after hallId is set.
            hallId?.let {
                NobleSeatsDialog(
                    requireActivity(),
                    it,
                    hallBaseViewModel.hallName,
                    nobleSeatsDialogCallback(this)
                ).show(childFragmentManager, "nobleSeatsDialog")
            }
        }
        binding.titleShare.clickWithTrigger {
            commonClickEvent("chatroom_share_all_event")
            showShareDialog()
        }
        //title menu
        binding.titleMenu.clickWithTrigger {
            // Roles above level 2 get the manager settings dialog; everyone else gets the plain
            // settings dialog.
            if (HallGlobalManager.getInstance().getRoleLevel(hallBaseViewModel.getMySelfRole()) > 2) {
                showHallManagerSettingDialog()
            } else {
                showHallSettingDialog()
            }
        }

        //点击上麦
        binding.superLayout.superHeadIcon.clickWithTrigger {
            superMicClickOpera()
        }
        //上下沙发
        binding.superLayout.superSofaLayout.clickWithTrigger {
            superSofaClickOpera()
        }
        binding.superLayout.superHeadIconBoss.clickWithTrigger {
            bossMicClickOpera()
        }
        //上下沙发
        binding.superLayout.superSofaLayoutBoss.clickWithTrigger {
            bossSofaClickOpera()
        }

        binding.tvRoomId.clickWithTrigger {
            ClipboardHelper.copyContent(hallIDStr)
            ToastUtil.showToast(ResourcesUtils.getStr(R.string.copy_tips))
        }
        binding.headerCopy.clickWithTrigger {
            ClipboardHelper.copyContent(hallIDStr)
            ToastUtil.showToast(ResourcesUtils.getStr(R.string.copy_tips))
        }
        binding.clUserOnline.clickWithTrigger {
            onEvent("hall_online_list_click_event")
            // Only role level 2 and above can open the member list; lower roles just log the
            // click.
            if (HallGlobalManager.getInstance().getRoleLevel(hallBaseViewModel.getMySelfRole()) >= 2) {
                showHallMemberListDialog()
            }
        }
        binding.hallRankLayout.headerRankEmpty.clickWithTrigger {
            onEvent("hall_rank_click_event")
            commonClickEvent("chatroom_rank_click_event")
            showRankListDialog()
        }
        binding.hallRankLayout.headerRank.clickWithTrigger {
            onEvent("hall_rank_click_event")
            commonClickEvent("chatroom_rank_click_event")
            showRankListDialog()
        }
        binding.headerBillboard.clickWithTrigger { billboard ->
            onEvent("hall_announcement_read_click_event")
            commonClickEvent("chatroom_announcement_click_event")
            // Roles above level 2 edit the notice; others only read it, and nothing opens when
            // basic info or the notice is null.
            if (HallGlobalManager.getInstance().getRoleLevel(hallBaseViewModel.getMySelfRole()) > 2) {
                showUpdateNoticeDialog()
            } else {
                hallBaseViewModel.hallModel?.basic?.let {
                    it.notice?.let { notice ->
                        showNoticeDialog(billboard, notice)
                    }
                }
            }
        }

        //点击聊天框
        binding.bottomOnMic.clickWithTrigger {
            // The seat guide stays visible for the hall owner and is hidden for everyone else on
            // the first chat box tap.
            if (!hallBaseViewModel.mySelfIsHallOwner()) {
                binding.guideSeat.setViewGone()
            }

            // Nothing happens while the own user id is unknown. If already seated, only the mute
            // and prohibit state is refreshed; otherwise the user goes on mic at seat 0 as a
            // normal mic.
            hallBaseViewModel.mySelfUserId?.let {
                val roomMember = hallBaseViewModel.checkUserOnMicModel(it)
                if (roomMember != null) {
                    updateMySelfStatus(
                        roomMember.user_mute,
                        roomMember.prohibit
                    )
                } else {
                    onMicEvent("聊天框")
                    mySelfOnMic(0, HallMicTypeEnum.MIC_NOMAL)
                }
            }
        }

        //游戏悬浮球点击
        binding.gameFloatView.setOnExtendClickListener {
            // The floating ball hides itself and hands its value to the game view model, which
            // opens the full-size dialog.
            binding.gameFloatView.visibility = View.GONE
            mGameViewModel.getMaxDialogLiveData().postValue(it)
        }

        //底部礼物
        binding.bottomGift.clickWithTrigger {
            // The field is copied to a local so the null and visibility checks apply to one value.
            // An open gift dialog has its combo view released before a new one is shown.
            val mSendBlindGiftDialog = mSendBlindGiftDialog
            if (mSendBlindGiftDialog != null && mSendBlindGiftDialog.isVisible) {
                releaseComboView()
            }
            ThinkDataManager.getInstance()
                .onEvent("otherpage_click_sendgift", mapOf("source" to "语聊房聊天栏"))
            showMultipleSendGiftDialog()
        }

        //底部添加
        binding.bottomAdd.clickWithTrigger {
            // Without storage permission the tap ends here, so no event is logged and no dialog or
            // guide change happens.
            if (!hasStoragePermissions()) {
                //没权限，其他啥的都不执行
                return@clickWithTrigger
            }
            ThinkDataManager.getInstance().onEvent("chatroom_click_more_event")
            showBottomOptionDialog()
            goneNewGameGuide()

        }

        //悬浮音乐
        MusicFloatViewManager.getInstance().onMusicFloatViewClick {
            showMusicPlayDialog()
        }

        //底部输入框
        binding.tvInputLayout.clickWithTrigger {
            commonClickEvent("chatroom_chat_click_event")
            // chatInputLayout must be a BaseInputLayout, or this cast throws.
            mChatInputDetector?.showInputLayoutFromHall(binding.chatInputLayout as BaseInputLayout)
        }

        //底部输入框里面的emoji
        binding.ivInputEmoji.clickWithTrigger {
            mChatInputDetector?.showFaceLayoutFromHall(binding.chatInputLayout as BaseInputLayout)
        }

        binding.guideActivityNotice.clickWithTrigger {
            binding.guideActivityNotice.visibility=View.GONE
            SPUtils.getInstance().put("activityNotice",1)
        }

        //底部消息列表
        binding.bottomMessage.clickWithTrigger {
            onEvent("hall_message_click_event")
            ThinkDataManager.getInstance().onEvent(
                "chatroom_information_event",
                mapOf("chatroom_id" to hallBaseViewModel.hallId)
            )
            // Both callbacks are set before showNow, so they are in place as soon as the dialog is
            // added.
            MessageDialogFragment().apply {
                setOnConversationClick(conversationClickCallback(this@HallFragment))
                setOnDismissCallback(dismissCallback(this@HallFragment))
            }.showNow(parentFragmentManager, "MessageDialogFragment")
        }

        //加入房间
        binding.btnHallFollow?.clickWithTrigger {
            // The progress dialog is shown before the follow request starts.
            showProgressDialog()
            if (fromScene == "MineFragment") {
                ThinkDataManager.getInstance().onEvent(
                    "chatroom_follow_event",
                    mapOf(
                        "chatroom_id" to hallBaseViewModel.hallId,
                        "chatroom_name" to hallBaseViewModel.hallName,
                        "owner_name" to hallBaseViewModel.getHallOwnerName()
                    )
                )
            } else {
                ThinkDataManager.getInstance().onEvent(
                    "chatroom_follow_event",
                    mapOf(
                        "chatroom_id" to hallBaseViewModel.hallId,
                        "chatroom_name" to hallBaseViewModel.hallName,
                        "owner_name" to hallBaseViewModel.getHallOwnerName()
                    )
                )
            }
            mHallFollowViewModel.followHall(hallBaseViewModel.hallId)
        }

        //广告位banner点击
        binding.miniFloatBanner.setOnBannerItemClick { bannerModel ->
            // thinkingData 埋点
            ThinkDataManager.getInstance().onEvent(
                "home_click_banner_event",
                mapOf(
                    "banner_title" to bannerModel.title,
                    "source" to "语聊房"
                )
            )
            if (bannerModel.action == "VIP") {
                //跳转vip
                AppJumpHelper.jumpAction(activity, bannerModel, "banner")
            } else {
                AppJumpHelper.jumpAction(activity, bannerModel, "banner")
            }
        }

        //PK BGM 按钮
        binding.pkLayout.pkBgmBtn.clickWithTrigger {
            if(hallBaseViewModel.isAdminOrOwner()){
                // An unknown BGM state counts as not playing, so the first tap asks the server to
                // turn the PK music on.
                val isPlay = hallBaseViewModel.hallPkBgmAudioPlay ?: false
                hallBaseViewModel.httpSetHallPkAudio(!isPlay)
            }else{
                LogUtils.i("PK_BGM_TAG","没有权限~")
            }
        }
         //pk 规则
        binding.pkLayout.managerPkRule.clickWithTrigger {
            ThinkDataManager.getInstance()
                .onEvent("game_pk_rule_click_event", mapOf("source" to "pk创建后"))
            showRuleDialog()
        }
        binding.pkLayout.memberPkRule.clickWithTrigger {
            ThinkDataManager.getInstance()
                .onEvent("game_pk_rule_click_event", mapOf("source" to "pk创建后"))
            showRuleDialog()
        }
        binding.pkLayout.centerPkRule.clickWithTrigger {
            ThinkDataManager.getInstance()
                .onEvent("game_pk_rule_click_event", mapOf("source" to "pk开始后"))
            showRuleDialog()
        }
        // 关闭 PK
        binding.pkLayout.pkClose.clickWithTrigger {
            // Closing needs the loaded PK detail for its hid and id; before it arrives the button
            // does nothing. The progress dialog is shown before the request is made.
            pkDetailInfo?.apply {
                showProgressDialog()
                mPkViewModel.closePk(hid, id)
            }
        }
        // 开启 PK
        binding.pkLayout.startPkBtn.clickWithTrigger {
            PKTimeSettingDialog().apply {
                setOnTimeSelectCallback(timeSelectCallback(this@HallFragment))
            }.showNow(parentFragmentManager,"PKTimeSettingDialog")
        }

        GlideUtil.loadMiddleImage(context, R.drawable.hall_icon_game, imageView = binding.HallGameView)

        binding.HallGameView.clickWithTrigger {
            ThinkDataManager.getInstance().onEvent("app_chatroom_game_click_event")
            showH5GameListDialog()
        }

        binding.ivFansClub.clickWithTrigger {
            // The fans dialog needs a hall id, so taps before it is set are ignored.
            hallId?.let {
                HallFansDialogFragment(it, "厅顶部点击").apply {
                    setBecomeHallFansSuccess(becomeHallFansCallback(this@HallFragment))
                }.show(childFragmentManager, "fans_status")
            }
        }

        // One holder is created per initEvent call and captured by the fast-gift click lambda, so
        // every tap hands the same reference to fastGiftSendBlock.
        val sendGiftConfig: Ref.ObjectRef<GiftConfig> = Ref.ObjectRef()
        binding.bottomFastGift.clickWithTrigger {
            (hallBaseViewModel.getHallModelLiveData().value as? HallModel)?.apply {
                val fastGiftInfo = fast_gift_info
                fastGiftInfo?.apply {
                    // Every member currently on a mic becomes a receiver; if nobody is on a mic,
                    // only the select-member toast is shown and nothing is sent.
                    mGiftViewModel.receiverUid = hallBaseViewModel.getAllMicModelMember().map { it.uid }
                    if (mGiftViewModel.receiverUid.isNullOrEmpty()){
                        ToastUtil.showToast(ResourcesUtils.getStr(R.string.tips_select_member))
                    }else{
                        // Runs in viewModelScope, so the send is tied to the view model's lifetime
                        // rather than the fragment view's and is cancelled only when the view
                        // model is cleared.
                        hallBaseViewModel.viewModelScope.launch {
                            fastGiftSendBlock(sendGiftConfig, this@HallFragment, fastGiftInfo)
                        }
                    }
                }
            }
        }
    }
}
