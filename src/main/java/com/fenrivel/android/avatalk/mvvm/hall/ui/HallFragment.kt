/*
 * Renders the hall voice room and keeps it in step with the shared HallBaseViewModel, which owns
 * the seat lists, the hall model, RTM messages and the current game view. Setup happens in stages:
 * initView builds adapters and registers listeners, initData starts joining, lazyLoadData fetches
 * banners, web games and gifts, and initRoomFinish runs only after the view model reports the room
 * ready. The screen switches between a normal seat layout, a PK layout and a new-game layout.
 * Which one shows is tracked by currentIsPkModel and by whether gameContainer holds the view
 * model's sudGameView. PK state (pkDetailInfo, the countdown and result-polling timers) and gift
 * combo counters live on the fragment and are shared by observers, dialog callbacks and RTM
 * handlers. onDestroyView removes the singleton, EventBus and activity listeners that initView
 * registered.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui

import android.animation.ValueAnimator
import android.app.Dialog
import android.graphics.Bitmap
import androidx.fragment.app.viewModels
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.agora.listener.RtcAudioQualityListener
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.viewBinding
import com.fenrivel.android.avatalk.base.model.BaseUserModel
import com.fenrivel.android.avatalk.databinding.FragmentHallBinding
import com.fenrivel.android.avatalk.dialog.upgrade.ChatroomBigUpgradeDialog
import com.fenrivel.android.avatalk.dialog.upgrade.ChatroomUpgradeDialog
import com.fenrivel.android.avatalk.listener.OnUpgradeTipsListener
import com.fenrivel.android.avatalk.mvvm.chatroom.ui.game.GameDialogFragment
import com.fenrivel.android.avatalk.mvvm.chatroom.ui.music.MusicPlayChangeListener
import com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.ReceiveBlindGiftDialog
import com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.SendBlindGiftDialog
import com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.v2.GiftDialogV2
import com.fenrivel.android.avatalk.mvvm.hall.manager.TimeCountDown
import com.fenrivel.android.avatalk.mvvm.hall.model.PKDetailResponseModel
import com.fenrivel.android.avatalk.mvvm.hall.ui.adapter.HallMicListAdapter
import com.fenrivel.android.avatalk.mvvm.hall.ui.adapter.HallPkGameListAdapter
import com.fenrivel.android.avatalk.mvvm.hall.ui.adapter.HallPkMicListAdapter
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.H5GameDialogFragment
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.H5GameListDialog
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.HallGameCoinsDialog
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.HallOptionDialog
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.HallRankDialog
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallBaseViewModel
import com.fenrivel.android.avatalk.mvvm.world.LikeSvgaManager
import com.fenrivel.android.im.uikit.component.input.detector.ChatInputDetector
import com.fenrivel.android.im.uikit.component.message.MessageListAdapter
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.ButtonUtils
import com.fenrivel.android.avatalk.mvvm.hall.model.HallMicModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallMicTypeEnum
import com.fenrivel.android.avatalk.mvvm.hall.model.HallPkMicInfo
import com.fenrivel.android.avatalk.mvvm.hall.model.RoleGetModel
import com.fenrivel.android.avatalk.mvvm.hall.ui.listener.HallPersonalCardListener
import com.fenrivel.android.avatalk.mvvm.riskcontrol.ui.ComplaintActivity
import com.fenrivel.android.avatalk.user.UserInfoManager
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.agora.AgoraRTCManager
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.base.widget.dialog.ProgressDialogManager
import com.fenrivel.android.avatalk.launcherTask.InitGiftAllTask
import com.fenrivel.android.avatalk.manager.GiftViewSelectStatusManager
import com.fenrivel.android.avatalk.manager.LevelUpgradeManager
import com.fenrivel.android.avatalk.mvvm.banner.BannerViewModel
import com.fenrivel.android.avatalk.mvvm.chatroom.viewmodel.ChatRoomGameViewModel
import com.fenrivel.android.avatalk.mvvm.giftbackpack.viewmodel.GiftViewModel
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallKeepManager
import com.fenrivel.android.avatalk.mvvm.hall.manager.LuckyBoxCountDownManager
import com.fenrivel.android.avatalk.mvvm.hall.model.HallModel
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.H5GameViewModel
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallCharmCounterViewModel
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallFollowViewModel
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallFragmentCallViewModel
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallMessageGroupViewModel
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallNewGameViewModel
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallPkViewModel
import com.fenrivel.android.avatalk.mvvm.message.viewmodel.TextTranslationViewModel
import com.fenrivel.android.avatalk.mvvm.recharge.viewmodel.RechargeViewModel
import com.fenrivel.android.avatalk.ui.chatroom.gift.AnimationManager
import com.fenrivel.android.avatalk.ui.chatroom.gift.AtmosphereBarManager
import com.fenrivel.android.avatalk.ui.chatroom.gift.GiftAnimationHelper
import com.fenrivel.android.avatalk.utils.StatusBarUtil
import com.fenrivel.android.im.uikit.component.CustomLinearLayoutManager
import com.fenrivel.android.im.uikit.component.input.KeyboardStatusWatcher
import org.greenrobot.eventbus.EventBus
import androidx.fragment.app.activityViewModels
import com.lxj.xpopup.XPopup
import com.fenrivel.android.avatalk.base.model.BannerDataModel
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.dialog.pop.ShowMoreTextBottomDialog
import com.fenrivel.android.avatalk.im.model.IMModel
import com.fenrivel.android.avatalk.mvvm.chatroom.helper.MusicPlayManager
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.GameData
import com.fenrivel.android.avatalk.mvvm.hall.model.ActNotice
import com.fenrivel.android.avatalk.mvvm.hall.ui.im.HallMessageLayoutHelper
import com.fenrivel.android.avatalk.mvvm.hall.ui.view.HallBroadcastView
import com.fenrivel.android.im.uikit.component.message.MessageLayout
import com.fenrivel.android.im.uikit.config.MessageListAdapterType
import com.fenrivel.android.im.uikit.model.CustomMsgCommon
import com.fenrivel.android.im.uikit.model.CustomMsgModel
import com.fenrivel.android.im.uikit.model.MessageInfo
import com.fenrivel.android.im.uikit.model.MsgTranslationBean
import com.tencent.imsdk.v2.V2TIMMessage
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.event.IMLoginEvent
import com.fenrivel.android.avatalk.event.MessageEvent
import com.fenrivel.android.avatalk.im.helper.ChatInputLayoutHelper
import com.fenrivel.android.avatalk.mvvm.chatroom.helper.RtmMessageHelper
import com.fenrivel.android.avatalk.utils.StringUtils
import com.fenrivel.android.im.uikit.component.face.FaceConfigManager
import com.fenrivel.android.im.uikit.interfaces.MessageHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.lxj.xpopup.enums.PopupAnimation
import com.fenrivel.android.avatalk.agora.model.HallLuckyBoxModel
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil
import com.fenrivel.android.avatalk.model.config.GiftConfig
import com.fenrivel.android.avatalk.mvvm.chatroom.ui.HallFansDialogFragment
import com.fenrivel.android.avatalk.mvvm.chatroom.ui.MessageDialogFragment
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallGlobalManager
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.NobleSeatsDialog
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.PKTimeSettingDialog
import com.fenrivel.android.avatalk.mvvm.hall.ui.listener.ILuckyBoxCallback
import com.fenrivel.android.avatalk.mvvm.hall.ui.redbox.RedBoxPop
import com.fenrivel.android.avatalk.utils.AppJumpHelper
import com.fenrivel.android.avatalk.utils.ClipboardHelper
import com.fenrivel.android.avatalk.view.keep.MusicFloatViewManager
import com.fenrivel.android.im.uikit.component.input.detector.base.BaseInputLayout
import kotlin.jvm.internal.Ref
import com.google.gson.Gson
import com.fenrivel.android.avatalk.base.model.BaseLangModel
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.model.config.ChatroomGuideAction
import com.fenrivel.android.avatalk.model.party.ChatRoomMember
import com.fenrivel.android.avatalk.mvvm.chatroom.helper.AudioPlayManager
import com.fenrivel.android.avatalk.mvvm.chatroom.helper.AudioTypeEnum
import com.fenrivel.android.avatalk.mvvm.chatroom.ui.HallBossListDialogFragment
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallGuideActionManager
import com.fenrivel.android.avatalk.mvvm.hall.model.GameResultItemModel
import com.fenrivel.android.avatalk.mvvm.hall.model.PKResuleResponseModel
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.GameOverSettlementDialog
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.PKPlayerCastDialog
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.PKRuleDialog
import com.fenrivel.android.avatalk.ui.chatroom.gift.GiftConfigManager
import com.fenrivel.android.avatalk.utils.gift.GiftManager
import com.fenrivel.android.avatalk.view.ToastUtils
import com.fenrivel.android.im.uikit.component.message.MessageInfoUtil
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import com.luck.picture.lib.tools.ScreenUtils
import com.fenrivel.android.avatalk.mvvm.hall.model.PkTeamModel
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.pkresult.PKResultDailog
import com.fenrivel.android.avatalk.base.activity.AppManager
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil
import com.fenrivel.android.avatalk.ext.navigateRunCatching
import com.fenrivel.android.avatalk.mvvm.activityevent.ui.ActivityEventFragment
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.HallManagerSettingDialog
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.HallSettingDialog
import com.fenrivel.android.avatalk.mvvm.message.ui.ChatMainActivity
import com.fenrivel.android.avatalk.utils.svgaUtils.SvgaUtils
import org.jetbrains.anko.imageResource
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.model.GiftModel
import com.fenrivel.android.avatalk.mvvm.chatroom.helper.RoomGameHelper
import com.fenrivel.android.avatalk.mvvm.chatroom.ui.dialog.CharmHandlerDialog
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.HallSetNoticeDialog
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.HallSetPassDialog
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.PlayTogetherInviteDialog
import com.fenrivel.android.avatalk.mvvm.hall.ui.popup.CustomNoticePopup
import com.fenrivel.android.avatalk.mvvm.hall.ui.redbox.CreateRedBoxPop
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.fenrivel.android.avatalk.base.widget.divider.GridDividerItemDecoration
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.getName
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.HallStartPkDialog
import androidx.recyclerview.widget.GridLayoutManager
import com.fenrivel.android.avatalk.base.ext.to999plusString
import com.fenrivel.android.avatalk.mvvm.hall.model.HallBasicInfoModel
import com.fenrivel.android.avatalk.utils.UserViewHelper
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import com.fenrivel.android.avatalk.base.manager.SvgaPlayManager
import com.fenrivel.android.avatalk.base.model.HallBackground
import com.fenrivel.android.avatalk.base.model.NobleInfo
import com.fenrivel.android.avatalk.model.party.GoldenMicModel
import com.fenrivel.android.avatalk.utils.SvgaHelper
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.fenrivel.android.avatalk.agora.model.PartySendEmojiModel
import com.fenrivel.android.avatalk.agora.model.PartySendEntryModel
import com.fenrivel.android.avatalk.im.helper.InputLayoutFaceManager
import com.fenrivel.android.avatalk.manager.Mp4PlayManager
import com.fenrivel.android.avatalk.model.party.EntryEffectModel
import com.fenrivel.android.avatalk.view.AvatarFrameView
import pl.droidsonroids.gif.GifImageView
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import androidx.lifecycle.Observer
import com.fenrivel.android.avatalk.base.ext.logd
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.model.ShareConfig
import com.fenrivel.android.avatalk.mvvm.chatroom.ui.game.GameDownLoadFragment
import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel
import com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.v2.GiftTabType
import com.fenrivel.android.avatalk.mvvm.h5.H5Manager
import com.fenrivel.android.avatalk.mvvm.hall.manager.BossCongratulationsManager
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.HallMicTipDialog
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.PlayTogetherBeInviteDialog
import com.fenrivel.android.avatalk.mvvm.share.ui.dialog.CommonSharedWeb2Dialog
import com.fenrivel.android.avatalk.base.viewmodel.EventViewModel
import android.animation.Animator
import com.fenrivel.android.avatalk.agora.model.PartyRtmModel
import com.fenrivel.android.avatalk.base.umeng.StatisticsUtil
import com.fenrivel.android.avatalk.model.party.PartyAdModel
import com.fenrivel.android.avatalk.ui.goldcoin.RechargeActivity
import com.fenrivel.android.widget_library.setMIsVisible
import com.fenrivel.android.avatalk.agora.model.PartyPkEndModel
import com.fenrivel.android.avatalk.model.party.CharmCounterResultModel
import com.fenrivel.android.avatalk.model.party.PartyFollowAdminModel
import com.fenrivel.android.avatalk.mvvm.giftbackpack.model.PartySendBlindGift
import com.fenrivel.android.avatalk.mvvm.hall.model.ActivityNoticeResponseModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallActionEnum
import com.fenrivel.android.avatalk.mvvm.hall.model.NewGameRtmModel
import com.fenrivel.android.avatalk.mvvm.hall.utils.HallGiftReceivedDataManager
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.fenrivel.android.avatalk.dialog.BottomSettingDialog
import com.fenrivel.android.avatalk.model.SimpleListModel
import com.fenrivel.android.avatalk.mvvm.chatroom.model.RtcAudioVolumeModel
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.H5GameModel
import com.fenrivel.android.avatalk.mvvm.hall.ui.view.NewGameView
import com.fenrivel.android.widget_library.mShow
import com.fenrivel.android.avatalk.base.utils.ActivityUtils
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.HallAppointmentDialog
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.HallMemberListDialog
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.HallPersonalCardDialog
import com.fenrivel.android.avatalk.mvvm.hall.ui.listener.HallAppointmentListener
import com.fenrivel.android.avatalk.utils.Constants
import androidx.core.app.ActivityCompat
import com.fenrivel.android.avatalk.model.party.CharmCounterModel
import com.fenrivel.android.avatalk.mvvm.chatroom.model.MusicPlayStatus
import com.fenrivel.android.avatalk.ui.music.MusicModel
import com.fenrivel.android.avatalk.ui.music.MusicUtils
import com.fenrivel.android.avatalk.utils.PermissionHelper
import com.fenrivel.android.avatalk.view.CharmView
import com.fenrivel.android.common.utils.PermissionConstant
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import kotlinx.coroutines.GlobalScope
import pub.devrel.easypermissions.EasyPermissions
import android.view.ViewTreeObserver
import androidx.core.view.isGone
import androidx.lifecycle.Lifecycle
import com.fenrivel.android.avatalk.base.utils.UrlUtils
import com.fenrivel.android.avatalk.base.utils.glide.loadOssImgToBitmap
import com.fenrivel.android.avatalk.dialog.PasswordInputDialog
import com.fenrivel.android.avatalk.manager.BlindGiftQueueManager
import com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.v2.GiftSendModel
import com.fenrivel.android.avatalk.utils.DialogUtils
import kotlinx.coroutines.withContext

/**
 * Hall room screen. The host activity's resume and pause callbacks drive the screen-on flag, the
 * status bar and the PK countdown. Hiding and showing the fragment also gates the countdown.
 *
 * initEvent wires every click and callback on the hall layout; most handlers log a tracking event
 * first and then open a dialog. Taps from the option, H5 game, gift and notice dialogs are routed
 * to the hall, game and charm-counter view models.
 *
 * initObserve registers every observer with this fragment as lifecycle owner, so callbacks run
 * only while the fragment is at least started and stop when it is destroyed. initRTMListener
 * reacts to hall RTM signals: entries, gifts, emojis, charm counters, PK, games and activity
 * notices.
 *
 * It registers as MusicPlayChangeListener in checkMusicStatus, and onDestroyView clears that
 * registration.
 */
class HallFragment : AvatalkBaseFragment(), MusicPlayChangeListener {

    companion object {
        const val PLAY_T_TAG = "PlayTogether"
    }

    /**
     * Read from the "show_type" argument. lazyLoadData acts on ACTIVITY_LIST and GIFT_BAG, and
     * initGameInfo acts on GAME_LIST. The value GMAE_AUTO_JOIN marks a match-join entry: the game
     * view is told it joined by match, and the OPEN_GAME_ROOM and CLOSE_GAME_ROOM signal handlers
     * then leave the layout and dialogs alone.
     */
    private var showType: String? = null

    /**
     * Public display number of the hall (basic.no as text), set by setHallBasicModelInfo and
     * copied by both the room-number and copy taps. It stays empty until the first hall model
     * arrives, and it is separate from hallId, which holds the server hid.
     */
    private var hallIDStr = ""

    private val TAG = "HallFragment"

    private val PK_TAG = "HallFragment_PKTag"

    /**
     * Asset name that showCharmUpdateAnim decodes from the app's assets with decodeFromAssets, not
     * from a URL.
     */
    private val CHARM_UPDATE_ANIM = "charm_activated_anim.svga"

    /**
     * hall room ID
     */
    internal var hallId: String? = null

    /**
     * Set only by the password dialog's submit callback. The password LiveData observer checks
     * whether it is still null, so the first prompt shows no error and any later prompt shows the
     * emitted value as the error text.
     */
    private var hallPwd: String? = null  // 密码房间的密码，可空

    // 页面来源
    private var fromScene: String? = ""

    /**
     * Latest PK detail. It is written only by showPkView, fed from the detail API, the create API
     * and the HALL_PK_INFO signal. Voting, closing, result polling, team lookups and
     * checkIsNotSamePkBy all read it, and leaving PK mode through switchHallModel(false) does not
     * clear it.
     */
    var pkDetailInfo: PKDetailResponseModel? = null

    // 送礼产生的连击数统计
    internal var batterCount = 0 // 连击次数

    /**
     * Reset together with batterCount by resetComboView. Both counters are internal so the combo
     * layout listener, which receives this fragment, can update them.
     */
    internal var clickCount = 0 // 每次连击中的点击次数

    /**
     * Stamped with System.currentTimeMillis() when a non-blind gift send starts a new combo;
     * uploadEvent receives a duration argument for the combo report.
     */
    var giftBatterStartDuration = 0L

    /**
     * Gate for startPlayTogetherGuideAnim. It turns true once the bounce starts, so further calls
     * return early. showNewGameEnterGuide sets it back to false only when it has a new guide text
     * to show.
     */
    var isGuide = false

    /**
     * 是否是保持用户
     */
    private var isKeep = false

    /**
     * Makes the first hall-model emission send the join event and start the leave-event timer once
     * per fragment instance. Later emissions only refresh the UI through setHallModelInfo.
     */
    private var hasEventSent = false

    internal var giftSendBatterType: String = "" // 送礼连击统计事件的来源字段

    /**
     * Last gift-send error text. It is set from a 61021 response or from errorTip, and cleared
     * when a non-blind send succeeds.
     */
    internal var sendGiftError: String = ""

    /**
     * 礼物动画播放管理器
     */
    private var mSvgaPlayManager: LikeSvgaManager? = null

    /**
     * 收到盲盒礼物弹窗
     */
    private var mReceiveBlindGiftDialog: ReceiveBlindGiftDialog? = null

    /**
     * 发送盲盒礼物弹窗
     */
    private var mSendBlindGiftDialog: SendBlindGiftDialog? = null

    /**
     * 升级提示-普通
     */
    private var mChatroomUpgradeDialog: ChatroomUpgradeDialog? = null

    /**
     * 升级提示-大
     */
    private var mChatroomBigUpgradeDialog: ChatroomBigUpgradeDialog? = null

    /**
     * Built in initInputLayout only when an activity is attached. Every use goes through ?., so
     * keyboard callbacks that arrive before it exists, or without an activity, do nothing.
     * Released in onDestroyView.
     */
    private var mChatInputDetector: ChatInputDetector? = null

    /**
     * initMessageLayout reuses the adapter already attached to chatMessageLayout when it runs
     * again, for example after the IM login event, so re-initialising the message group keeps the
     * existing list object.
     */
    private var messageListAdapter: MessageListAdapter? = null

    /**
     * Kept so that both game-open signals can dismiss a bet dialog that is still open.
     */
    private var mHallGameCoinsDialog: HallGameCoinsDialog? = null

    /**
     * Adapter for the normal eight-seat grid. Its netStatusImageViewMap, rippleViewMap and
     * avatarFrameViewMap are looked up by uid string, which lets quality icons, speaking ripples
     * and emoji GIFs reach one seat without rebinding the list.
     */
    private var hallMicListAdapter: HallMicListAdapter? = null

    /**
     * pk麦位视图適配器
     */
    private var hallPkMicListAdapter: HallPkMicListAdapter? = null

    /**
     * blue队伍pk Game麦位视图适配器
     */
    private var bluePkGameListAdapter: HallPkGameListAdapter? = null

    /**
     * 是否投票结束
     */
    private var pkResultIsPublished = false

    /**
     * Polls made in the current result round. resultRunnable adds one per request. getPkResult
     * stops once the count reaches pkResultPllingNum and then resets it to 0; the timer's onFinish
     * and a published result also reset it.
     */
    private var pkResultCount = 0

    /**
     * pk轮询
     */
    private var pkResultPllingNum = 5

    /**
     * red队伍pk Game麦位视图适配器
     */
    private var redPkGameListAdapter: HallPkGameListAdapter? = null

    /**
     * 倒計時
     */
    private var gameCreateTimer: TimeCountDown? = null

    /**
     * Delay in milliseconds before each result poll, used by getPkResult's postDelayed. With
     * pkResultPllingNum 5, the first request goes out 3 s after the countdown ends and the fifth
     * about 15 s after, plus response time.
     */
    private var intervalTime: Long = 3000

    // 送礼弹框类型
    internal var showGiftDialogType: DialogType? = null

    /**
     * 监听网络质量，显示麦位网络状态
     */

    private val rtcAudioQualityListener = object : RtcAudioQualityListener {
        // The icon shows when the sum of the transmit and receive values exceeds 6. For example, 4
        // and 3 give 7 and show it, while 3 and 3 give 6 and hide it. The result is applied to the
        // local user's own seat.
        override fun onLocalQualityChangeListener(txQuality: Int, rxQuality: Int) {
            val status: Int = if (txQuality + rxQuality > 6) View.VISIBLE else View.GONE
            val currentUid = UserInfoManager.getInstance().getUid()
            // In PK or old-game mode, the mixed seat list has its own icon for this uid. That icon
            // is updated here as well as the seat chosen below, so a user on the host seat may get
            // two updates.
            if (currentIsPkModel || currentInGame) {
                hallPkMicListAdapter?.netStatusImageViewMap?.get(currentUid)?.visibility =
                    status
            }

            // checkUserOnMicType decides which seat view belongs to the local user. A user on no
            // seat, or with any other seat type, changes nothing further.
            when (hallBaseViewModel.checkUserOnMicType(currentUid)) {
                HallMicTypeEnum.MIC_HOST -> {
                    binding.superLayout.netStatus.visibility = status
                }
                HallMicTypeEnum.MIC_BOSS -> {
                    binding.superLayout.netStatusBoss.visibility = status
                }
                HallMicTypeEnum.MIC_PK -> {
                    hallPkMicListAdapter?.netStatusImageViewMap?.get(currentUid)?.visibility =
                        status
                }
                HallMicTypeEnum.MIC_NOMAL -> {
                    hallMicListAdapter?.netStatusImageViewMap?.get(currentUid)?.visibility =
                        status
                }
                else -> {
                }
            }

        }

        override fun onRemoteQualityChangeListener(uid: Int, quality: Int) {
            // A single remote value above 3 shows the icon: 4 shows it, 3 hides it. The checks run
            // in order and stop at the first match: the mixed PK list (only in PK or game mode),
            // then the host seat, then the boss seat, then the normal grid.
            val status: Int = if (quality > 3) View.VISIBLE else View.GONE
            if (currentIsPkModel || currentInGame) {
                if (hallPkMicListAdapter?.netStatusImageViewMap?.containsKey(uid.toString()) == true) {
                    hallPkMicListAdapter?.netStatusImageViewMap?.get(uid.toString())?.visibility =
                        status
                    return
                }
            }
            // Remote uids arrive as Int and are compared as strings against the seat models' uid.
            if (hallBaseViewModel.getHallSuperMicModelLiveData().value?.uid == uid.toString()) {
                binding.superLayout.netStatus.visibility = status
                return
            }

            if (hallBaseViewModel.getHallBossMicModelLiveData().value?.uid == uid.toString()) {
                binding.superLayout.netStatusBoss.visibility = status
                return
            }

            // apply on a nullable receiver always runs its block. The inner ?. makes a uid that is
            // in none of the lists a no-op.
            hallMicListAdapter?.netStatusImageViewMap?.get(uid.toString()).apply {
                this?.visibility = status
            }
        }

    }

    /**
     * 等级提升Tip弹窗
     */
    private val levelUpgradeTipListener = object : OnUpgradeTipsListener {
        // Called by LevelUpgradeManager, which holds this listener from initView until
        // onDestroyView removes it.
        override fun onShowUpgradeDialog(type: String, level: Int) {
            showLevelUpgradeDialog(type, level)
        }
    }

    /**
     * 新游蓝点状态及类型
     */
    private val newGameStatusMap: MutableMap<String?, Boolean> = mutableMapOf()

    /**
     * Per game id, whether to show a new-game tip. updateGameListNewTips fills it from the game
     * list and from cached flags. This map and newGameStatusMap above (game id to open or closed)
     * are the instances handed to each new HallOptionDialog; switchGame and the game observers
     * update newGameStatusMap.
     */
    private val newGameNewTipsMap: MutableMap<String?, Boolean> = mutableMapOf()

    /**
     * 当前超级嘉宾麦信息
     */
    private var currentSuperMicUserModel: BaseUserModel? = null

    /**
     * Last boss-seat occupant. setHallBossInfo compares its avatar and frame URLs with the new
     * ones to skip needless reloads. When it is null, a tap on the boss entry in the mixed list
     * opens the seat menu instead of a profile card.
     */
    private var currentBossMicUserModel: BaseUserModel? = null

    /**
     * 是否显示PK模式
     */
    private var currentIsPkModel: Boolean = false

    /**
     * PK音频是否开启
     */
    private var currentPkAudioIsOpen: Boolean = false

    /**
     * PK类型
     */
    private var currentPkType = 0

    /**
     * True from launchGameLiveData until gameCancelLiveData. Together with currentIsPkModel, it
     * makes network-quality updates also target the mixed PK seat list.
     */
    private var currentInGame = false // 是否在游戏中。

    /**
     * Web-game dialog of the older game flow. Its visibility counts toward isOldGameRunning, and
     * the play-together signal ignores invitations while it is visible.
     */
    private var gameDialog: GameDialogFragment? = null

    /**
     * Most recent gift dialog. The send-result observer dismisses it, and on the blind-box tab it
     * reads the receivers back from it first.
     */
    private var mGiftDialogV2: GiftDialogV2? = null

    /**
     * Bitmap of the selected gift's icon. createGiftIconBim loads it on the IO dispatcher before
     * the combo layout listeners are registered.
     */
    var giftIconBim: Bitmap? = null

    /************************************Live Data Value****************************************************************/

    internal val hallBaseViewModel: HallBaseViewModel = HallBaseViewModel.getHallBaseViewModel()

    /**
     * hallBaseViewModel above comes from the static HallBaseViewModel.getHallBaseViewModel(), not
     * a ViewModel provider. The view models below are Koin activity-scoped, so they are shared
     * with other fragments and dialogs of the host activity and keep their state while this
     * fragment's view is rebuilt.
     */
    internal val groupViewModel: HallMessageGroupViewModel by activityViewModel()

    internal val mGiftViewModel: GiftViewModel by activityViewModel()

    internal val mGameViewModel: ChatRoomGameViewModel by activityViewModel()

    internal val textTranslationViewModel: TextTranslationViewModel by activityViewModel()

    private val mCharmViewModel: HallCharmCounterViewModel by activityViewModel()

    private val mRechargeViewModel: RechargeViewModel by viewModels()

    private val mBannerViewModel: BannerViewModel by activityViewModel()

    internal val mPkViewModel: HallPkViewModel by activityViewModel()

    private val mHallNewGameViewModel: HallNewGameViewModel by activityViewModel()

    private val h5GameViewModel: H5GameViewModel by activityViewModel()

    /**
     * Fragment-scoped. Its backToHallFragmentSource updates fromScene and sends the join event
     * again.
     */
    private val mHallFragmentCallViewModel: HallFragmentCallViewModel by viewModels()

    private val mHallFollowViewModel: HallFollowViewModel by activityViewModel()

    /**
     * 大厅背景
     */
    private var hallBgUrl: String? = null

    /**
     * 记录大厅背景
     */
    private var hallTempBgUrl: String? = null

    /**
     * 默认背景
     */
    private val partyDefaultBg: Int = R.drawable.master_bg_mic_home_hall

    /**
     * Same drawable as partyDefaultBg. setGameView loads it when an older web game launches.
     */
    private val partyGameDefaultBg: Int = R.drawable.master_bg_mic_home_hall

    /**
     * Loaded by switchHallModel(true). Leaving PK mode clears hallTempBgUrl and reloads the hall's
     * own background.
     */
    private val pkDefaultBg: Int =  R.drawable.hall_party_bg_hall

    /**
     * PK mode string from the detail response, for example "1v1". Set by initPkRecyclerView and
     * passed to the result dialog; null is stored as an empty string.
     */
    private var currentPkModel = ""

    /**
     * From the showEntryEffect argument, default true. When false, or for a kept hall,
     * initRoomFinish does not play the user's own entry effect; the entry bar still shows.
     */
    private var showEntryEffect = true

    /**
     * 开始倒计时
     */
    private var mTimer: TimeCountDown? = null

    /**
     * 游戏弹窗
     */
    private var h5GameDialog: H5GameDialogFragment? = null

    /**
     * 游戏列表弹窗
     */
    private var h5GameListDialog: H5GameListDialog? = null

    /**
     * 排行榜弹窗
     */
    private var hallRankDialog: HallRankDialog? = null

    /**
     * 是否开始了倒计时
     */
    private var countDownIsStart: Boolean = false

    /**
     * listener
     */
    private var micAdapterItemClickListener: OnItemClickListener = object : OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            if (!ButtonUtils.isFastDoubleClick()) {
                // Ignores fast repeats and positions outside the list. Every item is treated as a
                // normal seat, and the seat type is passed on to the profile card or seat menu.
                if (position >= 0 && position <= adapter.data.size - 1) {
                    micOnItemClickOpera(
                        adapter.data[position] as HallMicModel,
                        HallMicTypeEnum.MIC_NOMAL
                    )
                }
            }
        }
    }

    /**
     * adapter pk click listener
     */
    private var pkMicAdapterItemClickListener: OnItemClickListener = object : OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            if (!ButtonUtils.isFastDoubleClick()) {
                if (position >= 0 && position <= adapter.data.size - 1) {
                    // The red and blue team lists hold HallPkMicInfo wrappers. An entry without a
                    // hallMicModel is ignored; otherwise the tap is handled as a PK seat.
                    val pkdata = adapter.data[position] as HallPkMicInfo
                    pkdata.hallMicModel?.let {
                        micOnItemClickOpera(
                            it,
                            HallMicTypeEnum.MIC_PK
                        )
                    }
                }
            }
        }
    }

    /**
     * PKMode adapter click listener
     */
    private var pkModelMicAdapterItemClickListener: OnItemClickListener =
        object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (!ButtonUtils.isFastDoubleClick()) {
                    if (position >= 0 && position <= adapter.data.size - 1) {
                        val chatRoomMicModel = adapter.data[position] as HallMicModel
                        // This list mixes host, boss and normal seats, so mic_type picks the
                        // handler. Whether the host or boss seat is taken is read from
                        // currentSuperMicUserModel and currentBossMicUserModel, not from the
                        // tapped item: taken opens the occupant's card, empty opens the seat
                        // action.
                        when (chatRoomMicModel.mic_type) {
                            HallMicTypeEnum.MIC_HOST -> {
                                if (currentSuperMicUserModel != null) {
                                    superMicClickOpera()
                                } else {
                                    superSofaClickOpera()
                                }
                            }
                            HallMicTypeEnum.MIC_BOSS -> {
                                if (currentBossMicUserModel != null) {
                                    bossMicClickOpera()
                                } else {
                                    bossSofaClickOpera()
                                }
                            }
                            else -> {
                                micOnItemClickOpera(
                                    chatRoomMicModel,
                                    HallMicTypeEnum.MIC_NOMAL
                                )
                            }
                        }
                    }
                }
            }
        }

    /**
     * Runs from 0 to 1 five times (one run plus four repeats), 800 ms each, for about 4 s.
     * startPlayTogetherGuideAnim inverts every other pass so the guide bobs up and down.
     */
    private val playTogetherAnim: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        repeatCount = 4
        duration = 800
    }

    /**
     * 聊天室操作工具栏
     */
    private var optionDialog: HallOptionDialog? = null

    /**
     * Keeps the confirmation dialog opened by either switchGameShowDialog overload.
     */
    private var optionSubDialog: Dialog? = null

    private val hallPersonalCardListener = object : HallPersonalCardListener {
        // Sends the tracking event and opens the single-receiver gift dialog with the same source
        // label, so the combo events report that source.
        override fun menuOnSendGift(uid: String, baseUserModel: BaseUserModel) {
            ThinkDataManager.getInstance().onEvent(
                "otherpage_click_sendgift", mapOf(
                    "source" to "\u8bed\u804a\u623f\u4e2a\u4eba\u5361\u7247"
                )
            )
            showGiftBackDialog(uid, "\u8bed\u804a\u623f\u4e2a\u4eba\u5361\u7247")
        }

        override fun menuOnAppointment(uid: String, roleGetModel: RoleGetModel?) {
            // roleGetModel is unwrapped with !!, so the card must supply a role model when it
            // reports this action.
            showAppointmentDialog(uid, roleGetModel!!)
        }

        override fun menuOnAppointed(uid: String) {
            // Removing an admin needs the fragment's hallId. Before initView or the hall model
            // sets it, the action does nothing.
            hallId?.let { hallBaseViewModel.hallDelAdmin(it, uid) }
        }

        // Opens the complaint screen for this uid with the hall-user report source.
        override fun menuOnComplaint(uid: String) {
            ComplaintActivity.reportUser(
                context,
                uid,
                "ReportSource_HallUser"
            )
        }

    }

    /**
     * True while the host activity is resumed and the fragment is shown. The PK countdown starts
     * the last-seconds animation only while this is true; pause and hide set it false and stop any
     * running animation.
     */
    private var isPlayCountDownLefeCycle: Boolean = false

    /**
     * Posted by getPkResult after intervalTime. It counts one poll and requests the result for the
     * current PK. If pkDetailInfo is null by then, nothing is requested, and because the next poll
     * is scheduled only from a result response, polling ends.
     */
    private val resultRunnable = Runnable {
        pkDetailInfo?.let {
            pkResultCount++
            mPkViewModel.getPkResult(it.hid, it.id)
        }
    }

    /**
     * 点击Tips的游戏id 存储状态
     */
    private var optionClickGameId: String = ""

    /**
     * The viewBinding delegate binds FragmentHallBinding to the fragment's root view; the many
     * binding!! and binding?. reads below all go through this one property.
     */
    internal val binding: FragmentHallBinding by viewBinding { activity, rootView ->
        FragmentHallBinding.bind(rootView)
    }

    /**
     * Which gift dialog to reopen in showDialogType. SINGLE_USER is set by showGiftBackDialog,
     * MULT_USER by showMultipleSendGiftDialog, and PK_MODEL by pkMicSendGift.
     */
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

    override fun setStateViewModel() = groupViewModel

    // 房间页可见时：保持屏幕常亮，设置状态栏并监听软键盘
    private fun hallActivityResume() {
        // Runs from the host activity's resume listener and again from this fragment's own
        // onResume. Each of those calls repeats the ImmersionBar setup and creates a new
        // KeyboardStatusWatcher bound to this fragment.
        isPlayCountDownLefeCycle = true
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // runCatching swallows any failure in this setup, for example requireActivity throwing
        // when the fragment is detached. A failure only leaves the status bar and keyboard
        // handling as they were; the screen-on flag above is already set.
        runCatching {
            ImmersionBar.with(this).titleBarMarginTop(binding.chatRoomTitle)
                .statusBarDarkFont(false).statusBarColor(R.color.transparent)
                .keyboardEnable(false).setOnKeyboardListener { isPopup, keyboardHeight ->
                    mChatInputDetector?.performSoftKeyboardVisible(isPopup, keyboardHeight, binding.chatInputLayout)
                    // While the keyboard is up in new-game mode, the message list hides to leave
                    // room for the game; in every other case it is visible. Closing the keyboard
                    // always brings it back.
                    if (isPopup) {
                        binding.chatMessageLayout.visibility = if (isNewGameMode()) View.GONE else View.VISIBLE
                    } else {
                        binding.chatMessageLayout.visibility = View.VISIBLE
                    }
                }.init()
            StatusBarUtil.setDarkMode(activity)
            KeyboardStatusWatcher(requireActivity(), this) { isPopup, keyboardHeight ->
                val chatMessageLayout = binding.chatMessageLayout
                val manager = chatMessageLayout.layoutManager as CustomLinearLayoutManager
                // Keeps the newest message in view. With 20 messages and position 19 visible, the
                // list scrolls back to 19 after the keyboard changes. A list scrolled up is left
                // alone, and -1, returned when nothing is visible, skips the scroll.
                val lastVisiblePosition = manager.findLastVisibleItemPosition()
                mChatInputDetector?.performSoftKeyboardVisible(isPopup, keyboardHeight)
                // 最后一条消息可见时，键盘变化后保持滚动到底部
                if (lastVisiblePosition >= 0 && lastVisiblePosition == chatMessageLayout.adapter!!.itemCount - 1) {
                    manager.scrollToPosition(lastVisiblePosition)
                }
                if (isPopup) {
                    binding.chatMessageLayout.visibility = if (isNewGameMode()) View.GONE else View.VISIBLE
                } else {
                    binding.chatMessageLayout.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun hallActivityPause() {
        // Only the last-seconds animation stops here; mTimer keeps counting, so the result poll
        // still starts when the PK ends while the screen is paused.
        stopPkLastCountDown()
        isPlayCountDownLefeCycle = false
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Mirrors resume and pause for fragment show and hide. Unlike hallActivityPause, it leaves the
     * keep-screen-on window flag unchanged.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            isPlayCountDownLefeCycle = true
        } else {
            isPlayCountDownLefeCycle = false
            //停止pk倒计时
            stopPkLastCountDown()
        }
    }

    override fun resourceId() = R.layout.fragment_hall

    // 初始化 view
    override fun initView() {
        LogUtils.d(TAG, "hallf debug initView")
        // EventBus throws when the same subscriber is registered twice, so registration is skipped
        // if this instance is already registered. onDestroyView unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Only these arguments are read here. HallId is read again in initData, and
        // setHallBasicModelInfo later replaces it with the server hid.
        arguments?.let {
            fromScene = it.getString("From")
            showType = it.getString("show_type")
            hallId = it.getString("HallId")
            isKeep = it.getBoolean("isKeep", false)
            showEntryEffect = it.getBoolean("showEntryEffect", true)
        }

        //设置背景的大小
        var fragmentHeight = DisplayUtils.getWindowHeight() + ImmersionBar.getStatusBarHeight(this)
        // The scroll view and background are sized to the window height plus the status bar
        // height, so the background also fills the area under the transparent status bar. For
        // example, a 2340 px window with an 80 px status bar gives 2420 px.
        var fragmentWide = DisplayUtils.getWindowWidth()
        val scroLp = binding.scrollview.layoutParams
        scroLp.width = fragmentWide
        scroLp.height = fragmentHeight
        binding.scrollview.layoutParams = scroLp

        val gifBgLp = binding.gifBg.layoutParams
        gifBgLp.width = fragmentWide
        gifBgLp.height = fragmentHeight
        binding.gifBg.layoutParams = gifBgLp

        (activity as HallActivity?)?.let {
            // The cast accepts a null activity but expects any attached host to be a HallActivity.
            // onDestroyView clears both listeners so the activity does not call into a dead view.
            it.onResumeListener = { //显示房间中的代码
                hallActivityResume()
            }
            it.onPauseListener = { //停止房间中的代码
                hallActivityPause()
            }
        }

        // The default background shows first. The cached basic info in initData or the hall model
        // replaces it through setUpdateHallBackground.
        loadDefaultChatRoomBg(partyDefaultBg)
        //初始化礼物特效
        GiftAnimationHelper.getInstance().initSVGAParser()
        //初始化活动特效
        AtmosphereBarManager.getInstance().initView(binding.atmosphereBarLayout, binding.lowEnterBarLayout, binding.highEnterBarLayout);

        // All three seat adapters exist before initObserve's observers can push seat lists into
        // them; those observers use ?. and would do nothing without them.
        initMikeMemberListAdapter()
        initPKMemberListAdapter()
        initPKGameListAdapter()
        LevelUpgradeManager.INSTANCE.addListener(levelUpgradeTipListener)

        // Every back press goes to hallBackPressed while this fragment's lifecycle is active. The
        // callback is registered with the fragment as owner, so the dispatcher drops it when the
        // fragment is destroyed.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                hallBackPressed()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        // Removed again in onDestroyView. The listener updates seat network icons from local and
        // remote quality reports.
        AgoraRTCManager.getInstance().addListener(rtcAudioQualityListener)

        //初始化输入栏
        initInputLayout()
        // Shows a noble count of zero until the hall model's noble_online arrives.
        seUpdateHallnobleOnlineNumber(0)
        // Fills the grid with eight empty seats numbered 1 to 8, and the mixed PK list with them,
        // until the server sends seats.
        changeMikeMemberAdapter(buildMikeMembers())
        GlideUtil.loadSmallImage(
            context, R.drawable.ic_hall_gift, imageView = binding.bottomGift,
        )
        GlideUtil.loadSmallImage(
            context,
            R.drawable.bg_hall_noble,
            null,
            null,
            -1,
            binding.ivBgNoble
        )

        // Both lucky-box countdown views get the game container view, and switchHallModel later
        // tells them whether PK is on.
        binding.luckyBoxCountDownMini.gameView = binding.gameContainer

        binding.luckyBoxCountDown.gameView = binding.gameContainer
    }

    // 初始数据
    override fun initData() {
        LogUtils.d(TAG, "hallf debug initData")
        arguments?.let {
            activity?.let { pActivity ->
                ProgressDialogManager.instance.showProgressDialog(pActivity)
            }
            hallId = it.getString("HallId")
            // A cached basic info for this hall id fills the name, number and background at once,
            // before the join request returns.
            val hallBasicInfo = HallKeepManager.get().getHallBasicInfo(hallId)
            if (hallBasicInfo != null) {
                binding.tvRoomName.text = hallBasicInfo.name ?: ""
                binding.tvRoomId.text = "${hallBasicInfo.no}"
                setUpdateHallBackground(hallBgUrl = null, hallBackground = hallBasicInfo.background)
            }
            // A kept hall is rejoined through keepJoinHall. The user's entry bar and effect are
            // shown once, by initRoomFinish when the join has returned.
            if (!isKeep) {
                // A fresh join and a kept-hall rejoin both pass isFirst = true. The view model
                // then reports readiness through getInitChatRoomFinish, which triggers
                // initRoomFinish.
                hallBaseViewModel.joinHall(hallId, isFirst = true)
            } else {
                hallBaseViewModel.keepJoinHall(hallId, isFirst = true)
            }
        }
        // Set even without arguments; in that case it keeps the value initView read, or null.
        LuckyBoxCountDownManager.hallId = hallId
    }

    override fun lazyLoadData() {
        var bundle = arguments
        if (bundle != null) {
            // showType can open a second screen on entry: the activity-event page, or the
            // multi-receiver gift dialog with the remembered gift tab set to 3.
            if (showType == "ACTIVITY_LIST") {
                jumpActivityEvent("进厅")
            } else if (showType == "GIFT_BAG") {
                GiftViewSelectStatusManager.INSTANCE.lastSelectedTab = 3
                showMultipleSendGiftDialog()
            }
        }
        LogUtils.d(TAG, "hallf debug lazyLoadData")
        // The banner and H5 game list results arrive through observers in initObserve, which show
        // or hide the floating banner and the game button.
        mBannerViewModel.getBannerList("HALL_ACTIVE")
        h5GameViewModel.getH5GameList()
        //初始化礼物列表数据
        InitGiftAllTask().run()

    }

    /**
     * 房间数据初始化成功
     */
    private fun initRoomFinish() {
        // Runs on every true value from getInitChatRoomFinish, so if the view model reports
        // readiness again all of the steps below run again, including entry effects and the IM
        // setup.
        hallBaseViewModel.getHallModel()?.let{
            //播放自己的入场秀
            showMemberEntryEffectModel(null, UserInfoManager.getInstance().getUserInfo())
            // The user's own entry bar shows every time, because the call above passes no entry
            // map. The effect from the hall model plays only for a fresh join with effects enabled
            // and a non-empty svga_url.
            if (showEntryEffect && !isKeep) {
                it.effect?.let { effectUrl ->
                    if(!effectUrl.svga_url.isNullOrEmpty()){
                        LogUtils.i(TAG,"<--[@@ HallActionEnum.USER_JOIN   ##:播放自己的入场秀")
                        playEntryEffect(it.effect!!)
                    }
                }
            }
        }

        //初始化IM群聊
        when(IMModel.getImLoginStatus()){
            // For status 2 nothing is set up here; onIMLoginState runs initMessageGroup when the
            // login later succeeds. Status 1 sets up the group now, status 3 asks IMModel to check
            // the login, and any other value does nothing.
            2 -> {
                LogUtils.i("require_key_tag","IM当前登录中...")
            }
            1 -> {
                LogUtils.i("require_key_tag","IM已登录,初始化聊天室的群聊")
                initMessageGroup()
            }
            3 -> {
                LogUtils.i("require_key_tag","IM未登录状态,登录...")
                IMModel.checkTIMLoginStatus("HallFragment 房间相关的数据初始化完成~")
            }
        }

        //开始房间引导流程
        startGuideAction()

        //引导美化位置-房主
        if(hallBaseViewModel.mySelfIsHallOwner()){
            // Only the owner gets the seat guide. For other users, a tap on the bottom mic button
            // hides it.
            binding.guideSeat.setViewGone(false)
        }

        //房主检查录音权限
        if(hallBaseViewModel.mySelfIsHallOwner()){
            hasAudioPermissions()
        }

        //房间菜单图标
        initOption()

        //更新关注按钮显示
        updateFollowBtnVisible()

        // Everything in this block needs the view model's hall id. Without it, no broadcast is
        // bound and neither the game list nor the current game is requested.
        hallBaseViewModel.getHallId()?.let {
            //广播
            binding.broadcastView.setHallId(it)
            binding.broadcastView.btnClickListener = object :HallBroadcastView.OnBtnClickListener{
                override fun onBtnClick(bannerDataModel: BannerDataModel) {
                    // A broadcast button opens its banner's web game. game_id, game_link and
                    // app_id are unwrapped with !!, so such banners must carry all three.
                    val data = GameData(bannerDataModel.game_id!!,bannerDataModel.game_link!!,bannerDataModel.app_id!!)
                    openH5GameDialog(data)
                }
            }

            //拉取游戏数据
            mGameViewModel.getHallGameList(it)

            //获取房间当前的游戏
            mGameViewModel.getHallGameIDByPartyID(it)
        }

        //获取魅力值状态
        val hotRoomInfo = hallBaseViewModel.getHallModelLiveData().value
        // A missing have_counter counts as off.
        mCharmViewModel.updateCharmCounterStatus(hotRoomInfo?.have_counter?: false)

        //房间的PK
        mPkViewModel.getPkRule()

        // The same call also runs in setHallModelInfo on every hall-model emission; here it stores
        // the value current at room init.
        HallKeepManager.get().setHallInfoModel(hallBaseViewModel.getHallModelLiveData().value)

        //初始化游戏关联信息
        initGameInfo()

        // Null hides the bell's red dot, and a notice goes through the red-dot rules in
        // updateActivityBell.
        updateActivityBell(hallBaseViewModel.getActivityShow())
    }

    /**
     * The red dot needs both has_red above 0 and the per-hall flag stored under
     * SP_ACTIVITY_NOTICE_HAS_RED plus the hall id, which defaults to true. A null has_red leaves
     * the dot as it is, and a null notice always hides it.
     */
    private fun updateActivityBell(actNotice: ActNotice? = null,  refresh : Boolean? = false){
        if(actNotice==null){
            hideActivityBellRedDot()
            return
        }
        // A refresh comes from the activity-notice signal. It sets the flag back to true, so a new
        // notice can show the dot again after hideActivityBellRedDot stored false.
        if(refresh==true){
            SPUtils.getInstance().put("SP_ACTIVITY_NOTICE_HAS_RED"+hallBaseViewModel.getHallId(),true)
        }
        actNotice.has_red?.let {
            if( it > 0 && SPUtils.getInstance().getBoolean("SP_ACTIVITY_NOTICE_HAS_RED"+hallBaseViewModel.getHallId(),true)){
                binding.menuRedDot.setVisibility(View.VISIBLE)
                hallBaseViewModel.getHallActivityNoticeLiveData().postValue(true)
            }else{
                hideActivityBellRedDot()
            }
        }
    }

    private fun hideActivityBellRedDot() {
        binding.menuRedDot.setVisibility(View.GONE)
        // Stores false under the same per-hall key, so later calls without refresh, such as from
        // initRoomFinish, keep the dot hidden until a notice signal re-enables it.
        SPUtils.getInstance().put("SP_ACTIVITY_NOTICE_HAS_RED"+hallBaseViewModel.getHallId(),false)
        hallBaseViewModel.getHallActivityNoticeLiveData().postValue(false)
    }

    /**
     * Restores a game already running in the hall: game_id and game_room_id must both be
     * non-blank, or the method returns. Only when there is no game info at all does an admin or
     * owner who entered with show_type GAME_LIST get the options dialog.
     */
    private fun initGameInfo() {
        val gameInfo = hallBaseViewModel.getGameInfo()
        LogUtils.d(TAG,"gameInfo=$gameInfo")
        if(gameInfo!=null){
            if(gameInfo?.game_id.isNullOrBlank()){
                return
            }
            if(gameInfo?.game_room_id.isNullOrBlank()){
                return
            }
            // adjustGameModeLayout(true) creates or reuses the game view and stores it in the view
            // model first, so the assignments below have a view to write to.
            adjustGameModeLayout(true)
            newGameStatusMap[gameInfo?.game_id!!] = true
            // game_id has already been checked non-blank. toLong throws on a non-numeric id.
            hallBaseViewModel.sudGameView?.gameId = gameInfo.game_id?.toLong()?:0
            hallBaseViewModel.sudGameView?.gameRoomId = gameInfo.game_room_id!!
            hallBaseViewModel.sudGameView?.recordId = gameInfo.recode_id
            hallBaseViewModel.sudGameView?.bet_type = gameInfo.bet_info?.bet_type
            hallBaseViewModel.sudGameView?.gold_coin = gameInfo.bet_info?.gold_coin ?: 0
            hallBaseViewModel.sudGameView?.diamond = gameInfo.bet_info?.diamond ?: 0
            hallBaseViewModel.sudGameView?.is_ticket = gameInfo.is_ticket
            hallBaseViewModel.sudGameView?.enable_effects = gameInfo.enable_effects
            hallBaseViewModel.sudGameView?.show_settle = gameInfo.show_settle
            hallBaseViewModel.sudGameView?.stop_push_pull_stream = gameInfo.stop_push_pull_stream
            // isMatchJoinGame follows the match-join entry type. A game joined from saved info or
            // a signal loads with loadGame(false); a room this user created through the API loads
            // with loadGame(true).
            hallBaseViewModel.sudGameView?.isMatchJoinGame = showType == "GMAE_AUTO_JOIN"
            hallBaseViewModel.sudGameView?.loadGame(false)
        }else if(hallBaseViewModel.isAdminOrOwner() && showType == "GAME_LIST"){
            showBottomOptionDialog()
        }
    }

    /**
     * Called from initRoomFinish and again on IM login success. The message list layout is set up
     * before the view model starts the IM kit and unread listener.
     */
    internal fun initMessageGroup(){
        val imTaskId = HallKeepManager.get().getHallTimId()
        val hallName = HallKeepManager.get().getHallName()
        LogUtils.i("require_key_tag", "initMessageGroup($imTaskId)")
        initMessageLayout()
        groupViewModel.initImUiKit(imTaskId, hallName)
        groupViewModel.listenUnreadListener()
    }

    /**
     * Runs at room init and on every role change. Admins and owners register for music updates and
     * get the menu icon; anyone else gets stopMusic and the close icon, so losing the role stops
     * music through this path.
     */
    private fun initOption() {
        if (hallBaseViewModel.isAdminOrOwner()) {
            checkMusicStatus()
            binding.titleMenu.setImageResource(R.drawable.ic_menu)
        }else{
            MusicPlayManager.instance.stopMusic()

            binding.titleMenu.setImageResource(R.drawable.ic_close_hall)
        }

        // For a PK in status 3, the status setPkStatus renders with showPkWaitStart, the waiting
        // panel is redrawn so the start and close buttons follow the new role.
        if (currentIsPkModel) {
            if (pkDetailInfo?.status == 3) {
                showPkWaitStart()
            }
        }
    }

    private fun initMessageLayout() {
        // The cast is to a nullable type, so a list without an adapter yields null and a new
        // chat-room adapter is created below.
        messageListAdapter = binding.chatMessageLayout.adapter as MessageListAdapter?
        if (messageListAdapter == null) {
            messageListAdapter = MessageListAdapter(MessageListAdapterType.CHATROOM_LAYOUT, false)
        }
        messageListAdapter?.let {
            it.hallName = hallBaseViewModel.getHallName()
            it.currentUid = hallBaseViewModel.getMySelfUserId()
        }

        messageListAdapter?.onMoreClickListener = { translationTxt ->
            XPopup.Builder(requireContext())
                .isCenterHorizontal(true)//是否与目标居中对齐
                .dismissOnTouchOutside(true)
                .asCustom(
                    ShowMoreTextBottomDialog(requireContext(),
                        translationTxt
                    )
                )
                .show()
        }

        // RecyclerView only allows setHasStableIds while the adapter has no observers, that is
        // before it is attached; a reused adapter skips the call.
        messageListAdapter?.let {
            if (!it.hasObservers()) {
                it.setHasStableIds(true)
            }
        }

        binding.chatMessageLayout.layoutManager  = CustomLinearLayoutManager(context)
        binding.chatMessageLayout.adapter  = messageListAdapter
        HallMessageLayoutHelper.instance.customMessageLayout(binding.chatMessageLayout)
        HallMessageLayoutHelper.instance.setOnCustomMessageDrawListener(context,binding.chatMessageLayout,  hallBaseViewModel.getHallId(), hallBaseViewModel.getHallName())

        // Message item clicks go to HallMessageLayoutListener, which receives this fragment and
        // calls its public translation, text and report helpers.
        binding.chatMessageLayout.setOnItemClickListener(HallMessageLayoutListener(this@HallFragment))

    }

    /**
     * Returns a message's text. For custom messages (msgType 128), text comes only from
     * HALL_ANNOUNCEMENT and from a TIP_GREET whose text contains the receiver mention, which is
     * removed; every other custom message gives null. Plain messages use the text element, or
     * extra when there is none.
     */
    fun getMessageText(messageInfo: MessageInfo?): String? {
        if (messageInfo != null && messageInfo.msgType == 128) {
            val messageModel = messageToCustomModel(messageInfo.timMessage)
            if (messageModel?.action == "HALL_ANNOUNCEMENT") {
                val model = messageModel.data
                if (model is CustomMsgCommon) {
                    return model.text?.getValue()
                }
            } else if (messageModel?.action == "TIP_GREET") {
                if (messageModel.data is CustomMsgCommon) {
                    val model = messageModel.data as CustomMsgCommon
                    if (model.text != null && model.text!!.getValue() != null) {
                        val text = (model.text!!).getValue()
                        // Example: text "@Ann hi" with receiver nickname Ann returns " hi". Text
                        // without the mention falls through to null.
                        if (text!!.contains("@${model.receiver?.nickname}")) {
                            return text.replace("@${model.receiver?.nickname}", "")
                        }
                    }
                }
            }
            return null
        } else {
            if (messageInfo?.timMessage?.textElem == null) {
                return messageInfo?.extra?.toString()
            }
            return messageInfo.timMessage?.textElem?.text
        }
    }

    /**
     * Parses the custom element's JSON into a CustomMsgModel with CustomMsgCommon data. A message
     * with no custom element passes null data to the parser.
     */
    fun messageToCustomModel(v2TIMMessage: V2TIMMessage?): CustomMsgModel<*>? {
        val customMessage = v2TIMMessage?.customElem
        val messageCustomModel = JsonUtils.fromResultJson(
            customMessage?.data, CustomMsgModel::class.java, CustomMsgCommon::class.java
        )
        return messageCustomModel
    }

    /**
     * Clearing localCustomData removes any translation state, so the row is drawn as untranslated
     * again.
     */
    fun resetMessageTranslationState(messageInfo: MessageInfo?,position: Int) {
        messageInfo?.timMessage?.localCustomData = null
        messageListAdapter?.notifyDataSourceItem(position)
    }

    /**
     * Translation state is stored on the message itself as JSON in localCustomData: state 0 while
     * translating, 1 with the text on success, and 2 on failure. Each change rebinds only the row
     * at position.
     */
    fun updateMessageTranslating(messageInfo: MessageInfo?,position: Int) {
        messageInfo?.timMessage?.localCustomData =  JsonUtils.toJson(MsgTranslationBean(null, 0))
        messageListAdapter?.notifyDataSourceItem(position)
    }

    fun updateMessageTranslationSuccess(translationStr: String,messageInfo: MessageInfo?,position: Int) {
        messageInfo?.timMessage?.localCustomData = JsonUtils.toJson(MsgTranslationBean(translationStr,1))

        messageListAdapter?.notifyDataSourceItem(position)
    }

    /**
     * The failure state shows for one second and then resets. If the view is already gone, no
     * reset is posted. The catch covers a delayed reset that fails, for example after the list has
     * been cleared.
     */
    fun updateMessageTranslationFailure(messageInfo: MessageInfo?, position: Int) {
        messageInfo?.timMessage?.localCustomData =
            JsonUtils.toJson(MsgTranslationBean(translationState = 2))
        messageListAdapter?.notifyDataSourceItem(position)
        view?.postDelayed({
            try {
                resetMessageTranslationState(messageInfo, position)
            } catch (_: Throwable) {
            }
        }, 1000L)
    }

    private fun initInputLayout() {
        binding.chatInputLayout.customerFaceEnable = true
        binding.chatInputLayout.disableMoreFunction(true)
        //监听软键盘的变化
        binding.chatInputLayout.onSoftInputCallback = {
            mChatInputDetector?.also {
                // The input layout's own soft-input callback tells the detector the keyboard is
                // hidden and that the change did not come from the emoji toggle.
                it.callFromEmotionInputDetector = false
                it.performSoftKeyboardVisible(false, 0)
            }
        }
        // Built only with an attached activity; otherwise every detector step below is skipped
        // through ?..
        mChatInputDetector = activity?.let {
            ChatInputDetector.with(it)
                .bindToContent(binding.chatInputLayout)
                .bindToEditText(binding.chatInputLayout.editText)
                .setEmotionView(binding.chatInputLayout.panelContainer)
                .bindToEmotionButton(binding.chatInputLayout.faceButton) {
                    binding.chatInputLayout.performFaceButtonClick()
                }
                .build()
        }
        // The detector reads the input container height when it needs it, not once here.
        mChatInputDetector?.onInputLayoutHeightCallback = {
            binding.chatInputLayout.inputContainerHeight
        }
        mChatInputDetector?.softButtonsBarHeight = ImmersionBar.getNavigationBarHeight(this@HallFragment)
        mChatInputDetector?.inputLayoutHeight = ResourcesUtils.getDimen(R.dimen.inputlayout_height)
        // Marks the detector as used from the hall, which the hall-specific show calls in
        // initEvent rely on.
        mChatInputDetector?.isFromHall = true
        mChatInputDetector?.setAutoUpdatePosition(binding.chatInputLayout)
        mChatInputDetector?.showBottomContentHeight(false)

        //表情输入
        ChatInputLayoutHelper.newInstance().initCustomFace(
            binding.chatInputLayout
        ) { emoji ->
            RtmMessageHelper.get().sendRtmChannelCustomEmojiHall(emoji).also {
                // The model returned by the RTM send is also shown on the sender's own seat right
                // away.
                showEmojiOnMike(it)
            }
            ChatInputLayoutHelper.newInstance().hideInputLayout(binding.chatInputLayout)
        }
        //文字输入收发消息
        binding.chatInputLayout.messageHandler = object : MessageHandler {
            override fun sendMessage(msg: MessageInfo) {
                this@HallFragment.sendMessage(msg)
                ChatInputLayoutHelper.newInstance().hideInputLayout(binding.chatInputLayout)
            }
        }
        //礼物输入
        ChatInputLayoutHelper.newInstance().setCustomerHandler { info: MessageInfo? ->
            hallBaseViewModel.viewModelScope.launch(Dispatchers.IO) {
                // Runs on the view model's scope on the IO dispatcher, so it is not cancelled with
                // this view. info is unwrapped with !!, so the handler needs a non-null message.
                sendInitInputMessage(info!!)
            }
        }
        //loadImage（更多按钮的图标）
        GlideUtil.loadMiddleImage(
            requireContext(),
            R.drawable.ic_hall_more,
            0,
            false,
            0,
            binding.bottomAdd
        )
    }

    private fun sendMessage(msg: MessageInfo?) {
        if (msg == null) {
            return
        }
        // The tracking event is sent before any checks, so even a message that is then dropped is
        // counted.
        onEvent("chatroom_send_message")
        //如果是文本消息
        val timMessage = msg.timMessage
        if (timMessage != null) {
            LogUtils.i(TAG, "msg==" + timMessage)
            val textElem = timMessage.textElem
            if(textElem != null && !TextUtils.isEmpty(textElem.text)) {
                LogUtils.i(TAG, "msg=="+textElem.text)
                // Only non-empty text messages reach the group. The send runs on IO in the view
                // model's scope, while the trimmed text goes to the game check at once on the main
                // thread.
                hallBaseViewModel.viewModelScope.launch(Dispatchers.IO) {
                    groupViewModel.sendGroupMessage(
                        msg,
                        hallBaseViewModel.getHallModelLiveData().value,
                        false
                    )
                }
                //将消息传递到数字炸弹游戏
                currentNumberBombGameCheckMark(
                    textElem.text.trim()
                )
            }
        }
    }

    /**
     * 当前进行的是否是数字炸弹游戏，并且正在玩耍
     */
    private fun currentNumberBombGameCheckMark(keyWord: String) {
        //若当前游戏存在并且正在玩耍中
        if (hallBaseViewModel.sudGameView != null && hallBaseViewModel.sudGameView?.isPlaying!!) {
            // Reached only when a game view exists and reports itself as playing. isPlaying is
            // unwrapped with !!, so the view must report a non-null playing state.
            LogUtils.i("NUMBER_BOMB_TAG", "当前输入的内容：$keyWord")
            //获取当前是否为数字炸弹游戏
            val gameId: Long = hallBaseViewModel.sudGameView?.gameId!!
            // Chat text doubles as game input for two game ids. One of them receives only
            // all-digit text through gameHitNumberBom, the other receives any text through
            // gameHitDrawGuess. Chat in other games goes only to the group.
            if (gameId == 1468091457989509190L) {
                //如果是数字炸弹游戏
                if (StringUtils.isNumeric(keyWord)) {
                    //如果是纯数字
                    hallBaseViewModel.sudGameView?.gameHitNumberBom(keyWord)
                }
            } else if (gameId == 1461228410184400899L) {
                //如果在游戏你画我猜中
                //调用前端打标记的方法
                hallBaseViewModel.sudGameView?.gameHitDrawGuess(keyWord)
            }
        }
    }

    /**
     * 点击用户头像，显示个人资料卡
     *
     * @param userId 用户uid
     */
    internal fun onClickUserIcon(userId: String?) {
        // Debounced against fast repeat taps. The user's current seat type goes to the profile
        // card along with the uid.
        if (ButtonUtils.isFastDoubleClick()) {
            return
        }
        userId?.let {
            showPersonalCardDialog(it, hallBaseViewModel.checkUserOnMicType(userId))
        }
    }

    /**
     * Only STATE_SUCCESS is handled; other login states are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIMLoginState(event: IMLoginEvent) {
        when (event.state) {
            IMModel.STATE_SUCCESS -> {
                LogUtils.i("require_key_tag", "onIMLoginState()-->IM登录成功!")
                //初始化监听IM中的消息传递
                initMessageGroup()
            }
        }
    }

    /**
     * 处理EventBus消息事件
     *
     * @param message 事件消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: MessageEvent<Any>) {
        // Only codes 11, 12 and 68 are handled. For 11 and 68, the event data is the target uid as
        // text.
        when (message.code) {
            //点击头像
            11 -> {
                onClickUserIcon(message.data.toString())
            }
            //获取表情配置
            12 -> {
                //config the face information
                FaceConfigManager.getInstance().getEmojiConfig { }
            }

            //显示礼物回礼view
            68 -> {
                // The same label is passed as the source, so the dialog and later combo events
                // report the quick-return source.
                giftSendBatterType = "快速回礼"
                ThinkDataManager.getInstance().onEvent("gift_thanks_click_event")
                //收到快速回礼消息
                showGiftBackDialog(message.data.toString(), giftSendBatterType!!)
            }
        }
    }

    override fun initEvent() {
        //红包
        binding.luckyBoxCountDown.callback = object : ILuckyBoxCallback{
            override fun receiveLuckyBox(luckyBox: HallLuckyBoxModel) {
                //领取成功，弹出红包结果
                val animation = if (LanguageUtil.getInstance().isAr) PopupAnimation.ScaleAlphaFromRightTop else PopupAnimation.ScaleAlphaFromLeftTop
                // Arabic layout opens the result pop-up from the right top corner instead of the
                // left.
                XPopup.Builder(context).isCenterHorizontal(true)
                    .asCustom(
                        RedBoxPop(
                            requireActivity(), luckyBox, hallId, animation, "hall"
                        )
                    ).show()
            }
        }

        //有小红包
        binding.luckyBoxCountDownMini.callback = object : ILuckyBoxCallback{
            override fun receiveLuckyBox(luckyBox: HallLuckyBoxModel) {

                XPopup.Builder(context).isCenterHorizontal(true)
                    .asCustom(
                        RedBoxPop(
                            requireActivity(), luckyBox, hallId, PopupAnimation.TranslateAlphaFromTop, "hall"
                        )
                    ).show()
            }
        }

        // Three overlapping views, rank icon, background and foreground, open the same boss list.
        binding.ivBossRank.clickWithTrigger {
            showHallBossListDialog()
        }
        binding.ivBossRankBg.clickWithTrigger {
            showHallBossListDialog()
        }
        binding.ivBossRankFg.clickWithTrigger {
            showHallBossListDialog()
        }
        // NobleSeatsUidHandler receives this fragment to act on a uid picked in the noble seat
        // list.
        binding.nobleSeats.clickWithTrigger {
            hallId?.let {
                NobleSeatsDialog(
                    requireActivity(),
                    it,
                    hallBaseViewModel.getHallName(),
                    NobleSeatsUidHandler(this@HallFragment)
                ).show(childFragmentManager, "nobleSeatsDialog")
            }
        }
        binding.titleShare.clickWithTrigger {
            commonClickEvent("chatroom_share_all_event")
            showShareDialog()
        }
        //title menu
        binding.titleMenu.clickWithTrigger {
            // Role level above 2 opens the manager settings with PK-aware options; level 2 and
            // below opens the member settings. The level comes from HallGlobalManager for the
            // current role.
            if (HallGlobalManager.instance.getRoleLevel(hallBaseViewModel.getMySelfRole()) > 2) {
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

        // Both views copy hallIDStr, the display number, not the internal hall id.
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
            // The member list opens only for role level 2 and above; lower roles get only the
            // tracking event.
            if (HallGlobalManager.instance.getRoleLevel(hallBaseViewModel.getMySelfRole()) >= 2) {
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
        // Role level above 2 opens the notice editor. Others see the notice in a pop-up anchored
        // to the billboard, and nothing opens when the hall has no notice.
        binding.headerBillboard.clickWithTrigger { billboard ->
            onEvent("hall_announcement_read_click_event")
            commonClickEvent("chatroom_announcement_click_event")
            if (HallGlobalManager.instance.getRoleLevel(hallBaseViewModel.getMySelfRole()) > 2) {
                showUpdateNoticeDialog()
            } else {
                hallBaseViewModel.getHallModel()?.basic?.let {
                    it.notice?.let { notice ->
                        showNoticeDialog(billboard, notice)
                    }
                }
            }
        }

        //点击聊天框
        binding.bottomOnMic.clickWithTrigger {
            // Non-owners hide the seat guide on their first tap here.
            if (!hallBaseViewModel.mySelfIsHallOwner()) {
                binding.guideSeat.setViewGone()
            }

            // Seated users toggle their own mute through updateMySelfStatus with the seat's mute
            // and prohibit flags. Unseated users request a normal seat with position 0.
            hallBaseViewModel.getMySelfUserId()?.let {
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
        binding.gameFloatView.onExtendClickListener = {
            binding.gameFloatView.visibility = View.GONE
            mGameViewModel.maxDialogLiveData.postValue(it)
        }

        //底部礼物
        binding.bottomGift.clickWithTrigger {
            // The field is copied to a local for a smart cast. If the blind-box send dialog is
            // still showing, the combo view is released before a new gift dialog opens.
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
            // Missing storage permission starts a request and drops this tap; the user taps again
            // after granting.
            if (!hasStoragePermissions()) {
                //没权限，其他啥的都不执行
                return@clickWithTrigger
            }
            ThinkDataManager.getInstance().onEvent("chatroom_click_more_event")
            showBottomOptionDialog()
            goneNewGameGuide()

        }

        //悬浮音乐
        MusicFloatViewManager.instance.onMusicFloatViewClick {
            showMusicPlayDialog()
        }

        //底部输入框
        binding.tvInputLayout.clickWithTrigger {
            commonClickEvent("chatroom_chat_click_event")
            mChatInputDetector?.showInputLayoutFromHall(binding.chatInputLayout as BaseInputLayout)
        }

        //底部输入框里面的emoji
        binding.ivInputEmoji.clickWithTrigger {
            mChatInputDetector?.showFaceLayoutFromHall(binding.chatInputLayout as BaseInputLayout)
        }

        // Dismissing the activity notice guide is stored as 1 under the key activityNotice.
        binding.guideActivityNotice.clickWithTrigger {
            binding.guideActivityNotice.visibility=View.GONE
            SPUtils.getInstance().put("activityNotice",1)
        }

        //底部消息列表
        binding.bottomMessage.clickWithTrigger {
            onEvent("hall_message_click_event")
            ThinkDataManager.getInstance().onEvent(
                "chatroom_information_event",
                mapOf("chatroom_id" to hallBaseViewModel.getHallId())
            )
            // The message dialog opens with showNow on the parent manager. Conversation taps and
            // dismissal are handed to helpers that receive this fragment.
            MessageDialogFragment().apply {
                onConversationClick = ChatInfoSelectHandler(this@HallFragment)
                onDismissCallback = CustomMessageLayoutAction(this@HallFragment)
            }.showNow(parentFragmentManager, "MessageDialogFragment")
        }

        //加入房间
        binding.btnHallFollow?.clickWithTrigger {
            // The progress dialog closes in the followHallLiveData observer, on success or
            // failure.
            showProgressDialog()
            if (fromScene == "MineFragment") {
                ThinkDataManager.getInstance().onEvent(
                    "chatroom_follow_event",
                    mapOf(
                        "chatroom_id" to hallBaseViewModel.getHallId(),
                        "chatroom_name" to hallBaseViewModel.getHallName(),
                        "owner_name" to hallBaseViewModel.getHallOwnerName()
                    )
                )
            } else {
                ThinkDataManager.getInstance().onEvent(
                    "chatroom_follow_event",
                    mapOf(
                        "chatroom_id" to hallBaseViewModel.getHallId(),
                        "chatroom_name" to hallBaseViewModel.getHallName(),
                        "owner_name" to hallBaseViewModel.getHallOwnerName()
                    )
                )
            }
            mHallFollowViewModel.followHall(hallBaseViewModel.getHallId())
        }

        //广告位banner点击
        binding.miniFloatBanner.onBannerItemClick = { bannerModel ->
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
            // Only admins and owners toggle PK music. The request asks for the opposite of the
            // view model's current flag; the icon and playback change later through the
            // getPkBgmAudioPlay observer.
            if(hallBaseViewModel.isAdminOrOwner()){
                val isPlay = hallBaseViewModel.getHallPkBgmAudioPlay() ?: false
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
            // Closing needs the current PK's hid and id; without pkDetailInfo the tap does
            // nothing. The progress dialog closes in the closePkLiveData observer.
            pkDetailInfo?.apply {
                showProgressDialog()
                mPkViewModel.closePk(hid, id)
            }
        }
        // 开启 PK
        binding.pkLayout.startPkBtn.clickWithTrigger {
            // The chosen duration goes to GameSetTimeHandler, which receives this fragment.
            PKTimeSettingDialog().apply {
                onTimeSelectCallback = GameSetTimeHandler(this@HallFragment)
            }.showNow(parentFragmentManager,"PKTimeSettingDialog")
        }

        GlideUtil.loadMiddleImage(context, R.drawable.hall_icon_game, imageView = binding.HallGameView)

        binding.HallGameView.clickWithTrigger {
            ThinkDataManager.getInstance().onEvent("app_chatroom_game_click_event")
            showH5GameListDialog()
        }

        // A successful join hands HideFansClubAction this fragment.
        binding.ivFansClub.clickWithTrigger {
            hallId?.let {
                HallFansDialogFragment(it, "厅顶部点击").apply {
                    becomeHallFansSuccess = HideFansClubAction(this@HallFragment)
                }.show(childFragmentManager, "fans_status")
            }
        }

        // One Ref holder is created per initEvent call and passed to every fast-gift send from
        // this button.
        val sendGiftConfig: Ref.ObjectRef<GiftConfig?> = Ref.ObjectRef()
        binding.bottomFastGift.clickWithTrigger {
            hallBaseViewModel.getHallModelLiveData().value?.apply {
                val fastGiftInfo = fast_gift_info
                fastGiftInfo?.apply {
                    // Receivers are everyone on a seat at tap time. With nobody seated, a toast
                    // shows instead of sending.
                    mGiftViewModel.receiverUid = hallBaseViewModel.getAllMicModelMember().map { it.uid }
                    if (mGiftViewModel.receiverUid.isNullOrEmpty()){
                        ToastUtil.showToast(ResourcesUtils.getStr(R.string.tips_select_member))
                    }else{
                        // The send suspends in the view model's scope, so it is not cancelled with
                        // this view.
                        hallBaseViewModel.viewModelScope.launch {
                            sendFastGift(sendGiftConfig, fastGiftInfo)
                        }
                    }
                }
            }
        }
    }

    /**
     * Called by adjustGameModeLayout after it stores a game view, so a new or reused view gets
     * these callbacks each time game mode is entered.
     */
    fun initNewGameCallbacks() {
        hallBaseViewModel.sudGameView?.onLoadingProgress = {
            if (it) {
                showProgressDialog()
            } else {
                dismissProgressDialog()
            }
        }

        // A settlement dialog shows only for a non-empty result list. A null is_player counts as
        // not a player, and dismissing goes to NewGameGameOverAction with the full settlement.
        hallBaseViewModel.sudGameView?.onGameReusltSettlement = {
            val gameReusltList = ArrayList<GameResultItemModel>()
            val results = it?.results
            if (results != null && results.isNotEmpty()) {
                gameReusltList.addAll(results)
                val mSettlementDialog = GameOverSettlementDialog(it?.is_player ?: false)
                mSettlementDialog.setListData(gameReusltList)
                mSettlementDialog.onBtnClickDialogDismissListener = NewGameGameOverAction(this@HallFragment, it!!)
                mSettlementDialog.showNow(childFragmentManager, "GameOverSettlementDialog")
            }
        }

        hallBaseViewModel.sudGameView?.onPublicImMessage = { enContent, arContent ->
            val messageInfo = buildLocalMessage(enContent, arContent)
            messageListAdapter?.addLocalMessage(messageInfo)
        }

        // For admins and owners, a created game starts a 10-second timer. If onGameStartCallBack
        // has not cancelled it by then, a local invite-friends message is added to the chat.
        hallBaseViewModel.sudGameView?.onGameCreateJoinCallBack = {
            if (hallBaseViewModel.isAdminOrOwner()) {
                HallGuideActionManager.instance.buildInviteFriendJoinGameSendMessage()?.let {
                    LogUtils.i("GAME_CREATE_SHARE", "开始倒计时：----->")
                    setCountGameCreateTimeStart(it)
                }
            }
        }

        // Game start cancels that timer and may show the chat-input guide for chat-driven games.
        hallBaseViewModel.sudGameView?.onGameStartCallBack = {
            LogUtils.i("GAME_CREATE_SHARE", "游戏开始啦~倒计时取消")
            canelGameCreateCountTime()
            showNewGameEnterGuide()
        }

        // Game-raised recharge requests share the insufficient-coins dialog with
        // gameCoinNotEnoughError.
        hallBaseViewModel.sudGameView?.onGoRecharge = {
            showRechargeDialogForGame()
        }
    }

    /**
     * Wraps the callback API as a suspend call. It resumes with the config, fails with an
     * exception on a null config, and ignores a callback that arrives after the coroutine was
     * cancelled.
     */
    internal suspend fun getGiftConfig(): GiftConfig = suspendCancellableCoroutine { cont ->
        GiftConfigManager.getInstance().getGiftConfig(object : GiftConfigManager.GetGiftConfigCallback {
            override fun callback(config: GiftConfig?) {
                if (!cont.isActive) {
                    return
                }
                if (config == null) {
                    cont.resumeWithException(Exception("Failed to fetch gift config for multiple gifts"))
                    return
                }
                cont.resume(config)
            }
        })
    }

    /**
     * err is passed through for the dialog to show, for example the 40300 seat error. Choosing to
     * become boss sets GiftManager's boss-entry flag and opens the multi-receiver gift dialog.
     */
    fun showHallBossListDialog(err: String? = null) {
        hallId?.let { hallId ->
            val bossListDialog = HallBossListDialogFragment(hallId, err)
            bossListDialog.becomeBossListener = {
                GiftManager.setFromBossEntry(true)
                showMultipleSendGiftDialog()
            }
            bossListDialog.userClickListener = { user ->
                showPersonalCardDialog(user.uid, hallBaseViewModel.checkUserOnMicType(user.uid))
            }
            bossListDialog.show(childFragmentManager, "boss")
        }
    }

    /**
     * Builds a GAME_MESSAGE custom message holding both language texts. It is added to the list
     * locally, not sent to the group.
     */
    fun buildLocalMessage(enStr: String, arStr: String): MessageInfo {
        val messageInfo = CustomMsgModel<CustomMsgCommon>()
        messageInfo.action = "GAME_MESSAGE"
        val msgData = CustomMsgCommon()
        msgData.text = BaseLangModel(enStr, arStr)
        messageInfo.data = msgData
        return MessageInfoUtil.buildCustomMessage(JsonUtils.toJson(messageInfo))
    }

    /**
     * Same shape with action GUIDE_GAME_INVITE. A null guide action gives a message with null
     * text.
     */
    fun buildLocalInviteJoinMessage(chatRoomGuideAction: ChatroomGuideAction?): MessageInfo {
        val messageInfo = CustomMsgModel<CustomMsgCommon>()
        messageInfo.action = "GUIDE_GAME_INVITE"
        val msgData = CustomMsgCommon()
        msgData.text = chatRoomGuideAction?.data?.title
        messageInfo.data = msgData
        return MessageInfoUtil.buildCustomMessage(JsonUtils.toJson(messageInfo))
    }

    //显示Pk规则
    private fun showRuleDialog() {
        // Uses the help entry whose rule matches currentPkType. With no match nothing shows and
        // the seen flag is not stored, so checkPkRuleShowStatus tries again on the next status
        // update.
        mPkViewModel.getPkRuleHelpText()?.firstOrNull { it.rule == currentPkType }
            ?.let { help ->
                val pkRuleDialog = PKRuleDialog(help)
                pkRuleDialog.showNow(parentFragmentManager, "PKRuleDialog")
                setPkRuleShowStatus()
            }
    }

    //点击麦上用户投票
    private fun pkMicVoteClick(voteType: Int, baseUserModel: BaseUserModel) {
        // The PK rule, not voteType, decides what tapping one seat's fire does: rule 1 votes for
        // that user, rule 2 opens the gift dialog for them. Other rules do nothing.
        val voteListData = ArrayList<BaseUserModel>()
        voteListData.add(baseUserModel)
        pkDetailInfo?.let {
            when (it.rule) {
                1 -> pkMicVote(voteListData)
                2 -> pkMicSendGift(voteListData)
            }
        }
    }

    //按投票类型投票
    internal fun pkVoteClick(voteType: Int) {
        // Team-wide vote from the progress bar buttons: voteType 1 comes from the red button and 2
        // from the blue. getPkMicUserList returns that team's users.
        pkDetailInfo?.let {
            when (it.rule) {
                1 -> pkMicVote(hallBaseViewModel.getPkMicUserList(voteType, pkDetailInfo))
                2 -> pkMicSendGift(hallBaseViewModel.getPkMicUserList(voteType, pkDetailInfo))
            }
        }
    }

    //麦上投票
    private fun pkMicVote(userListModel: List<BaseUserModel>) {
        // One user is voted for at once; several open the player picker; an empty team shows a
        // toast.
        if (userListModel.size == 1) {
            val voteUser = userListModel[0]
            pkDetailInfo?.let {
                showProgressDialog()
                mPkViewModel.pkVote(it.hid, it.id, voteUser.uid)
            }
        } else if (userListModel.size > 1) {
            showPlayerCastDialog(userListModel)
        } else {
            context?.let { ToastUtils.showTop(it, ResourcesUtils.getStr(R.string.pk_vote_failure_empty)) }
        }
    }

    //麦上送礼投票
    private fun pkMicSendGift(userListModel: List<BaseUserModel>) {
        // Each user becomes a ChatRoomMember at seat position 0. The user info is converted by a
        // JSON round trip into UserInfo, so only fields with matching JSON names carry over.
        giftSendBatterType = "语聊房送礼"
        if (userListModel.isEmpty()) {
            context?.let { ToastUtils.showTop(it, ResourcesUtils.getStr(R.string.pk_vote_failure_empty)) }
        } else {

            val chatRoomMembers = ArrayList<ChatRoomMember>()

            for (baseUserModel in userListModel) {
                val member = ChatRoomMember()
                member.uid = baseUserModel.uid
                member.mic_position = 0
                val jsonX = JsonUtils.toJson(baseUserModel)
                val userinfo = JsonUtils.fromJson(jsonX, UserInfo::class.java) as UserInfo
                member.userinfo = userinfo
                chatRoomMembers.add(member)
            }

            showGiftDialogType = DialogType.PK_MODEL

            mGiftViewModel.receiverUserInfo = chatRoomMembers

            // The dialog's send callback sends to the receivers stored above in mGiftViewModel.
            mGiftDialogV2 = GiftDialogV2.showMultiPeople(hallBaseViewModel.getHallId(), giftSendBatterType) { v, isMoneyFull ->
                run {
                    mGiftViewModel.sendGifts(hallBaseViewModel.getHallId(), isMoneyFull)
                }
            }
            mGiftDialogV2?.show(childFragmentManager, "showMultiPeoplePk")
        }
    }

    //展示球员投票
    private fun showPlayerCastDialog(voteListData: List<BaseUserModel>) {

        // The picker is told the user count when built and gets the list only after showNow, once
        // it is attached.
        val playerCastDialog = PKPlayerCastDialog(voteListData.size)
        playerCastDialog.onPlayerVoteClick = { userInfo ->
            pkDetailInfo?.let {
                showProgressDialog()
                mPkViewModel.pkVote(it.hid, it.id, userInfo.uid)
            }
        }
        playerCastDialog.showNow(parentFragmentManager, "PKPlayerCastDialog")
        playerCastDialog.setPlayerCastListData(voteListData)
    }

    /**
     * 处理PK战报
     */
    private fun operaPkResult(pkResultModel: PKResuleResponseModel, resultType: Int) {
        // The dialog and cheer sound play only for the first result of a round. Whether it came
        // from the signal (1) or a poll (2) only changes the log line. Every call still leaves PK
        // mode and refreshes the hall details.
        if (!pkResultIsPublished) {
            when (resultType) {
                1 -> {
                    LogUtils.i("jdoetag", "^_^ 收到战报信令,停止倒计时~")
                }
                2 -> {
                    LogUtils.i("jdoetag", "^_^ 主动调用接口获取到的战报~")
                }
            }
            LogUtils.i("jdoetag", Gson().toJson(pkResultModel).toString())
            showPKResultDialog(pkResultModel)
            AudioPlayManager.instance.singlePlayEffect(AudioTypeEnum.PK_CHEERS)
        }
        // Reset to false by pkStart and by a status-1 update, so the next round can publish again.
        pkResultIsPublished = true
        switchHallModel(false)
        updateTopThreeViewGone()
        hallBaseViewModel.httpHallGetDetail()
    }

    /**
     * result_type 1 shows red's lineup, 2 shows blue's, and 3 shows both; any other value shows
     * nothing. Lineups are sorted by seat number, a missing team counts as 0 fire, and the start
     * button reopens the PK start dialog.
     */
    private fun showPKResultDialog(pkResultResponseModel: PKResuleResponseModel?) {
        pkResultResponseModel ?: return
        val redPkTeamModel = getTeamModelBy(1)
        val bluePkTeamModel = getTeamModelBy(2)
        val redFire = redPkTeamModel?.team_fire ?: 0
        val blueFire = bluePkTeamModel?.team_fire ?: 0
        // Role level 2 and above is passed as manager, the same threshold used for the PK waiting
        // panel.
        val isManage = HallGlobalManager.instance.getRoleLevel(hallBaseViewModel.getMySelfRole()) >= 2
        logInfo(pkResultResponseModel.result_type,redPkTeamModel,bluePkTeamModel)
        when (pkResultResponseModel.result_type) {
            1 -> {
                val redUserInfoList = redPkTeamModel?.pk_team_user_info?.sortedBy { it.number }
                val pkResultDailog = PKResultDailog(isManage, currentPkType, currentPkModel, "RESULT_WIN_RED", redFire, blueFire, redUserInfoList, null)
                pkResultDailog.setOnStartClickListener {
                    clickStartPk()
                }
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
     * Logs only. Team 1 is logged as red and 2 as blue, and slots without a uid are logged as
     * empty.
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

    /**
     * Music flags: leaving PK first sets currentPkAudioIsOpen true, then, if the PK layout was
     * visible, false, and stops the music. Entering PK while the layout is hidden sets it true and
     * starts music if the server flag says play. Entering while already visible leaves audio
     * unchanged.
     */
    private fun switchHallModel(isPk: Boolean) {
        currentIsPkModel = isPk
        if (!currentIsPkModel) {
            currentPkAudioIsOpen = true
        }
        if (isPk && binding.hallPkLayout.visibility == View.GONE) {
            currentPkAudioIsOpen = true
            updatePkBgmState()
        }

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
            // The PK panel's height is three quarters of the screen width, for example 810 px on a
            // 1080 px screen.
            pkRootViewLayoutParams.height = (ScreenUtils.getScreenWidth(context) * 0.75f).toInt()
            binding.pkLayout.pkRootView.layoutParams = pkRootViewLayoutParams
        } else {
            // Clearing hallTempBgUrl forces setUpdateHallBackground to reload, because it skips a
            // URL equal to the last one loaded.
            hallTempBgUrl = null
            setUpdateHallBackground(hallBgUrl, null)
            binding.superLayout.rootView.visibility = View.VISIBLE
            binding.roomMikeLayout.visibility = View.VISIBLE
            binding.hallPkLayout.visibility = View.GONE
            binding.gameMicLayout.visibility = View.GONE
        }


        // The lucky-box views learn the PK state, and the manager is told to refresh their counts.
        binding.luckyBoxCountDown.isPk = currentIsPkModel
        binding.luckyBoxCountDownMini.isPk = currentIsPkModel
        LuckyBoxCountDownManager.notifyUpdateCount()
    }

    private fun updatePkBgmState() {
        updatePkBgmState(hallBaseViewModel.getHallPkBgmAudioPlay() ?: false)
    }

    /**
     * Music plays only when all three flags hold: PK mode, the local audio flag, and the server's
     * play flag. Any false stops the effect and shows the closed icon.
     */
    private fun updatePkBgmState(isPlay: Boolean) {
        if (currentIsPkModel && currentPkAudioIsOpen && isPlay) {
            binding.pkLayout.pkBgmIcon.setImageResource(R.drawable.hall_pk_bgm)
            AudioPlayManager.instance.loopPlayEffect(AudioTypeEnum.PK_BGM)
        } else {
            binding.pkLayout.pkBgmIcon.setImageResource(R.drawable.hall_pk_bgm_close)
            AudioPlayManager.instance.stopEffect(AudioTypeEnum.PK_BGM)
        }
    }

    private fun setPkStatus(pkResponseModel: PKDetailResponseModel) {
        // Status 1 renders a PK already running and resumes from countdown_time. Status 3 stops
        // the timer and shows the waiting panel. Status 4 plays the start animation and counts
        // from duration. Other values change nothing here.
        when (pkResponseModel?.status) {
            1 -> {
                pkResultIsPublished = false
                showPkStartState(pkResponseModel.countdown_time)
                showPkAlreadyStartData()
            }
            3 -> {
                canelCountTime()
                showPkWaitStart()
            }
            4 -> {
                showPkStartAnim(pkResponseModel.duration)

                showPkAlreadyStartData()
            }
        }
        // Runs for every status, so the first-time rule dialog can open on any PK update.
        checkPkRuleShowStatus()
    }

    private fun updateTopThreeViewGone() {
        binding.pkLayout.redTopThreeViewLayout.visibility = View.GONE
        binding.pkLayout.blueTopThreeViewLayout.visibility = View.GONE
        binding.pkLayout.blueTopThreeView.clearMembers()
        binding.pkLayout.redTopThreeView.clearMembers()
    }

    /**
     * 等待开始
     */
    private fun showPkWaitStart() {
        //判断是否为房管
        if (HallGlobalManager.instance
                .getRoleLevel(hallBaseViewModel.getMySelfRole()) >= 2
        ) {
            // Role level 2 and above sees the start and close buttons and the manager rule link;
            // others see a waiting text and the member rule link. The progress bar hides for both.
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
        // Until a PK starts, the countdown shows a dash, supporters are cleared and seat fire
        // displays are switched off.
        binding.pkLayout.pkCountDown.text = "-"
        updateTopThreeViewGone()
        setPkGameFireModel(false)
    }

    private fun showPkAlreadyStartData(){

        binding.pkLayout.readyStartLayout.visibility = View.INVISIBLE
        binding.pkLayout.pkOngoingLayout.visibility = View.VISIBLE

        var redFireCount = 0
        var blueFireCount = 0

        // PK type 1 uses one count icon and type 2 the diamond; other types keep the current
        // icons.
        when (currentPkType){
            1 -> {
                binding.pkLayout.redCountIcon.imageResource = R.drawable.icon_sentiment
                binding.pkLayout.blueCountIcon.imageResource = R.drawable.icon_sentiment
            }
            2 -> {
                binding.pkLayout.redCountIcon.imageResource = R.mipmap.icon_diamond
                binding.pkLayout.blueCountIcon.imageResource = R.mipmap.icon_diamond
            }
        }

        // A missing team leaves its count text unchanged, hides its top-three row and counts as 0
        // fire for the bar.
        val redPkTeamModel = getTeamModelBy(1)
        if (redPkTeamModel!=null){
            redFireCount = redPkTeamModel.team_fire
            binding.pkLayout.redCountText.text = redFireCount.toString()
            val supportUserList = redPkTeamModel.supporter_user
            if (supportUserList!=null){
                binding.pkLayout.redTopThreeViewLayout.visibility = View.VISIBLE
                binding.pkLayout.redTopThreeView.setMembers(supportUserList)
            }else{
                binding.pkLayout.redTopThreeViewLayout.visibility = View.INVISIBLE
            }
        }else{
            binding.pkLayout.redTopThreeViewLayout.visibility = View.INVISIBLE
        }

        val bluePkTeamModel = getTeamModelBy(2)
        if (bluePkTeamModel!=null){
            blueFireCount = bluePkTeamModel.team_fire
            binding.pkLayout.blueCountText.text = blueFireCount.toString()
            val supportUserList = bluePkTeamModel.supporter_user
            if (supportUserList!=null){
                binding.pkLayout.blueTopThreeViewLayout.visibility = View.VISIBLE
                binding.pkLayout.blueTopThreeView.setMembers(supportUserList)
            }else{
                binding.pkLayout.blueTopThreeViewLayout.visibility = View.INVISIBLE
            }
        }else{
            binding.pkLayout.blueTopThreeViewLayout.visibility = View.INVISIBLE
        }

        // The bar reflects the fire totals taken from the teams above.
        calculateVoteProgress(redFireCount,blueFireCount)

    }

    /**
     * The bar position is blue's share of all fire, kept within 0.05 and 0.95. Both at zero gives
     * 0.5, blue at zero 0.05, and red at zero 0.95; red 30 with blue 10 gives 10 / 40 = 0.25.
     */
    private fun calculateVoteProgress(redPkFire:Int,bluePkFire:Int){

        var process = 0f
        if (redPkFire ==0 && bluePkFire == 0){
            process = 0.5f
        }else{
            if (bluePkFire == 0) {
                process = 0.0f
            }else{
                if (redPkFire==0){
                    process = 1.0f
                }else{
                    process = bluePkFire.toFloat() / (bluePkFire+redPkFire).toFloat()
                }
            }
        }
        LogUtils.i("hallPkProgress_tag","精确进度：$process")
        if (process<0.05){
            process = 0.05f
        }
        if (process>0.95){
            process = 0.95f
        }

        binding.pkLayout.hallPkProgress.setProgress(process)
    }

    /**
     * Used when a PK is already running as the detail arrives. There is no animation: the vote
     * buttons are wired, the bar shown and the countdown resumed from countTime.
     */
    private fun showPkStartState(countTime: Int){
        binding.pkLayout.hallPkProgress.visibility = View.VISIBLE
        binding.pkLayout.hallPkProgress.onVoteBlueBtnClickListener = {
            pkVoteClick(2)
        }
        binding.pkLayout.hallPkProgress.onVoteRedBtnClickListener = {
            pkVoteClick(1)
        }
        binding.pkLayout.hallPkProgress.showProgress()
        pkStart(countTime)
    }

    /**
     * Plays the start animation, then reveals the bar and wires its buttons. 300 ms later a second
     * animation plays, and the lambda passed with it starts the countdown with the duration
     * captured when the update arrived.
     */
    private fun showPkStartAnim(countTime: Int){
        SvgaUtils.showSVGA(binding.pkLayout.pkStartSvga, 0, "hall/pk/honglanPK.svga") {
            binding.pkLayout.pkStartSvga.visibility = View.GONE
            binding.pkLayout.hallPkProgress.visibility = View.VISIBLE
            binding.pkLayout.hallPkProgress.onVoteBlueBtnClickListener = {
                pkVoteClick(2)
            }
            binding.pkLayout.hallPkProgress.onVoteRedBtnClickListener = {
                pkVoteClick(1)
            }
            binding.pkLayout.hallPkProgress.startAnimation()
            binding.pkLayout.hallPkProgress.postDelayed({
                SvgaUtils.showSVGA(binding.pkLayout.pkStartBlowSvga, 0, "hall/pk/pk_blow.svga") {
                    pkStart(countTime)
                }
            }, 300L)
        }
    }

    /**
     * The published flag clears and seat fire displays switch on even when countTime is not
     * positive. Only the timer is skipped in that case, so no result poll follows from this call.
     */
    internal fun pkStart(countTime: Int){
        pkResultIsPublished = false
        setPkGameFireModel(true)
        if (countTime<=0){
            LogUtils.i(PK_TAG,"########服务器倒计时数据异常########")
            return
        }
        canelCountTime()
        setCountTimeStart(countTime)
    }

    /**
     * Both team adapters switch their fire display together.
     */
    private fun setPkGameFireModel(ispkStart:Boolean){
        redPkGameListAdapter?.setPkStartState(ispkStart)
        bluePkGameListAdapter?.setPkStartState(ispkStart)
    }

    /**
     * Shared tracking helper that tags an event with the hall id.
     */
    private fun commonClickEvent(eventId:String){
        ThinkDataManager.getInstance().onEvent(eventId, mapOf("chatroom_id" to hallBaseViewModel.getHallId()))
    }

    private fun onMicEvent(mic_type:String){
        ThinkDataManager.getInstance().onEvent("chatroom_invite_on_mic_event", mapOf(
            "chatroom_id" to hallBaseViewModel.getHallId(),
            "chatroom_name" to hallBaseViewModel.getHallName(),
            "owner_name" to hallBaseViewModel.getHallOwnerName(),
            "type" to mic_type
        ))

    }

    /**
     * 下麦
     * @param onStart true 时只开始计时
     */
    private fun offMicEvent(mic_type:String,onStart:Boolean = false){
        // With onStart true only the timer for chatroom_under_mic_event starts; otherwise the
        // event is sent with the hall fields and the given type.
        if(onStart){
            ThinkDataManager.getInstance().onTimeEvent("chatroom_under_mic_event")
        }else{
            ThinkDataManager.getInstance().onEvent("chatroom_under_mic_event", mapOf(
                "chatroom_id" to hallBaseViewModel.getHallId(),
                "chatroom_name" to hallBaseViewModel.getHallName(),
                "owner_name" to hallBaseViewModel.getHallOwnerName(),
                "type" to mic_type
            ))
        }

    }

    private fun micOperationOtherEvent(eventId:String){
        ThinkDataManager.getInstance().onEvent(eventId, mapOf(
            "chatroom_id" to hallBaseViewModel.getHallId(),
            "amount" to hallBaseViewModel.getHallOnlineNum()
        ))
    }

    /**
     * 语音房间管理设置
     */
    private fun showHallManagerSettingDialog(){
        // Built with the top activity and the PK flag. Each menu key first logs its label, then
        // acts. Minimizing while a web game dialog is visible asks for confirmation first.
        val dialog = HallManagerSettingDialog(currentIsPkModel,AppManager.get().getTopActivity())
        dialog.onMenuClickListener = {
            when(it){
                "minimize" ->{
                    hallSettingThinkDataEvent("最小化")
                    //是否游戏中
                    if (h5GameDialog!=null && h5GameDialog!!.isVisible){
                        // Confirming leaves through hallBackPressed, which also closes the web
                        // game dialog.
                        val messager = activity?.getString(R.string.game_leave_toast)
                        val makeSure = activity?.getString(R.string.confirm)
                        DialogUtil.showCommonDialog(activity,messager,makeSure){
                            hallBackPressed()
                        }
                    }else{
                        hallBackPressed()
                    }
                }
                "background" ->{
                    hallSettingThinkDataEvent("厅背景图")
                    // Background and setup open as navigation destinations; navigateRunCatching
                    // keeps a failed navigation from throwing.
                    nav()?.navigateRunCatching(R.id.HallFragmentToHallSetBackgroundFragment)
                }
                "unFollow" ->{
                    hallSettingThinkDataEvent("取消关注")
                    showProgressDialog()
                    mHallFollowViewModel.cancelFollowHall(hallBaseViewModel.getHallId())
                }
                "help" ->{
                    hallSettingThinkDataEvent("反馈")
                    ChatMainActivity.startFeedback(context,"ChatRoom")
                }
                "lock" ->{
                    hallSettingThinkDataEvent("厅锁")
                    showInputPassDialog()
                }
                "leave" ->{
                    hallSettingThinkDataEvent("离开")
                    userQuitHall()
                }
                "setup" ->{
                    hallSettingThinkDataEvent("厅设置")
                    nav()?.navigateRunCatching(R.id.HallFragmentToHallSetUpFragment)
                }
                "activity_notice" ->{
                    hallSettingThinkDataEvent("活动预告")
                    jumpActivityEvent("语聊房设置")
                }
            }
        }
        dialog.show(childFragmentManager,"hall_setting_dialog")
    }

    /**
     * Opening the activity page also clears the bell's red dot for this hall and stores that it
     * was cleared.
     */
    private fun jumpActivityEvent(source:String){
        val params = ActivityEventFragment.getParams(hallBaseViewModel.getHallId(), UserInfoManager.getInstance().uid,
            true, hallBaseViewModel.isAdminOrOwner(),source)
        hideActivityBellRedDot()
        nav()?.navigateRunCatching(R.id.HallFragmentToActivityEventFragment, params)

    }

    /**
     * 语音房间设置
     */
    private fun showHallSettingDialog() {
        // Built with the top activity, the current role and the hall id.
        val dialog = HallSettingDialog(AppManager.get().getTopActivity(), hallBaseViewModel.getMySelfRole(),hallBaseViewModel.getHallId())
        dialog.onMenuClickListener = {
            when (it) {
                "activity" -> {
                    hallSettingThinkDataEvent("活动预告")
                    jumpActivityEvent("语聊房设置")
                }
                "minimize" -> {
                    hallSettingThinkDataEvent("最小化")
                    hallBackPressed()
                }
                "follow" -> {
                    showProgressDialog()
                    // The follow item toggles on the view model's current follow status; the
                    // result observers dismiss the progress dialog.
                    if (hallBaseViewModel.getHallFollowStatus()) {
                        hallSettingThinkDataEvent("取消关注")
                        mHallFollowViewModel.cancelFollowHall(hallBaseViewModel.getHallId())
                    } else {
                        hallSettingThinkDataEvent("关注")
                        mHallFollowViewModel.followHall(hallBaseViewModel.getHallId())
                    }
                }
                "report" -> {
                    hallSettingThinkDataEvent("举报")
                    settingStartReport()
                }
                "kicklist" -> {
                    hallSettingThinkDataEvent("踢人列表")
                    nav()?.navigateRunCatching(R.id.ChatRoomFragmentToHallKickListFragment)
                }
                "help" -> {
                    hallSettingThinkDataEvent("反馈")
                    ChatMainActivity.startFeedback(context, "ChatRoom")
                }
                "leave" -> {
                    hallSettingThinkDataEvent("离开")
                    userQuitHall()
                }
            }
        }
        dialog.show(childFragmentManager, "hall_manager_setting_dialog")
    }

    private fun hallSettingThinkDataEvent(typeStr:String){
        // This uses this fragment's hallId, not hallBaseViewModel.getHallId() as the other events do.
        ThinkDataManager.getInstance().onEvent("chatroom_click_hall_setting_event", mapOf("type" to typeStr,"chatroom_id" to hallId))
    }

    private fun showNoticeDialog(view: View, noticeStr: String) {
        // setShadowBgColor is a static XPopup setting, so it also applies to pop-ups opened later.
        XPopup.setShadowBgColor(ResourcesUtils.getColor(R.color.transparent))
        // The pop-up is anchored to the tapped view and shifted left by the view's width less 2 dp
        // and up by 10 dp. For example, a 120 px view on a 3x screen moves it 114 px left and 30
        // px up.
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .atView(view)
            .isCenterHorizontal(false)
            .navigationBarColor(ResourcesUtils.getColor(R.color.black))
            .popupAnimation(PopupAnimation.ScaleAlphaFromRightTop)
            .hasShadowBg(false)
            .offsetX(-view.width + DisplayUtils.dp2px(2f))
            .offsetY(-DisplayUtils.dp2px(10f))
            .asCustom(context?.let {
                CustomNoticePopup(
                    it,
                    noticeStr
                )
            }).show()
    }

    /**
     * Editing the notice uses its own dialog; changes come back through the hall model.
     */
    private fun showUpdateNoticeDialog() {
        val updateNoticeDialog = HallSetNoticeDialog()
        updateNoticeDialog.showNow(parentFragmentManager, "HallSetNoticeDialog")
    }

    private fun showInputPassDialog() {
        val updateNoticeDialog = HallSetPassDialog()
        updateNoticeDialog.showNow(parentFragmentManager, "InputPassDialog")
    }

    // 通过送礼弹框赠送礼物
    private fun showMultipleSendGiftDialog() {
        // The combo source and dialog kind are set before opening, so showDialogType and combo
        // events know where the send came from.
        giftSendBatterType = "语聊房送礼"
        showGiftDialogType = DialogType.MULT_USER
        // Receivers are everyone seated when the dialog opens. Later seat changes are not
        // reflected until it is reopened.
        mGiftViewModel.receiverUserInfo = hallBaseViewModel.getAllMicModelMember()
        mGiftDialogV2 =
            GiftDialogV2.showMultiPeople(hallBaseViewModel.getHallId(), giftSendBatterType) { model, num ->
                    mGiftViewModel.sendGifts(hallBaseViewModel.getHallId(), num)
            }
        mGiftDialogV2?.show(childFragmentManager, "showMultiPeople")
    }

    fun sendGiftEvent(giftModel: GiftModel?, giftType: String?, giftNum: Int?, receiveUids: List<String>?) {
        val hallId = hallBaseViewModel.getHallId()
        // One event per receiver; nothing is sent without a hall id.
        if (!hallId.isNullOrBlank()) {
            receiveUids?.forEach {
                ThinkDataManager.instance.onEvent(
                    "gift_send_event",
                    mapOf(
                        "chatroom_id" to hallId,
                        "type" to giftType,
                        "gift_id" to giftModel?.giftId,
                        "gold_coin" to giftModel?.price,
                        "amount" to giftNum,
                        "source" to "语聊房",
                        "receive_id" to it
                    )
                )
            }
        }
    }

    private fun showBottomOptionDialog() {
        // A second tap while the dialog shows does nothing. Otherwise a new dialog is built with
        // the current owner flag and the shared game maps.
        if (optionDialog?.dialog?.isShowing == true) {
            return
        }
        optionDialog = HallOptionDialog(
            hallBaseViewModel.mySelfIsHallOwner(),
            newGameStatusMap,
            newGameNewTipsMap
        )
        optionDialog?.onItemClickListener = { gameData: GameData ->
            ThinkDataManager.instance.onEvent(
                "chatroom_click_more_item_event", mapOf(
                    "type" to gameData.name
                )
            )
            optionClickGameId = gameData.gameid
            switchGame(gameData)
        }
        optionDialog?.showNow(parentFragmentManager, "HallOptionDialog")
    }

    private fun tryShowPlayTogetherInvite(gameData: GameData) {
        // SUD games never get the invite. Others get it only while play_together_status is 1;
        // clearPlayTogether runs before the dialog shows.
        if (gameData.type == GameData.GameSource.SUD.value) return
        // Confirming starts play-together for this game and opens the game dialog again from the
        // success callback.
        if (hallBaseViewModel.getHallModel()?.play_together_status == 1) {
            hallBaseViewModel.clearPlayTogether()
            // 弹出邀请窗
            val dialog = PlayTogetherInviteDialog()
            dialog.onConfirm = {
                LogUtils.i("PlayTogether", "确定打开游戏带玩")
                hallBaseViewModel.startPlayTogether(
                    hallBaseViewModel.getHallId() ?: "",
                    gameData.gameid,
                    { showH5GameDialog(gameData) }
                )
            }
            dialog.show(childFragmentManager, "PlayTogetherInviteDialog")
        }
    }

    /**
     * A second tap while the list shows does nothing. A picked game records its id, so
     * showH5GameDialog can offer the play-together invite.
     */
    private fun showH5GameListDialog() {
        if (h5GameListDialog?.dialog?.isShowing == true) {
            return
        }
        h5GameListDialog = H5GameListDialog()
        h5GameListDialog?.onItemClickListener = { h5GameData: GameData ->
            optionClickGameId = h5GameData.gameid
            openH5GameDialog(h5GameData)
        }
        h5GameListDialog?.showNow(parentFragmentManager, "H5GameListDialog")
    }

    private fun openH5GameDialog(h5GameData: GameData) {
        val curGame = RoomGameHelper.instance.mCurGame
        // Switching from a different running web game asks for confirmation; with the same game or
        // none it opens at once.
        if (curGame != null && curGame.gameid != h5GameData.gameid) {
        DialogUtil.showCommonDialog(
            activity,
            this@HallFragment.activity?.getString(R.string.sure_to_close_current_game_and_start, h5GameData.name, RoomGameHelper.instance.mCurGame?.name),
            this@HallFragment.activity?.getString(R.string.confirm)
        ) {
                showH5GameDialog(h5GameData)
            }
        } else {
            showH5GameDialog(h5GameData)
        }
    }

    internal fun switchGame(gameData: GameData) {
        // Routes an option tap by game id. PK and the charm counter are refused with a toast while
        // PK mode or an older game runs. A running charm counter or new-mode game must be closed
        // first through a confirm dialog.
        when (gameData.gameid) {
            "pk" -> {
                onEvent("hall_pk_member_click_event")
                // Example: with a charm counter running, PK asks to close the counter and then
                // opens the PK start dialog; in new-game mode it asks to close the running game,
                // and the close response then opens PK.
                if (!currentIsPkModel && !isOldGameRunning()) {
                if (currentIsOpenCharmCounter()) {
                    // pk 提示已开始魅力值
                    switchGameShowDialog("counter", gameData) {
                        closeCharmCounter()
                        clickStartPk()
                    }
                } else {
                    if (isNewGameMode()) {
                        switchGameShowDialog(hallBaseViewModel.sudGameView?.getGameId(), gameData) {
                            closeGameOpenNewGame(gameData)
                        }
                    } else {
                        clickStartPk()
                    }
                }
                } else {
                    switchGameShowToast("pk", gameData)
            }
        }
            "counter" -> { // 魅力值PK
                onEvent("hall_counter_click_event")
                // In new-game mode the confirm closes the game and asks the server to open the
                // counter; otherwise checkCharmCounter offers reset or close when it already runs,
                // or opens it.
                if (!currentIsPkModel && !isOldGameRunning()) {
                    if (isNewGameMode()) {
                        switchGameShowDialog(hallBaseViewModel.sudGameView?.getGameId(), gameData) {
                            closeGameOpenNewGame(gameData)
                            mCharmViewModel.openCharmCounter(hallBaseViewModel.getHallId())
                        }
                    }  else {
                        checkCharmCounter()
                    }
                } else {
                    switchGameShowToast("pk", gameData)
                }
            }
            "music" -> {
                    onEvent("hall_bgm_click_event")
                showMusicPlayDialog()
            }
            "lucky_box" -> {
                ThinkDataManager.instance.onEvent("luckybox_open_click_event", mapOf("user_id" to UserInfoManager.getInstance().getUid()))
                // The lucky-box pop-up is capped at 650 dp, rounded to pixels; at density 3 that
                // is 1950 px.
                XPopup.Builder(requireActivity())
                    .maxHeight((650.0 * BaseApp.context.getResources().getDisplayMetrics().density + 0.5f).toInt())
                    .asCustom(
                        CreateRedBoxPop(
                            requireActivity(),
                            hallId,
                            hallBaseViewModel.getHallIsPrivate(),
                            gameData.lucky_box_config
                        )
                    ).show()
            }
            // 游戏
            else -> {
                onEvent("hall_boom_click_event")
                // SUD games follow the same checks. Tapping the game that is already open offers
                // to close it, and tapping another swaps it through the close response.
                if (gameData.source == "SUD") {
                    if (!currentIsPkModel && !isOldGameRunning()) {
                        if (currentIsOpenCharmCounter()) {
                            switchGameShowDialog("counter", gameData) {
                                closeCharmCounter()
                                showGameCoinDialog(gameData)
                            }
                        } else {
                            if (isNewGameMode()) {
                                if (newGameStatusMap[gameData.gameid] == true) {
                                    // 关闭当前游戏
                                    switchGameShowDialog {
                                        closeGame(gameData)
                                    }
                                } else {
                                    // 关闭当前游戏， 启动新游戏
                                    switchGameShowDialog(
                                        hallBaseViewModel.sudGameView?.getGameId(),
                                        gameData
                                    ) {
                                        closeGameOpenNewGame(gameData)
                                    }
                                }
                            } else {
                                showGameCoinDialog(gameData)
                            }
                        }
                    } else {
                        switchGameShowToast("pk", gameData)
                    }
                } else {
                    // Non-SUD games always open as web games. Outside PK and older games, a
                    // running charm counter is closed first.
                    if (!currentIsPkModel && !isOldGameRunning()) {
                        if (currentIsOpenCharmCounter()) {
                            closeCharmCounter()
                            openH5GameDialog(gameData)
                        } else {
                            openH5GameDialog(gameData)
                        }

                    } else {
                        openH5GameDialog(gameData)
                    }
                }
            }
        }
    }

    /**
     * When the counter is running the tap offers reset or close; otherwise it opens the counter.
     */
    private fun checkCharmCounter() {
        if (currentIsOpenCharmCounter()) {
            showOpenCharmCounterDialog()
        } else {
            mCharmViewModel.openCharmCounter(hallBaseViewModel.getHallId())
        }
    }

    /**
     * Only reset and close act; other actions from the dialog are ignored.
     */
    private fun showOpenCharmCounterDialog() {
        val dialog = CharmHandlerDialog()
        dialog.handleClickListener = { action ->
            when (action) {
                "reset" -> {
                    mCharmViewModel.resetCharmCounter(hallBaseViewModel.getHallId())
                }
                "close" -> {
                    mCharmViewModel.closeCharmCounter(hallBaseViewModel.getHallId())
                }
                else -> {}
            }
        }
        dialog.showNow(parentFragmentManager, "charmDialog")
    }

    private fun closeCharmCounter() {
        mCharmViewModel.closeCharmCounter(hallBaseViewModel.getHallId())
    }

    /**
     * A null status counts as closed.
     */
    private fun currentIsOpenCharmCounter(): Boolean =
        mCharmViewModel.charmCounterStatusLiveData.value == true

    /**
     * 切换游戏的提示 Toast
     */
    private fun switchGameShowToast(currentGameId: String, openGameData: GameData?) {
        // The running game's name comes from the option dialog; with no dialog it is empty.
        var currentGame = optionDialog?.getGameNameBy(currentGameId) ?: ""
        ToastUtil.showSnackShortMessage(
            view,
            ResourcesUtils.getString(R.string.pk_in_game_toast, currentGame, openGameData?.getName())
        )
    }

    /**
     * 切换游戏的提示 Dialog
     */
    private fun switchGameShowDialog(
        currentGameId: String?, gameData: GameData?,
        confirmListener: View.OnClickListener
    ) {
        // Both names feed one format string. A null current id is looked up as an empty id.
        val string1: String = ResourcesUtils.getString(
            R.string.sure_to_close_current_game_and_start,
            optionDialog?.getGameNameBy(currentGameId ?: "") ?: "", gameData?.getName()
        )
        // Kept in optionSubDialog; the confirm listener runs the close or swap.
        optionSubDialog = DialogUtil.showCommonDialog(
            context, string1, ResourcesUtils.getString(R.string.confirm),
            confirmListener
        )
    }

    private fun switchGameShowDialog(
        confirmListener: View.OnClickListener
    ) {
        // Variant without names, used when the tapped game is the one already open.
        val string1: String = ResourcesUtils.getString(R.string.sure_to_close_game)
        optionSubDialog = DialogUtil.showCommonDialog(
            context, string1, ResourcesUtils.getString(R.string.confirm),
            confirmListener
        )
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////新游戏中心///////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////

    private fun closeGameOpenNewGame(gameData: GameData?) {
        // Asks the server to close the running room and passes the next game along. The
        // newGameCloseRoomLiveData observer opens the response's anotherGame; closeGame below
        // passes no next game.
        ThinkDataManager.getInstance().onEvent("game_enforce_end_event", mapOf("type" to gameData?.getName()))
        mHallNewGameViewModel.newGameCloseRoom(
            UserInfoManager.getInstance().uid,
            hallBaseViewModel.sudGameView?.gameId.toString(),hallBaseViewModel.sudGameView?.gameRoomId,gameData
        )
    }

    private fun closeGame(gameData: GameData?) {
        ThinkDataManager.getInstance().onEvent("game_enforce_end_event", mapOf("type" to gameData?.getName()))
        // A close without a next game; the observer restores the hall layout.
        mHallNewGameViewModel.newGameCloseRoom(
            UserInfoManager.getInstance().uid,
            hallBaseViewModel.sudGameView?.gameId.toString(),hallBaseViewModel.sudGameView?.gameRoomId
        )
    }

    private fun startOldGame(gameData: GameData?) {
        // Marks the older game as created by this user before launching it.
        mGameViewModel.isGameCreate = true
        mGameViewModel.launchGame(gameData, hallBaseViewModel.getHallId() ?: "", true)
    }

    private fun showGameCoinDialog(model: GameData?) {
        // Copies the ticket, effects and settlement flags to the game view, then creates the room.
        // Free bets create at once, ticket games ask for the stake first, and others create with
        // zero stake.
        if (model == null) {
            return
        }
        hallBaseViewModel.sudGameView?.let {
            it.is_ticket = model.is_ticket
        }
        hallBaseViewModel.sudGameView?.let {
            it.enable_effects = model.enable_effects
        }
        hallBaseViewModel.sudGameView?.let {
            it.show_settle = model.show_settle
        }
        // Free bets skip the stake arguments entirely.
        if (model.bet_rule?.bet_type == "free") {
            mHallNewGameViewModel.newGameCreateRoom(
                UserInfoManager.getInstance().uid,
                model.gameid,
                hallBaseViewModel.getHallId(),
                model.bet_rule?.bet_type
            )
        } else if (model.is_ticket) {

            // The bet dialog returns a stake and whether the user typed it.
            mHallGameCoinsDialog = HallGameCoinsDialog(model.bet_rule)
            mHallGameCoinsDialog?.onLaunchGameCallback = { coin, isUserDefined ->
                newGameOfType(model, coin, isUserDefined)
            }
            mHallGameCoinsDialog?.showNow(childFragmentManager, "HallGameCoinsDialog")
        } else {
            newGameOfType(model)
        }
    }

    private fun newGameOfType(model: GameData, coin: Int = 0, userDefined: Boolean = false) {
        // coin fills the first stake argument for gold_coin bets and the second for every other
        // bet type; the other argument is 0.
        if (model.bet_rule?.bet_type == "gold_coin") {
            mHallNewGameViewModel.newGameCreateRoom(
                UserInfoManager.getInstance().uid,
                model.gameid,
                hallBaseViewModel.getHallId(),
                model.bet_rule?.bet_type,
                coin,
                0,
                userDefined
            )
        } else {
            mHallNewGameViewModel.newGameCreateRoom(
                UserInfoManager.getInstance().uid,
                model.gameid,
                hallBaseViewModel.getHallId(),
                model.bet_rule?.bet_type,
                0,
                coin,
                userDefined
            )
        }

    }

    /**
     * 判断当前老游戏是否在游戏中
     */
    private fun isOldGameRunning(): Boolean {
        // The older game counts as running while its dialog is visible or while it is minimised to
        // the floating view.
        return (gameDialog != null && gameDialog!!.isVisible) || binding.gameFloatView.visibility == View.VISIBLE
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////PK玩法部分//////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    private fun clickStartPk() {
        // Starting a PK always goes through the start dialog.
        showStartPkDialog()
    }

    private fun showStartPkDialog() {
        // Creating shows progress until createPKLiveData's observer dismisses it. An unknown hall
        // id is sent as an empty string.
        val dialog = HallStartPkDialog()
        dialog.onItemClickListener = { pkModel: String, rule: Int ->
            showProgressDialog()
            mPkViewModel.createPk(hallBaseViewModel.getHallId() ?: "", pkModel, rule)
        }
        dialog.showNow(parentFragmentManager, "HallStartPkDialog")
    }

    private fun showPkView(pkResponseModel: PKDetailResponseModel, tag: String) {
        // Every PK update, from the API or the signal, comes through here and rebuilds layout,
        // seat lists and status from the whole response.
        pkDetailInfo = pkResponseModel
        // currentPkType is set before initPkRecyclerView, which passes it to both team adapters.
        currentPkType = pkResponseModel.rule
        switchHallModel(true)
        initPkRecyclerView(pkResponseModel.mode)
        initPkListAdapter(pkResponseModel.pk_team_info)
        setPkStatus(pkResponseModel)

        LogUtils.i(
            PK_TAG,
            "${tag}----->：${pkResponseModel.status} ( 1-PK中，2-结束 3-等待开始 4-PK开始)"
        )
        LogUtils.i(PK_TAG, "PK总时长：${pkResponseModel.duration}")
        LogUtils.i(PK_TAG, "PK剩余时长：${pkResponseModel.countdown_time}")
    }

    private fun getTeamModelBy(teamType: Int): PkTeamModel? {
        // Team 1 is red and team 2 blue throughout this class.
        return pkDetailInfo?.pk_team_info?.firstOrNull { it.team == teamType }
    }

    /**
     * 普通麦位列表的 Adapter
     */
    private fun initMikeMemberListAdapter() {
        // Four columns with 6 dp spacing between seats.
        hallMicListAdapter = HallMicListAdapter()
        hallMicListAdapter?.setOnItemClickListener(micAdapterItemClickListener)
        binding.roomVoiceMembersRecycler.addItemDecoration(
            GridSpacingItemDecoration(
                4,
                DisplayUtils.dp2px(6f),
                false
            )
        )
        binding.roomVoiceMembersRecycler.adapter = hallMicListAdapter
    }

    /**
     * 游戏模式麦位列表的 Adapter
     */
    private fun initPKMemberListAdapter() {
        // This adapter receives the mixed host, boss and normal list built by buildHallPkMicList.
        hallPkMicListAdapter = HallPkMicListAdapter()
        hallPkMicListAdapter?.setOnItemClickListener(pkModelMicAdapterItemClickListener)

        binding.pkMemberRecycler.adapter = hallPkMicListAdapter
    }

    /**
     * PK 模式下左右红蓝两个麦列表的 Adapter
     */
    private fun initPKGameListAdapter() {
        // One transparent 15 dp divider decorates both team lists.
        val divider = GridDividerItemDecoration(
            DisplayUtils.dp2px(15f),
            ResourcesUtils.getColor(R.color.transparent)
        )

        redPkGameListAdapter = HallPkGameListAdapter()
        redPkGameListAdapter?.addOnFireClickListener(object :
            HallPkGameListAdapter.OnFireViewClickListener {
            override fun onFireClick(userModel: BaseUserModel?) {
                userModel?.let { model -> pkMicVoteClick(1, model) }
            }
        })
        redPkGameListAdapter?.setOnItemClickListener(pkMicAdapterItemClickListener)
        binding.pkLayout.redRecyclerview.addItemDecoration(divider)
        binding.pkLayout.redRecyclerview.adapter = redPkGameListAdapter

        bluePkGameListAdapter = HallPkGameListAdapter()
        bluePkGameListAdapter?.addOnFireClickListener(object :
            HallPkGameListAdapter.OnFireViewClickListener {
            override fun onFireClick(userModel: BaseUserModel?) {
                userModel?.let { model -> pkMicVoteClick(2, model) }
            }
        })
        bluePkGameListAdapter?.setOnItemClickListener(pkMicAdapterItemClickListener)

        binding.pkLayout.blueRecyclerview.addItemDecoration(divider)
        binding.pkLayout.blueRecyclerview.adapter = bluePkGameListAdapter
    }

    private fun setCountTimeStart(second: Int) {
        // Each tick updates the countdown text. From 9 seconds down, it starts the last-seconds
        // animation once, and only while the screen is resumed and shown.
        mTimer = TimeCountDown(second.toLong(), object : TimeCountDown.OnTimeListener {
            override fun onTime(timeStr: String, second: Int) {
                LogUtils.i("pktimertag", "--倒计时--$timeStr");
                binding.pkLayout.pkCountDown.text = timeStr
                // If the screen was paused at 9 seconds, the animation starts at the first tick
                // after it becomes visible again, for example at 5.
                if (second <= 9 && isPlayCountDownLefeCycle && !countDownIsStart) {
                    startPkLastCountDown(second)
                }

            }

            // When the countdown ends, the poll count is reset and result polling begins behind a
            // loading dialog.
            override fun onFinish() {
                pkResultCount = 0
                showProgressDialog(ResourcesUtils.getStr(R.string.pk_result_loading))
                LogUtils.i("pktimertag", "--倒计时结束--3秒后获取战报--->");
                getPkResult()
            }
        })
        mTimer?.start()
    }

    private fun canelCountTime() {
        // Cancels and drops the timer, so a later setCountTimeStart starts clean.
        if (mTimer != null) {
            mTimer?.cancel()
            mTimer = null
        }
    }

    private fun setCountGameCreateTimeStart(chatRoomGuideAction: ChatroomGuideAction?) {
        // Ten-second timer. If the game has not started by then, a local invite message is added
        // to the chat; onGameStartCallBack cancels it.
        gameCreateTimer = TimeCountDown(10, object : TimeCountDown.OnTimeListener {
            override fun onTime(timeStr: String, second: Int) {
                LogUtils.i("GAME_CREATE_SHARE", "开始倒计时：----->" + second);
            }

            // The message is local only and not sent to the group.
            override fun onFinish() {
                LogUtils.i("GAME_CREATE_SHARE", "显示邀请好友加入的引导~");
                val info: MessageInfo = buildLocalInviteJoinMessage(chatRoomGuideAction);
                messageListAdapter?.addLocalMessage(info);
            }
        })
        gameCreateTimer?.start()
    }

    private fun canelGameCreateCountTime() {
        if (gameCreateTimer != null) {
            gameCreateTimer?.cancel()
            gameCreateTimer = null
        }
    }

    private fun getPkResult() {
        // Example: after onFinish the count is 0, so the first poll is posted for 3 s later. Each
        // response that is not final calls back here, and once five requests have been made this
        // gives up with a snack and hides the loading dialog.
        if (pkResultCount >= pkResultPllingNum) {
            LogUtils.i("hallpktag", "获取战报轮询次数结束--->")
            ToastUtil.showSnackShortMessage(binding.root, ResourcesUtils.getStr(R.string.pk_result_result))
            dismissProgressDialog()
            pkResultCount = 0
        } else {
            // The runnable is posted on the countdown view, so it runs only while that view is
            // attached.
            binding.pkLayout.pkCountDown.postDelayed(resultRunnable, intervalTime)
        }
    }

    private fun startPkLastCountDown(countDw: Int) {
        // The flag keeps onTime from restarting the animation on every tick below 10.
        countDownIsStart = true
        binding.hallCountDown.visibility = View.VISIBLE
        binding.hallCountDown.countDownFrom = countDw
        binding.hallCountDown.startAnimation()
    }

    private fun stopPkLastCountDown() {
        // Used on pause, hide, result and destroy.
        countDownIsStart = false
        binding.hallCountDown.visibility = View.GONE
        binding.hallCountDown.stopAnimation()
    }

    private fun initPkRecyclerView(model: String?) {
        // "1v1" gives one column per team, any other mode two.
        currentPkModel = model ?: ""
        val resultPkModel = if (model == "1v1") 1 else 2
        binding.pkLayout.redRecyclerview.layoutManager = GridLayoutManager(context, resultPkModel)
        binding.pkLayout.blueRecyclerview.layoutManager = GridLayoutManager(context, resultPkModel)
        redPkGameListAdapter?.setPkType(currentPkType)
        bluePkGameListAdapter?.setPkType(currentPkType)
    }

    /**
     * Adapter initialization PK
     */
    private fun initPkListAdapter(data: List<PkTeamModel>?) {
        // Uses the current PK seat list from the view model.
        val pkMikeList = hallBaseViewModel.getHallPkMicModelLiveData().value
        setPkListData(data, pkMikeList)
    }

    private fun setPkListData(data: List<PkTeamModel>?, pkMikeList: List<HallMicModel>?) {
        // Needs seats and at least two teams. For each team, every seat whose number appears in
        // that team's user info becomes a HallPkMicInfo with that member's fire. A team with slots
        // 1 and 3 gets seats 1 and 3, in seat order.
        if (!pkMikeList.isNullOrEmpty() && !data.isNullOrEmpty() && data.size >= 2) {
            for (pK in data) {
                val pkSource: MutableList<HallPkMicInfo> = ArrayList()
                val pkUserList = pK.pk_team_user_info
                if (!pkUserList.isNullOrEmpty()) {
                    for (mic in pkMikeList) {
                        // Seats are matched by number only, so a seat missing from a team's info
                        // is left out of that team.
                        val pkUserInfo = pkUserList.firstOrNull { it.number == mic.number }
                        if (pkUserInfo != null) {
                            val source = HallPkMicInfo()
                            source.hallMicModel = mic
                            source.team_fire = pkUserInfo.fire
                            pkSource.add(source)
                        }
                    }
                }
                // A team without user info gets an empty list; teams other than 1 and 2 are
                // skipped.
                when (pK.team) {
                    1 -> redPkGameListAdapter?.setList(pkSource)
                    2 -> bluePkGameListAdapter?.setList(pkSource)
                }
            }
        }
    }

    private fun superMicClickOpera() {
        // Opens the host's card. An empty host seat does nothing here.
        hallBaseViewModel.getHallSuperMicModel()?.uid?.let { uid ->
            showPersonalCardDialog(uid, HallMicTypeEnum.MIC_HOST)
        }
    }

    private fun superSofaClickOpera() {
        // Only admins and owners get the empty host-seat menu; others see a toast.
        if (hallBaseViewModel.isAdminOrOwner()) {
            hallBaseViewModel.getHallSuperMicModel()?.let { mike ->
                superEmptySeatsMikeClickDialog(mike.prohibit, mike.lock, HallMicTypeEnum.MIC_HOST)
            }
        } else {
            context?.let {
                ToastUtils.showTop(it, ResourcesUtils.getStr(R.string.hall_onmic_admin_tips))
            }
        }
    }

    private fun bossMicClickOpera() {
        hallBaseViewModel.getHallBossMicModel()?.uid?.let { uid ->
            showPersonalCardDialog(uid, HallMicTypeEnum.MIC_BOSS)
        }
    }

    private fun bossSofaClickOpera() {
        // Non-admins take the boss seat at once; admins get the seat menu. Nothing happens while
        // the boss seat model is null.
        hallBaseViewModel.getHallBossMicModel()?.let { bossMike ->
            if (!hallBaseViewModel.isAdminOrOwner()) {
                onMic(false, true, 1, HallMicTypeEnum.MIC_BOSS)
            } else {
                bossEmptySeatsMikeClickDialog(bossMike.prohibit, bossMike.lock, HallMicTypeEnum.MIC_BOSS)
            }
        }
    }

    private fun micOnItemClickOpera(mikeModel: HallMicModel, micType: HallMicTypeEnum) {
        // An occupied seat opens its user's card and returns.
        mikeModel.user_info?.uid?.let {
            showPersonalCardDialog(it, micType)
            return
        }
        // role level 2 and above may manage empty seats
        if (HallGlobalManager.instance.getRoleLevel(hallBaseViewModel.getMySelfRole()) >= 2) {
            // An empty seat gives managers, role level 2 and above, the seat menu. Others get a
            // non-cancellable notice on a locked seat, or take the seat themselves.
            mikeItemEmptySeatsClickDialog(mikeModel.prohibit, mikeModel.lock, mikeModel.number, micType)
        } else {
            if (mikeModel.lock) {
                val tipsLockText = ResourcesUtils.getStr(R.string.tips_on_mic_the_lock_seat, UserInfoManager.getInstance().userInfo.nickname)
                DialogUtil.showCommonDialogNotCancel(context, tipsLockText, null, null)
            } else {
                mySelfOnMic(mikeModel.number, micType)
            }
        }
    }

    private fun buildMikeMembers(): List<HallMicModel> {
        // Eight empty seats numbered 1 to 8, used before the server list arrives.
        val defaultMikeList: MutableList<HallMicModel> = ArrayList()
        for (i in 1..8) {
            defaultMikeList.add(HallMicModel(number = i))
        }
        return defaultMikeList
    }

    /**
     * Refresh the microphone queue (update the whole list data)
     */
    private fun changeMikeMemberAdapter(mikeMembers: List<HallMicModel>?) {
        // Replaces both the normal grid and the mixed list. An empty or null list leaves both
        // adapters untouched.
        if (!mikeMembers.isNullOrEmpty()) {
            hallMicListAdapter?.cleanViewMap()
            hallMicListAdapter?.setList(mikeMembers)
            hallPkMicListAdapter?.cleanViewMap()
            val newPkMikeList = buildHallPkMicList(mikeMembers)
            hallPkMicListAdapter?.setList(newPkMikeList)
        }
    }

    private fun notifyMikeMemberAdapter(mikeMembers: List<HallMicModel>?) {
        // Updates single seats by number. Seat n sits at index n - 1 in the grid and n + 1 in the
        // mixed list, after host at 0 and boss at 1; seat 3 goes to indexes 2 and 4.
        if (!mikeMembers.isNullOrEmpty()) {
            for (mike in mikeMembers) {
                // These indexes assume seat numbers start at 1 and that the mixed list holds both
                // host and boss entries; buildHallPkMicList adds each only when its model is
                // non-null.
                hallMicListAdapter?.setData(mike.number - 1, mike)
                hallPkMicListAdapter?.setData(mike.number + 1, mike)
            }
        }
    }

    /**
     * PK Refreshes the microphone queue (updates the entire list data)
     */
    private fun changePkMikeMemberAdapter(mikeMembers: List<HallMicModel>?) {
        // Team lists are rebuilt against the stored PK detail; an empty seat list changes nothing.
        if (!mikeMembers.isNullOrEmpty()) {
            redPkGameListAdapter?.cleanViewMap()
            bluePkGameListAdapter?.cleanViewMap()
            setPkListData(pkDetailInfo?.pk_team_info, mikeMembers)
        }
    }

    private fun updateTop3MicList(top3Member: List<BaseUserModel>?) {
        // An empty list shows the placeholder. Otherwise up to three avatars are shown by
        // position.
        if (top3Member.isNullOrEmpty()) {
            binding.hallRankLayout.headerRank.visibility = View.GONE
            binding.hallRankLayout.headerRankEmpty.visibility = View.VISIBLE
        } else {
            binding.hallRankLayout.headerRank.visibility = View.VISIBLE
            binding.hallRankLayout.headerRankEmpty.visibility = View.GONE
            if (top3Member.isNotEmpty()) {
                val headerUrl = top3Member[0]
                binding.hallRankLayout.groupMemberIcon1.visibility = View.VISIBLE
                UserViewHelper.setUserIcon(binding.hallRankLayout.ivMemberIcon1, headerUrl.headImgUrl,
                    headerUrl.thumbnailHeadUrl)
            }
            if (top3Member.size > 1) {
                val headerUrl = top3Member[1]
                binding.hallRankLayout.groupMemberIcon2.visibility = View.VISIBLE
                UserViewHelper.setUserIcon(binding.hallRankLayout.ivMemberIcon2, headerUrl.headImgUrl,
                    headerUrl.thumbnailHeadUrl)
            }
            if (top3Member.size > 2) {
                val headerUrl = top3Member[2]
                binding.hallRankLayout.groupMemberIcon3.visibility = View.VISIBLE
                UserViewHelper.setUserIcon(binding.hallRankLayout.ivMemberIcon3, headerUrl.headImgUrl,
                    headerUrl.thumbnailHeadUrl)
            }
        }
    }

    private fun notifyMicMemberAdapter(mikeMembers: List<HallMicModel>?) {
        // Replaces only entries already in a team list, matched by seat number, and keeps their
        // fire value. Seats in no team are skipped.
        if (!mikeMembers.isNullOrEmpty()) {
            for (mike in mikeMembers) {
                redPkGameListAdapter?.let {
                    val pkPostion = it.data.firstOrNull { pkModel -> pkModel.hallMicModel?.number == mike.number }
                    if (pkPostion != null) {
                        val index = it.data.indexOf(pkPostion)
                        val source = HallPkMicInfo()
                        source.hallMicModel = mike
                        source.team_fire = pkPostion.team_fire
                        it.setData(index, source)
                    }
                }
                bluePkGameListAdapter?.let {
                    val pkPostion = it.data.firstOrNull { pkModel -> pkModel.hallMicModel?.number == mike.number }
                    if (pkPostion != null) {
                        val index = it.data.indexOf(pkPostion)
                        val source = HallPkMicInfo()
                        source.hallMicModel = mike
                        source.team_fire = pkPostion.team_fire
                        it.setData(index, source)
                    }
                }
            }
        }
    }

    private fun buildHallPkMicList(mikeMembers: List<HallMicModel>): List<HallMicModel> {
        // Order is host, boss, then normal seats renumbered 1 to n by position. Host and boss both
        // get number 0 and are added only when their models exist. Clones are filled, so the
        // source models are not changed.
        val list: MutableList<HallMicModel> = ArrayList()
        val hallSuperMicModel = hallBaseViewModel.getHallSuperMicModelLiveData().value
        if (hallSuperMicModel != null) {
            val mike = HallMicModel()
            mike.clone(hallSuperMicModel)
            mike.number = 0
            mike.mic_type = HallMicTypeEnum.MIC_HOST
            list.add(mike)
        }
        val hallBossMicModel = hallBaseViewModel.getHallBossMicModelLiveData().value
        if (hallBossMicModel != null) {
            val mike = HallMicModel()
            mike.clone(hallBossMicModel)
            mike.number = 0
            mike.mic_type = HallMicTypeEnum.MIC_BOSS
            list.add(mike)
        }
        for (i in mikeMembers.indices) {
            val mike = HallMicModel()
            mike.clone(mikeMembers[i])
            mike.number = i + 1
            mike.mic_type = HallMicTypeEnum.MIC_NOMAL
            list.add(mike)
        }
        return list
    }

    private fun setHallModelInfo(hallModel: HallModel?) {
        // Null models are ignored. Each part of the hall model refreshes its own view, and the
        // model is also stored in HallKeepManager.
        if (hallModel != null) {
            setHallBasicModelInfo(hallModel.basic)
            seUpdateHallOnlineNumber(hallModel.online)
            seUpdateHallnobleOnlineNumber(hallModel.noble_online)
            setFastGift(hallModel)
            setHallBossRank(hallModel.boss)
            setFansClub(hallModel.isFans())
            setLuckyBox(hallModel.luckybox_redhot_datas)
            HallKeepManager.get().setHallInfoModel(hallModel)
        }
    }

    // Set the lucky box status
    private fun setLuckyBox(luckboxIds: List<HallLuckyBoxModel>?) {
        // A null list keeps the current boxes; an empty list resets them.
        if (luckboxIds != null) {
            LuckyBoxCountDownManager.resetLuckyBoxList(luckboxIds)
        }
    }

    private fun setFansClub(follow_room: Boolean) {
        // The fans-club button shows only while the user is not a fan.
        if (follow_room) {
            binding.ivFansClub.visibility = View.GONE
        } else {
            binding.ivFansClub.visibility = View.VISIBLE
        }
    }

    private fun setHallBasicModelInfo(basicHallModel: HallBasicInfoModel?) {
        // Overwrites hallId with the server's hid. Stores the background URL, so leaving PK or
        // game mode can restore it.
        if (basicHallModel != null) {
            binding.tvRoomName.text = basicHallModel.name ?: ""
            // Room ID
            hallId = basicHallModel.hid
            // Number displayed in public room
            hallIDStr = basicHallModel.no.toString()
            binding.tvRoomId.text = basicHallModel.no.toString()
            val hallBackground = basicHallModel.background
            val avatarInfo = basicHallModel.cover
            // Kept in hallBgUrl; switchHallModel and setGameView pass it back after clearing
            // hallTempBgUrl.
            hallBgUrl = hallBackground.orginal_3x_url
            setUpdateHallBackground(hallBgUrl, hallBackground)
        }
    }

    private fun setHallBossRank(userInfo: BaseUserModel?) {
        // The boss rank icon hides without a user or without an original avatar URL.
        if (userInfo == null || userInfo.originalHeadUrl.isNullOrEmpty()) {
            binding.ivBossRank.visibility = View.GONE
        } else {
            binding.ivBossRank.visibility = View.VISIBLE
            GlideUtil.loadSmallImage(context,
                userInfo.originalHeadUrl,
                imageView = binding.ivBossRank
            )
        }
    }

    fun seUpdateHallOnlineNumber(onLine: Int) {
        // Counts above 999 show in the shortened form from to999plusString.
        binding.onlineMemberTv.text = onLine.to999plusString()
    }

    /*************************************************** 超级麦位相关 ********************************************************/
    /** 快捷礼物按钮 */
    private fun setFastGift(hallModel: HallModel) {
        // The fast-gift button shows only when the hall model carries fast_gift_info, with the
        // gift's icon.
        val fastGiftInfo = hallModel.fast_gift_info
        if (fastGiftInfo != null) {
            binding.bottomFastGift.visibility = View.VISIBLE
            GlideUtil.loadSmallImage(
                context,
                fastGiftInfo.icon,
                placeIcon = 0,
                imageView = binding.bottomFastGift
            )
        } else {
            binding.bottomFastGift.visibility = View.GONE
        }
    }

    /**
     * 厅内贵族人数
     */
    private fun seUpdateHallnobleOnlineNumber(nobleOnline: Int?) {
        // The gradient runs from the top of the text down to its size, for example 0 to 36 px for
        // 36 px text, and is clamped beyond. It is rebuilt on each call from the current text
        // size.
        val initialSize = binding.nobleSeatsText.paint.textSize
        // 创建一个纵向线性渐变，从白色到金色
        val shader = LinearGradient(
            0f, 0f, 0f, initialSize,
            intArrayOf(Color.parseColor("#FFFFFF"), Color.parseColor("#FFDE79"), Color.parseColor("#DA9665")),
            null, Shader.TileMode.CLAMP
        )
        // 将渐变应用到TextView的画笔
        binding.nobleSeatsText.paint.setShader(shader)
        // A null count shows as 0.
        binding.nobleSeatsText.text = ResourcesUtils.getStr(R.string.nobility, nobleOnline ?: 0)
    }

    private fun setUpdateHallBackground(hallBgUrl: String?, hallBackground: HallBackground?) {
        // The explicit URL wins, then the background's 3x URL, then the default drawable.
        val bgUrl = hallBgUrl ?: hallBackground?.orginal_3x_url
        if (bgUrl.isNullOrEmpty()) {
            loadDefaultChatRoomBg(partyDefaultBg)
            return
        }
        // A URL equal to the last one loaded is skipped, which is why callers clear hallTempBgUrl
        // to force a reload.
        if (hallTempBgUrl.isNullOrEmpty() || hallTempBgUrl != bgUrl) {
            when {
                //svga
                bgUrl.endsWith(".svga") -> {
                    // Uses the shared parser when there is one; .svga backgrounds loop forever.
                    val parser = SvgaPlayManager.INSTANCE.svgaParser ?: SVGAParser(context)
                    val svgaUrl=SvgaHelper.parseSvgaUrl(bgUrl)
                    LogUtils.i("lixiaolong_hall_bg","svgaUrl:${svgaUrl}")
                    // The SVGA view releases its animation when detached.
                    binding.gifBg.clearsAfterDetached = true
                    parser?.decodeFromURL(
                        svgaUrl,
                        object : SVGAParser.ParseCompletion {
                            override fun onComplete(videoItem: SVGAVideoEntity) {
                                // Any Glide image on the view is cleared before the animation is
                                // set. A decode error falls back to the default.
                                GlideUtil.clear(binding.gifBg)
                                val drawable = SVGADrawable(videoItem)
                                binding.gifBg.loops = -1
                                binding.gifBg.setImageDrawable(drawable)
                                binding.gifBg.startAnimation()
                            }

                            override fun onError() {
                                loadDefaultChatRoomBg(partyDefaultBg)
                            }
                        }
                    )

                }
                //gif
                bgUrl.endsWith(".gif") -> {
                    // gif and other URLs both load through Glide, with the default drawable as
                    // placeholder, and only with an attached activity.
                    activity.let {
                        it?.let { it1 ->
                            GlideUtil.loadBigImage(
                                it1,
                                bgUrl,
                                placeIcon = partyDefaultBg,
                                imageView = binding.gifBg
                            )
                        }
                    }
                }

                else -> {
                    activity.let {
                        it?.let { it1 ->
                            GlideUtil.loadBigImage(
                                it1,
                                bgUrl,
                                placeIcon = partyDefaultBg,
                                imageView = binding.gifBg
                            )
                        }
                    }
                }
            }
            // Recorded when loading starts, not when it finishes.
            hallTempBgUrl = bgUrl
            LogUtils.i(TAG, "chatRoomBg:$bgUrl")
        }
    }

    /**
     * 加载默认房间背景图片资源
     */
    private fun loadDefaultChatRoomBg(partyBgResource: Int) {
        // Needs an attached activity; otherwise nothing loads.
        activity.let {
            it?.let { it1 ->
                GlideUtil.loadBigImage(
                    it1,
                    res = partyBgResource,
                    imageView = binding.gifBg
                )
            }
        }
    }

    /**
     * 设置超级麦位主持人信息
     */
    private fun setHallHostInfo(superMicModel: HallMicModel?) {
        // A host seat counts as empty when its uid is empty or user_info is null; both cases get
        // the empty layout.
        if (superMicModel != null){
            val hostUser = superMicModel.user_info
            val prohibit = superMicModel.prohibit
            val user_mute = superMicModel.user_mute
            val lock = superMicModel.lock
            val isAdmin = superMicModel.user_info?.vip_info?.isVip()

            val nobleInfo = superMicModel.user_info?.noble_info
            //判断超级麦位是否为空
            if (superMicModel.uid.isNullOrEmpty() || hostUser == null) {
                // Both states share one method that sets the sofa or lock glyph, the prohibit
                // badge and the mic icon.
                showSuperMicEmptyState(
                    isEmptySuperMic = true,
                    superProhibit = prohibit,
                    superIsLock = lock,
                    userMute = user_mute,
                    nobleInfo = nobleInfo,
                    goldenMic = superMicModel.golden_mic
                )
            } else {
                showSuperMicEmptyState(
                    isEmptySuperMic = false,
                    superProhibit = prohibit,
                    superIsLock = lock,
                    userMute = user_mute,
                    nobleInfo = nobleInfo,
                    goldenMic = superMicModel.golden_mic
                )
                superMicModel.user_info?.let { anchorUser ->
                    //name
                    binding.superLayout.superAnchorName.text = anchorUser.nickname ?: ""
                    anchorUser.setNickNameColor(
                        binding.superLayout.superAnchorName,
                        R.color.white
                    )
                    // 头像与头像框
                    val prevOriginalUrl = currentSuperMicUserModel?.originalHeadUrl
                    val prevThumbUrl = currentSuperMicUserModel?.thumbnailHeadUrl
                    val prevFrameUrl = currentSuperMicUserModel?.avatar_frame?.url ?:""

                    val originalHeadUrl = anchorUser.originalHeadUrl
                    val thumbnailHeadUrl = anchorUser.thumbnailHeadUrl
                    val avatarFrameUrl = anchorUser.avatar_frame?.url ?:""
                    // Avatar and frame reload only when there was no previous occupant or the
                    // original, thumbnail or frame URL changed, so mute updates do not reload
                    // images. An empty original URL is never loaded.
                    if (currentSuperMicUserModel == null ||
                        prevOriginalUrl != originalHeadUrl ||
                        prevThumbUrl != thumbnailHeadUrl||
                        prevFrameUrl!=avatarFrameUrl
                        ) {

                        if (!originalHeadUrl.isNullOrEmpty()) {
                            binding.superLayout.superHeadIcon.setHeadImage(
                                originalHeadUrl,
                                thumbnailHeadUrl
                            )
                            binding.superLayout.superHeadIcon.setHeadFrame(anchorUser.avatar_frame)
                        }
                    }

                    // Nobles show a medal for their level; others hide it.
                    val userNoble = (anchorUser.noble_info?.isNoble() ?: false)
                    if (userNoble) {
                        binding.superLayout.ivNobleMedal.visibility = View.VISIBLE
                        NobleInfo.medalNobleImgRes.get(anchorUser.noble_info?.noble_level)?.let {
                            GlideUtil.loadSmallImage(activity, it,
                                imageView = binding.superLayout.ivNobleMedal
                            )
                        }
                    } else {
                        binding.superLayout.ivNobleMedal.visibility = View.GONE
                    }
                }
            }

            // Stored even when null, so the next occupant always reloads.
            currentSuperMicUserModel = hostUser
            //魅力值数
            updateHostCharmCountView(
                superMicModel.charmCounterModel,
                binding.superLayout.charmView,
                binding.superLayout.updateImg
            )

        }
    }

    /**
     * 超级嘉宾麦空位/占用状态
     */
    private fun showSuperMicEmptyState(
        isEmptySuperMic: Boolean,
        superProhibit: Boolean,
        superIsLock: Boolean,
        userMute: Boolean,
        goldenMic: GoldenMicModel?,
        nobleInfo: NobleInfo?
    ) {
        // The seat glyph shows a lock or a sofa. A prohibited seat shows the grey muted badge
        // whether empty or taken.
        if (superIsLock) {
            binding.superLayout.superOnSofaTv.setText(R.string.iconf_lock)
        } else {
            binding.superLayout.superOnSofaTv.setText(R.string.iconf_sofa)
        }
        if (superProhibit) {
            binding.superLayout.superMemberMike.visibility = View.VISIBLE
            binding.superLayout.memberMicIv.visibility = View.GONE
            binding.superLayout.superMemberMike.setBackgroundResource(R.drawable.bg_corners_gray)
            binding.superLayout.superMemberMike.setTextColor(ResourcesUtils.getColor(R.color.color_promotion_text))
            binding.superLayout.superMemberMike.setText(R.string.iconf_mute)
        } else {
            binding.superLayout.superMemberMike.visibility = View.GONE
        }
        // An empty seat hides the name, avatar, ripple, charm update and medal, and hides the
        // network icon.
        if (isEmptySuperMic) {
            binding.superLayout.superAnchorName.visibility = View.INVISIBLE
            binding.superLayout.superSofaLayout.visibility = View.VISIBLE
            binding.superLayout.superHeadIcon.visibility = View.INVISIBLE
            binding.superLayout.headRippleView.visibility = View.INVISIBLE
            binding.superLayout.updateImg.visibility = View.GONE
            binding.superLayout.ivNobleMedal.visibility = View.GONE
            binding.superLayout.superMemberMike.visibility =
                if (superProhibit) View.VISIBLE else View.GONE
            binding.superLayout.memberMicIv.visibility = View.GONE

            //超级嘉宾麦网络状态：默认隐藏
            binding.superLayout.netStatus.visibility = View.GONE
        } else {
            binding.superLayout.superAnchorName.visibility = View.VISIBLE
            binding.superLayout.superSofaLayout.visibility = View.INVISIBLE
            binding.superLayout.superHeadIcon.visibility = View.VISIBLE
            binding.superLayout.headRippleView.visibility = View.VISIBLE
            binding.superLayout.updateImg.visibility = View.VISIBLE
            binding.superLayout.ivNobleMedal.visibility = View.GONE
            // Noble levels 2 to 5, or a golden mic, get an image icon chosen by prohibit first,
            // then mute, then open.
            if ((nobleInfo != null && nobleInfo.isNoble() && nobleInfo.noble_level in 2..5) || goldenMic != null) {
                binding.superLayout.superMemberMike.visibility = View.GONE
                binding.superLayout.memberMicIv.visibility = View.VISIBLE
                val micUrl: String?
                val micIconRes: Int?
                if (superProhibit) {
                    micUrl = goldenMic?.ban_url
                    micIconRes = NobleInfo.micBanImgRes.get(nobleInfo?.noble_level)
                } else if (userMute) {
                    micUrl = goldenMic?.off_url
                    micIconRes = NobleInfo.micCloseImgRes.get(nobleInfo?.noble_level)
                } else {
                    micUrl = goldenMic?.on_url
                    micIconRes = NobleInfo.micOpenImgRes.get(nobleInfo?.noble_level)
                }
                // 优先加载金麦图片，贵族麦位图标作为占位图
                if (!micUrl.isNullOrEmpty()) {
                    // A golden-mic URL loads with the noble icon as placeholder when there is one.
                    // Without a URL, the noble icon alone is used.
                    if (micIconRes != null && micIconRes > 0) {
                        GlideUtil.loadSmallImage(
                            context,
                            url = micUrl,
                            placeIcon = micIconRes,
                            imageView = binding.superLayout.memberMicIv
                        )
                    } else {
                        GlideUtil.loadSmallImage(
                            context,
                            url = micUrl,
                            imageView = binding.superLayout.memberMicIv
                        )
                    }
                } else if (micIconRes != null && micIconRes > 0) {
                    GlideUtil.loadSmallImage(
                        activity,
                        micIconRes,
                        imageView = binding.superLayout.memberMicIv
                    )
                }
            } else {
                // Otherwise a text badge shows: grey muted when prohibited, dark with the mute
                // glyph when muted, and dark with the open glyph otherwise.
                binding.superLayout.superMemberMike.visibility = View.VISIBLE
                binding.superLayout.memberMicIv.visibility = View.GONE
                if (superProhibit) {
                    binding.superLayout.superMemberMike.visibility = View.VISIBLE
                    binding.superLayout.memberMicIv.visibility = View.GONE
                    binding.superLayout.superMemberMike.setBackgroundResource(R.drawable.bg_corners_gray)
                    binding.superLayout.superMemberMike.setTextColor(ResourcesUtils.getColor(R.color.color_promotion_text))
                    binding.superLayout.superMemberMike.setText(R.string.iconf_mute)
                } else {
                    val iconfMuteOpen = R.string.iconf_mute_open
                    if (userMute) {

                        binding.superLayout.superMemberMike.setBackgroundResource(R.drawable.bg_corners_translucent_black_70)
                        binding.superLayout.superMemberMike.setTextColor(ResourcesUtils.getColor(R.color.white))
                        binding.superLayout.superMemberMike.setText(R.string.iconf_mute)
                    } else {
                        binding.superLayout.superMemberMike.setBackgroundResource(R.drawable.bg_corners_translucent_black_70)
                        binding.superLayout.superMemberMike.setTextColor(ResourcesUtils.getColor(R.color.white))
                        binding.superLayout.superMemberMike.setText(iconfMuteOpen)
                    }
                }
            }
        }
    }

    private fun setHallBossInfo(bossMicModel: HallMicModel?) {
        // A null model returns at once, leaving the boss view and currentBossMicUserModel
        // unchanged.
        if (bossMicModel == null) {
            return
        }
        val userModel = bossMicModel.user_info
        val prohibit = bossMicModel.prohibit
        val user_mute = bossMicModel.user_mute
        val lock = bossMicModel.lock
        val isVip = userModel?.vip_info?.isVip() ?: false

        val nobleInfo = userModel?.noble_info
        // Empty when the uid is empty or user_info is null, the same rule as the host seat.
        if (TextUtils.isEmpty(bossMicModel.uid) || userModel == null) {
            //空麦位
            showBossMicEmptyState(true, prohibit, lock, user_mute, bossMicModel.golden_mic, nobleInfo)
        } else {
            showBossMicEmptyState(false, prohibit, lock, user_mute, bossMicModel.golden_mic, nobleInfo)
            userModel.let {
                binding?.superLayout?.superAnchorNameBoss?.text = it.nickname ?: ""
                //设置昵称颜色
                it.setNickNameColor(binding.superLayout.superAnchorNameBoss, R.color.white)
                val historyUrl = currentBossMicUserModel?.originalHeadUrl
                val historyThumbUrl = currentBossMicUserModel?.thumbnailHeadUrl
                val historyFrame = currentBossMicUserModel?.avatar_frame?.url ?: ""

                val currentUrl = userModel.originalHeadUrl
                val currentThumbUrl = userModel.thumbnailHeadUrl
                val currentFrame = userModel.avatar_frame?.url ?: ""
                // Reloads avatar and frame only when something changed and the new original URL is
                // not empty.
                if (
                    ((currentBossMicUserModel == null || historyUrl != currentUrl || historyThumbUrl != currentThumbUrl || historyFrame != currentFrame)
                            && !TextUtils.isEmpty(currentUrl))
                ) {
                    //设置头像
                    binding?.superLayout?.superHeadIconBoss?.setHeadImage(currentUrl, currentThumbUrl)
                    //添加头像框
                    binding?.superLayout?.superHeadIconBoss?.setHeadFrame(it.avatar_frame)
                }

                // Nobles show their level's medal; others hide it.
                if (it?.noble_info?.isNoble() == true) {
                    binding?.superLayout?.ivNobleMedalBoss?.visibility = View.VISIBLE
                    val medalRes: Int? = NobleInfo.medalNobleImgRes[it?.noble_info?.noble_level]
                    medalRes?.toInt()?.run {
                        GlideUtil.loadSmallImage(
                            activity,
                            this,
                            null,
                            null,
                            null,
                            binding.superLayout.ivNobleMedalBoss
                        )
                    }
                } else {
                    binding?.superLayout?.ivNobleMedalBoss?.visibility = View.GONE
                }
            }
        }
        // Stored even when null, so the next occupant always reloads.
        currentBossMicUserModel = userModel

        //更新魅力值
        updateHostCharmCountView(
            bossMicModel.charmCounterModel,
            binding!!.superLayout!!.charmViewBoss!!,
            binding!!.superLayout!!.updateImgBoss!!
        )
    }

    /**
     * @param isEmptyBossMic 麦位上是否无人
     * @param bossProhibit 是否禁麦
     */
    private fun showBossMicEmptyState(
        isEmptyBossMic: Boolean,
        bossProhibit: Boolean,
        bossIsLock: Boolean,
        userMute: Boolean,
        goldenMicModel: GoldenMicModel?,
        nobleInfo: NobleInfo?
    ) {
        //是否锁麦
        if (bossIsLock) {
            // Lock shows the lock glyph, otherwise the sofa glyph.
            binding!!.superLayout!!.superOnSofaTvBoss!!.setText(R.string.iconf_lock)
        } else {
            binding!!.superLayout!!.superOnSofaTvBoss!!.setText(R.string.iconf_sofa)
        }

        // A prohibited seat shows the grey muted badge.
        if (bossProhibit) {
            binding!!.superLayout!!.superMemberMikeBoss!!.setVisibility(View.VISIBLE)
            binding!!.superLayout!!.memberMicIvBoss!!.setVisibility(View.GONE)
            binding!!.superLayout!!.superMemberMikeBoss!!.setBackgroundResource(R.drawable.bg_corners_gray)
            binding!!.superLayout!!.superMemberMikeBoss!!.setTextColor(
                ResourcesUtils.getColor(
                    R.color.color_promotion_text
                )
            )
            binding!!.superLayout!!.superMemberMikeBoss!!.setText(R.string.iconf_mute)
        } else {
            binding!!.superLayout!!.superMemberMikeBoss!!.setVisibility(View.GONE)
        }

        // An empty boss seat shows the boss label in place of a name and returns after hiding the
        // occupant views and the network icon.
        if (isEmptyBossMic) {
            //空麦位
            binding!!.superLayout!!.superAnchorNameBoss!!.text =
                ResourcesUtils.getStr(R.string.boss)
            binding!!.superLayout!!.superSofaLayoutBoss!!.setVisibility(View.VISIBLE)
            binding!!.superLayout!!.superHeadIconBoss!!.setVisibility(View.INVISIBLE)
            binding!!.superLayout!!.headRippleViewBoss!!.setVisibility(View.INVISIBLE)
            binding!!.superLayout!!.updateImgBoss!!.setVisibility(View.GONE)
            binding!!.superLayout!!.ivNobleMedalBoss!!.setVisibility(View.GONE)
            binding!!.superLayout!!.memberMicIvBoss!!.setVisibility(View.GONE)

            val bossMicStatus: Int = if (bossProhibit) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding!!.superLayout!!.superMemberMikeBoss!!.setVisibility(bossMicStatus)

            binding!!.superLayout!!.netStatusBoss!!.setVisibility(View.GONE) //隐藏网络点
            return
        }

        binding!!.superLayout!!.superAnchorNameBoss!!.setVisibility(View.VISIBLE)
        binding!!.superLayout!!.superSofaLayoutBoss!!.setVisibility(View.INVISIBLE)
        binding!!.superLayout!!.superHeadIconBoss!!.setVisibility(View.VISIBLE)
        binding!!.superLayout!!.headRippleViewBoss!!.setVisibility(View.VISIBLE)
        binding!!.superLayout!!.updateImgBoss!!.setVisibility(View.VISIBLE)
        binding!!.superLayout!!.ivNobleMedalBoss!!.setVisibility(View.GONE)

        //金麦或贵族等级 2 到 5 时显示图片麦位图标，否则显示文字图标
        val b =
            nobleInfo != null && nobleInfo.isNoble() && nobleInfo.noble_level >= 2 && nobleInfo.noble_level < 6
        // Same rule as the host seat: noble levels 2 to 5 or a golden mic get an image icon. A
        // null nobleInfo looks up the resource maps with a null key.
        if (goldenMicModel != null || b) {
            binding!!.superLayout!!.superMemberMikeBoss!!.setVisibility(View.GONE)
            binding!!.superLayout!!.memberMicIvBoss!!.setVisibility(View.VISIBLE)

            // 禁麦
            val defaultBanUrl: Int? = if (nobleInfo == null) {
                NobleInfo.micBanImgRes[null as Int?]
            } else {
                NobleInfo.micBanImgRes[nobleInfo.noble_level]
            }

            // 关麦
            val defaultOffUrl: Int? = if (nobleInfo == null) {
                NobleInfo.micCloseImgRes[null as Int?]
            } else {
                NobleInfo.micCloseImgRes[nobleInfo.noble_level]
            }

            // 开麦
            val defaultOnUrl: Int? = if (nobleInfo == null) {
                NobleInfo.micOpenImgRes[null as Int?]
            } else {
                NobleInfo.micOpenImgRes[nobleInfo.noble_level]
            }

            var mMicUrl: String? = null
            var defaultUrl: Int? = null

            // Prohibit takes precedence over mute, and mute over open.
            if (bossProhibit) {
                mMicUrl = goldenMicModel?.ban_url
                defaultUrl = defaultBanUrl
            } else if (userMute) {
                mMicUrl = goldenMicModel?.off_url
                defaultUrl = defaultOffUrl
            } else {
                mMicUrl = goldenMicModel?.on_url
                defaultUrl = defaultOnUrl
            }
            // A golden-mic URL loads with the noble icon as placeholder; without one, the noble
            // icon alone is used when it exists.
            if (mMicUrl != null && mMicUrl.length > 0) {
                if (defaultUrl != null && defaultUrl > 0) {
                    GlideUtil.loadSmallImage(
                        activity,
                        mMicUrl,
                        null,
                        null,
                        defaultUrl,
                        binding!!.superLayout!!.memberMicIvBoss
                    )
                } else {
                    GlideUtil.loadSmallImage(
                        activity,
                        mMicUrl,
                        null,
                        null,
                        null,
                        binding!!.superLayout!!.memberMicIvBoss
                    )
                }
            } else if (defaultUrl != null && defaultUrl > 0) {
                GlideUtil.loadSmallImage(
                    activity,
                    defaultUrl,
                    null,
                    null,
                    null,
                    binding!!.superLayout!!.memberMicIvBoss
                )
            }
        } else {
            // Text badge path, with the same states as the host seat.
            binding!!.superLayout!!.superMemberMikeBoss!!.setVisibility(View.VISIBLE)
            binding!!.superLayout!!.memberMicIvBoss!!.setVisibility(View.GONE)
            if (bossProhibit) {
                binding!!.superLayout!!.superMemberMikeBoss!!.setVisibility(View.VISIBLE)
                binding!!.superLayout!!.memberMicIvBoss!!.setVisibility(View.GONE)
                binding!!.superLayout!!.superMemberMikeBoss!!.setBackgroundResource(R.drawable.bg_corners_gray)
                binding!!.superLayout!!.superMemberMikeBoss!!.setTextColor(
                    ResourcesUtils.getColor(
                        R.color.color_promotion_text
                    )
                )
                binding!!.superLayout!!.superMemberMikeBoss!!.setText(R.string.iconf_mute)
            } else if (userMute) {
                binding!!.superLayout!!.superMemberMikeBoss!!.setBackgroundResource(R.drawable.bg_corners_translucent_black_70)
                binding!!.superLayout!!.superMemberMikeBoss!!.setTextColor(ResourcesUtils.getColor(R.color.white))
                binding!!.superLayout!!.superMemberMikeBoss!!.setText(R.string.iconf_mute)
            } else {
                binding!!.superLayout!!.superMemberMikeBoss!!.setBackgroundResource(R.drawable.bg_corners_translucent_black_70)
                binding!!.superLayout!!.superMemberMikeBoss!!.setTextColor(ResourcesUtils.getColor(R.color.white))
                binding!!.superLayout!!.superMemberMikeBoss!!.setText(R.string.iconf_mute_open)
            }
        }
    }

    /**
     * 设置自己状态
     */
    private fun setBottomMicState() {
        // The bottom button shows your mute state while you are on any seat, and the sofa glyph
        // otherwise.
        val hallMicModel = hallBaseViewModel.checkUserOnMicModel(hallBaseViewModel.getMySelfUserId())
        hallMicModel?.run {
            if (user_mute) binding.bottomOnMic.setText(R.string.iconf_mute) else binding.bottomOnMic.setText(R.string.iconf_mute_open)
        }
            ?: binding.bottomOnMic.setText(R.string.iconf_sofa)
    }

    /**
     * 显示成员进场横幅并播放进场特效
     */
    private fun showMemberEntryEffectModel(
        partySendEntryModel: PartySendEntryModel?,
        entryUser: UserInfo?
    ) {
        // The bar shows for any user, including the local user with no RTM model.
        entryUser?.let { AtmosphereBarManager.getInstance().showMemberEntryBar(partySendEntryModel, entryUser) }

        // The effect needs entry_effect_map as JSON and is skipped without it.
        if (partySendEntryModel?.entry_effect_map == null) return

        val mEntryEffectModel = JsonUtils.fromJson(
            partySendEntryModel.entry_effect_map,
            EntryEffectModel::class.java
        )
        if (mEntryEffectModel != null) {
            playEntryEffect(mEntryEffectModel)
        }
    }

    /**
     * 播放进场资料中的特效
     */
    private fun playEntryEffect(entryEffectMap: EntryEffectModel) {
        // Respects isEnableEffects. The effect is wrapped as a GiftModel so the gift animation
        // helper can play it, as MP4 when Mp4PlayManager accepts it and as SVGA otherwise.
        if (!isEnableEffects()) {
            return
        }
        val giftModel = GiftModel()
        giftModel.giftId = entryEffectMap.svga_id
        giftModel.animation = entryEffectMap.svga_url
        giftModel.audio_effect = entryEffectMap.sound_url
        if (Mp4PlayManager.isMp4Available(giftModel)) {
            val evaView = GiftAnimationHelper.addNewEvaAnimView(binding.svgaAnimationLayout)
            GiftAnimationHelper.getInstance()
                .showGiftAnimationOfMp4(entryEffectMap.svga_id, giftModel, evaView)
        } else {
            val svgaImageView = GiftAnimationHelper.addNewSvgaView(binding.svgaAnimationLayout)
            GiftAnimationHelper.getInstance()
                .showGiftAnimation(entryEffectMap.svga_id, giftModel, svgaImageView)
        }
    }

    /**
     * 麦上显示gif表情
     */
    fun showEmojiOnMike(objData: Any?) {
        // Accepts a model or its JSON. A model without uid is ignored.
        val rtmEmojiModel: PartySendEmojiModel? = if (objData is PartySendEmojiModel) {
            objData
        } else {
            JsonUtils.fromJson(objData, PartySendEmojiModel::class.java)
        }
        if (rtmEmojiModel == null) return
        val userId = rtmEmojiModel.uid ?: return
        //特约的头像框
        if (hallBaseViewModel.checkOnSuperMic(userId)) {
            // Each seat kind is checked separately, and the GIF shows for 3 seconds over each
            // matching avatar.
            InputLayoutFaceManager.getInstance().initGifView(context, rtmEmojiModel) {
                binding.superLayout.superHeadIcon.addGifView(it, 3000)
            }
        }

        //老板的头像框
        if (hallBaseViewModel.checkOnBossMic(userId)) {
            InputLayoutFaceManager.getInstance().initGifView(context, rtmEmojiModel) {
                binding.superLayout.superHeadIconBoss.addGifView(it, 3000)
            }
        }

        //在副主播麦上
        if(hallBaseViewModel.checkOnMicList(userId)){
            // Normal seats are found in the grid in the plain layout and in the mixed list in PK
            // or new-game mode.
            if (!currentIsPkModel && !isNewGameMode()) {
                val frameViewMap = hallMicListAdapter?.avatarFrameViewMap
                frameViewMap?.get(userId)?.let { frameView ->
                    InputLayoutFaceManager.getInstance().initGifView(
                        context,
                        rtmEmojiModel
                    ) { gifView: GifImageView -> frameView.addGifView(gifView, 3000) }
                }
            } else {
                val frameViewMap: Map<String, AvatarFrameView>? =
                    hallPkMicListAdapter?.avatarFrameViewMap
                frameViewMap?.get(userId)?.let { frameView ->
                    InputLayoutFaceManager.getInstance().initGifView(
                        context,
                        rtmEmojiModel
                    ) { gifView: GifImageView -> frameView.addGifView(gifView, 3000) }
                }
            }
        }

        //在PK麦位上
        if (hallBaseViewModel.checkOnPkMicList(userId)) {
            // PK seats are tried in both team lists.
            bluePkGameListAdapter?.avatarFrameViewMap?.get(userId)?.let { frameView ->
                InputLayoutFaceManager.getInstance().initGifView(
                    context,
                    rtmEmojiModel
                ) { gifView: GifImageView -> frameView.addGifView(gifView, 3000) }
            }

            redPkGameListAdapter?.avatarFrameViewMap?.get(userId)?.let { frameView ->
                InputLayoutFaceManager.getInstance().initGifView(
                    context, rtmEmojiModel
                ) { gifView: GifImageView -> frameView.addGifView(gifView, 3000) }
            }
        }
    }

    override fun initObserve() {
        // Re-checks audio permission, and requests it if missing, whenever the view model emits.
        hallBaseViewModel.checkAudioPermissions.observe(this) {
            hasAudioPermissions()
        }

        // Server messages sent over RTM show in a dialog that cannot be cancelled.
        hallBaseViewModel.getHallRtmDialog().observe(this) {
            DialogUtil.showCommonDialogNotCancel(
                requireContext(),
                it,
                ResourcesUtils.getStr(R.string.confirm),
                null
            )
        }

        // A non-null value opens the password dialog. err is null on the first prompt and the
        // emitted value once the user has entered a password.
        hallBaseViewModel.getShowPasswordLiveData().observe(this) { pwd ->
            pwd?.let {
                hallId?.let { id ->
                    showPasswordInputDialog(id, if (hallPwd == null) null else pwd)
                }
            }
        }

        // Only true emissions run initRoomFinish.
        hallBaseViewModel.getInitChatRoomFinish().observe(this) { loginNeedUpdate ->
            if (loginNeedUpdate) {
                initRoomFinish()
            }
        }

        // Server PK music flag changes go through the three-flag rule in updatePkBgmState.
        hallBaseViewModel.getPkBgmAudioPlay().observe(this) { pkStatus ->
            updatePkBgmState(pkStatus)
        }

        // The first emission sends the join event and starts timing the leave event that
        // settingQuitHall sends.
        hallBaseViewModel.getHallModelLiveData().observe(this) { hallModel ->
            if (!hasEventSent) {
                uploadHallEvent()
                ThinkDataManager.getInstance().onTimeEvent("chatroom_leave_event")
                hasEventSent = true
            }
            setHallModelInfo(hallModel)
        }

        // A failed detail request is ignored here.
        hallBaseViewModel.pkDetailInfoLiveData.observe(this) { response ->
            if (response.isSuccess) {
                response.response?.let {
                    showPkView(it, "pk详情接口返回")
                }
            }
        }
        hallBaseViewModel.pkAudioLiveData.observe(this) { response ->
            if (!response.isSuccess) {
                LogUtils.i("PK_BGM_TAG", "设置失败~")
                context?.let {
                    ToastUtils.showTop(it, ResourcesUtils.getStr(R.string.net_work_fail))
                }
            }
        }
        // Builds the share dialog from the response; a failure shows the error.
        hallBaseViewModel.getShareContentLiveData.observe(this) { response ->
            if (response.isSuccess) {
                val sharedUrl = response.response?.url ?: ""
                val roomId = hallBaseViewModel.getHallId()
                val title = response.response?.title
                val desc = response.response?.desc
                val img = response.response?.image
                // A null show_type list gives a ShareConfig with no types.
                val shareConfig = ShareConfig(response.response?.show_type?.toMutableList())
                //Dialog去加载分享内容
                CommonSharedWeb2Dialog(true, false, sharedUrl, "hall", roomId, title, desc, img,
                        null, null, null, shareConfig,
                        ShareContentSelectedAction(response, this@HallFragment)
                ).showNow(childFragmentManager, "CommonSharedDialog")
            } else {
                ToastUtil.showSnackShortMessage(view, response.showError)
            }
        }

        // Besides updating the host views, a copy of the host seat goes to index 0 of the mixed
        // list with number 0.
        hallBaseViewModel.getHallSuperMicModelLiveData().observe(this) { micModel ->
            val isMute = micModel?.user_mute
            val isProhibit = micModel?.prohibit
            logd("LiveData更新主持麦位: mute: $isMute, prohibit: $isProhibit",TAG)
            setHallHostInfo(micModel)
            micModel?.let {
                hallPkMicListAdapter?.setData(0, HallMicModel().apply {
                    clone(micModel)
                    number = 0
                })
            }
            setBottomMicState()
        }
        // The boss copy goes to index 1 of the mixed list with number 1, while buildHallPkMicList
        // numbers the boss 0.
        hallBaseViewModel.getHallBossMicModelLiveData().observe(this) { micModel ->
            val isMute = micModel?.user_mute
            val isProhibit = micModel?.prohibit
            logd("LiveData更新大哥麦位: mute: $isMute, prohibit: $isProhibit",TAG)
            setHallBossInfo(micModel)
            micModel?.let {
                hallPkMicListAdapter?.setData(1, HallMicModel().apply {
                    clone(micModel)
                    number = 1
                })
            }
            setBottomMicState()
        }
        // Whole-list seat updates replace both seat adapters and refresh the bottom button.
        hallBaseViewModel.getHallAdapterNotifyAllLiveData().observe(this) { data ->
            changeMikeMemberAdapter(data)
            setBottomMicState()
        }
        // A number-one boss with a non-empty avatar also shows the congratulations dialog, on
        // every emission.
        hallBaseViewModel.getHallNo1BossLiveData().observe(this) { model ->
            setHallBossRank(model)

            model?.originalHeadUrl?.let {
                if (it.isNotEmpty()) {
                    BossCongratulationsManager.INSTANCE.showDialog(it, model.nickname)
                }
            }
        }
        // -300 offers to leave; 40300 opens the boss list with a tip; 40301 and 4030111 show a tip
        // dialog whose guide button opens the boss list. Other codes show nothing here.
        hallBaseViewModel.getShowErrorsLiveData().observe(this) { hallMicListModelListModel ->
            val mErrorCode = hallMicListModelListModel?.errorCode
            var msg: Spanned? = null
            when (mErrorCode) {
                -300 -> showLeaveAsNetworkErrDialog()
                40300 -> {
                    // A blank server message falls back to the default tip. Html.fromHtml and
                    // toString strip any markup before the text reaches the dialog.
                    val str = if (hallMicListModelListModel.showError.isNullOrEmpty()) {
                        ResourcesUtils.getString(R.string.tips_on_mic_the_boss_seat)
                    } else {
                        hallMicListModelListModel.showError
                    }

                    val tips = Html.fromHtml(str)
                    showHallBossListDialog(tips?.toString())
                }

                40301 -> {
                    msg =
                        Html.fromHtml(
                            ResourcesUtils.getString(R.string.tips_on_mic_occupy_the_boss_seat,
                                hallMicListModelListModel.showError ?: ""))
                }

                4030111 -> {
                    msg =
                        Html.fromHtml(
                            ResourcesUtils.getString(R.string.tips_off_mic_occupy_the_boss_seat,
                                hallMicListModelListModel.showError ?: ""))
                }
            }

            // Only 40301 and 4030111 set msg, so only they reach this dialog.
            msg?.let { message->
                HallMicTipDialog(message).also {
                    it.showNow(childFragmentManager, "hallMicTipDialog")
                    it.onGuideClick = {
                        showHallBossListDialog(null)
                    }
                }
            }
        }
        // Single-seat updates go through index arithmetic in notifyMikeMemberAdapter.
        hallBaseViewModel.getHallAdapterChangeLiveData().observe(this) { data ->
            notifyMikeMemberAdapter(data)
            setBottomMicState()
        }
        hallBaseViewModel.getHallPkAdapterNotifyAllLiveData().observe(this) { data ->
            changePkMikeMemberAdapter(data)
            setBottomMicState()
        }
        hallBaseViewModel.getHallPkAdapterChangeLiveData().observe(this) { data ->
            notifyMicMemberAdapter(data)
            setBottomMicState()
        }
        hallBaseViewModel.getHallOnlineNumLiveData().observe(this) { data ->
            seUpdateHallOnlineNumber(data)
        }
        hallBaseViewModel.getHallNobleOnlineNumLiveData().observe(this) { data ->
            seUpdateHallnobleOnlineNumber(data)
        }
        // A role change redraws options, passes the role to the game view model and refreshes
        // every chat row.
        hallBaseViewModel.getHallMyAdminRoleLiveData().observe(this) { role ->
            initOption()
            mGameViewModel.mGameRole = role ?: ""
            //在房间内的角色发生变化的时候，需要更新列表，且聊消息列表刷新
            messageListAdapter?.notifyDataSourceChanged(MessageLayout.DATA_CHANGE_TYPE_REFRESH, 0)
        }
        // RTM member entries play the entry bar and effect for that user.
        hallBaseViewModel.getRtmMemberModelObserve().observe(this) {
            showMemberEntryEffectModel(it, it?.user_profile)
        }
        hallBaseViewModel.getHallTop3LiveData().observe(this) { top3List ->
            updateTop3MicList(top3List)
        }
        initRTMListener()
        hallBaseViewModel.getRtmGameMessageModelObserve().observe(this) { model ->
            mGameViewModel.handleGameMessage(model)
        }


        // Volume frames drive the speaking ripples.
        hallBaseViewModel.getRtcAudioVolumeModelObserve()?.observe(this){
            it?.let { audioVolumeChangeUpdate(it) }
        }

        hallBaseViewModel.getShowMusicPlayDialogLiveData()?.observe(this) {
            nav()?.navigateRunCatching(R.id.showMusicPlayDialog)
        }

        // Only true emissions follow the hall.
        hallBaseViewModel.getFollowHallLiveData()?.observe(this) {
            if (it) {
                mHallFollowViewModel.followHall(hallBaseViewModel.getHallId())
            }
        }

        // it is unwrapped with !!, so the view model must emit a non-null guide message; sending
        // runs on IO in the view model's scope.
        hallBaseViewModel.getSendGuideMessageLiveData().observe(this) {
            hallBaseViewModel.viewModelScope.launch(Dispatchers.IO) {
                sendGuideMessage(it!!, hallBaseViewModel)
            }
        }
        // Guide actions: GUIDE_GIFT opens the gift dialog, and GUIDE_INVITE takes a normal seat
        // unless the seats are full or the user already has one.
        hallBaseViewModel.getSendGuideActionLiveData()?.observe(this) {
            when (it) {
                "GUIDE_GIFT" -> {
                    showMultipleSendGiftDialog()
                }
                "GUIDE_INVITE" -> {
                    if (isFullMic()) {
                        ToastUtil.showSnackLongMessage(
                            view,
                            ResourcesUtils.getStr(R.string.tips_room_is_hot),
                        )
                    } else if (!hallBaseViewModel.mySelfOnMic()) {
                        mySelfOnMic(0, HallMicTypeEnum.MIC_NOMAL)
                    }
                }
            }
        }
        // A visible rank dialog is closed before the gift dialog opens.
        hallBaseViewModel.getBoostRankingActionLiveData()?.observe(this){
            hallRankDialog?.let {
                if (it.isVisible){it.dismiss()}
            }

            showMultipleSendGiftDialog()
        }

        //message
        groupViewModel.let { model->
            model.messageListLiveData.observe(this){ provider->
                provider?.let {
                    // The adapter takes the provider as its data source; null providers are
                    // skipped.
                    messageListAdapter?.setDataSource(provider)
                }
            }
            // Scrolls to the newest message after a successful send.
            model.sendGroupMessageLiveData.observe(this){isSend->
                if (isSend == true && messageListAdapter != null) {
                    binding.chatMessageLayout?.scrollToEnd()
                }

            }
            // The unread dot follows the view model.
            model.unReadLiveData.observe(this){showUnRead->
                if (showUnRead) {
                    binding.viewUnread.visibility = View.VISIBLE
                } else {
                    binding.viewUnread.visibility = View.GONE
                }
            }
            model.showTipsLiveData.observe(this){ }
        }

        // Older web-game flow. Launching marks the game running, shows its dialog and switches to
        // the game background; cancelling clears the flag, restores the hall background and hides
        // the floating view.
        mGameViewModel?.let { model->
            model.launchGameLiveData?.observe(this) { url->
                currentInGame = true
                showGameDialog(url)
                setGameView(true)
            }

            // Only the owner sees the download dialog, but the package download starts for every
            // user who receives this.
            model.downLoadGameLiveData?.observe(this) {
                it?.let {
                    if (hallBaseViewModel.mySelfIsHallOwner()) {//房主才有权限下载未下载游戏
                        GameDownLoadFragment().apply {
                            mGameData = it
                        }.showNow(parentFragmentManager, "gameDownLoad")
                    }
                    // Downloads use the game's id, zip version, URL and name.
                    H5Manager.downLoadH5Page(context, it.gameid, it.zip_version, it.zip_url, it.name)
                }
            }

            // Minimising shows the floating view with the game model; its count follows
            // playerCountLiveData.
            model.minDialogLiveData?.observe(this) {
                binding.gameFloatView?.visibility = View.VISIBLE
                binding.gameFloatView?.gameModel = it
            }

            model.playerCountLiveData?.observe(this) {
                binding.gameFloatView?.setGameCount(it ?: "")
            }

            model.toastLiveData?.observe(this) {
                ToastUtil.showSnackLongMessage(binding.root, it)
            }

            // Cancelling also clears currentInGame, which stops network icons from targeting the
            // mixed list.
            model.gameCancelLiveData.observe(this) {
                currentInGame = false
                setGameView(false)
                binding.gameFloatView?.visibility = View.GONE
            }
            // Owners ignore invitations; others look the game up, not as its creator.
            model.gameInviteLiveData.observe(this) {
                if (hallBaseViewModel.mySelfIsHallOwner()) {
                    return@observe
                }
                mGameViewModel?.isGameCreate = false
                mGameViewModel?.findGameById(it?.gameid ?: "")
            }

            // A game still preparing, or ending before gameover_time, is looked up again by id.
            model.gameDetailLiveData?.observe(this) {
                if (it.isSuccess) {
                    it.response?.let { game ->
                        if (game.game_status == "PREPARE") {
                            mGameViewModel?.findGameById(game.gameid)
                        }
                        if (game.game_status == "ENDING" && System.currentTimeMillis() < game.gameover_time) {
                            mGameViewModel?.findGameById(game.gameid)
                        }
                    }
                } else {
                    ToastUtil.showSnackLongMessage(binding.root, it.showError)
                }
            }
            // The lookup result goes to LaunchGameAction with the view model and this fragment.
            model.fineGameByIDResultLiveData?.observe(this) { game ->
                LaunchGameAction(model, this@HallFragment)(game)
            }

            // After the list arrives, tips are refreshed and the game view's name is set from the
            // list.
            model.gameListResultLiveData?.observe(this) {
                if (it.isSuccess) {
                    val data = it.response
                    if (data != null) {
                        //更新游戏列表
                        updateGameListNewTips(data)
                    }

                    // gameId is converted to text for the lookup; without a game view the id is
                    // the text "null".
                    hallBaseViewModel.sudGameView?.gameName = model.getGameNameById(hallBaseViewModel.sudGameView?.gameId.toString())
                    LogUtils.i("PlayTogether", "status: ${hallBaseViewModel.getHallModel()?.play_together_status}")
                    LogUtils.i("PlayTogether", "gameInfo: ${hallBaseViewModel.getHallModel()?.weco_game_info}")

                    // A play-together game in the hall model opens automatically for users with
                    // active_level above 3 when the game is in the list; a missing level counts as
                    // 0.
                    val id = hallBaseViewModel.getHallModel()?.weco_game_info?.game_id
                    if (id != null) {
                        val info = userInfoManager().getUserInfo()
                        if (info?.mark?.active_level ?: 0 > 3) {
                            val game = model.getGameDataById(id)
                            if (game != null) {
                                LogUtils.i("PlayTogether", "找到游戏-打开游戏: $id")
                                hallBaseViewModel.playTogetherGameId = id
                                switchGame(game)
                            } else {
                                LogUtils.i("PlayTogether", "为从配置中找到，不打开游戏")
                            }
                        } else {
                            LogUtils.i("PlayTogether", "活跃等级不够，无法打开带玩游戏")
                        }
                    } else {
                        LogUtils.i("PlayTogether", "id为空，不打开游戏")
                    }
                } else {
                    ToastUtil.showSnackShortMessage(view, it.showError)
                }
            }
        }
        h5GameViewModel?.let { model->
            model.h5GameListResultLiveData.observe(this) { result ->
                if (result.isSuccess) {
                    // Hides the game button on an empty list or a failed request.
                    val isGameNoData = result.response?.list?.isEmpty() == true
                    if (isGameNoData) {
                        binding.HallGameView.visibility = View.GONE
                    } else {
                        binding.HallGameView.visibility = View.VISIBLE
                    }
                } else {
                    binding.HallGameView.visibility = View.GONE
                }
            }
        }

        // When a package unzip finishes for the game open in this room, the game dialog reopens
        // with the local URL and room parameters.
        WecoEventViewModel.getInstance().unZipEvent.observe(this) { gameId ->
            val curGame = RoomGameHelper.instance.mCurGame

            // Unzips for other games, or with no current game, are ignored.
            if (curGame != null) {
                if (curGame.gameid == gameId) {
                    //游戏在当前房间，弹窗
                    val url = H5Manager.getH5Url(gameId)
                    showGameDialog(url + mGameViewModel.formatParams(gameId, hallBaseViewModel.getHallId() ?: "", true))
                }
            }
        }

        // Counter results update every seat's charm counter; errors show as a snack.
        mCharmViewModel?.let { model->
            model.handleCharmCounterLiveData.observe(this) { result ->
                if (result.isSuccess) {
                    hallBaseViewModel.updateMicCharmCounter(result.response?.counter_list)
                } else {
                    ToastUtil.showSnackLongMessage(binding.root, result.showError)
                }
            }

            // Copies the counter status into the hall model's have_counter.
            model.charmCounterStatusLiveData.observe(this) {
                hallBaseViewModel.getHallModelLiveData().value?.have_counter = it
            }
        }

        // The progress dialog shown for follow closes here, on success or failure.
        mHallFollowViewModel.followHallLiveData?.observe(this){ result ->
            dismissProgressDialog()

            if (result.isSuccess) {
                hallBaseViewModel.updateFollowStatus(true)
                updateFollowBtnVisible()
            } else {
                ToastUtil.showSnackShortMessage(binding.root, result.showError)
            }
        }

        EventViewModel.getInstance().followHallEvent.observe(this) {
            hallBaseViewModel.updateFollowStatus(true)
            updateFollowBtnVisible()
        }
        // Text from elsewhere has spaces and control characters trimmed, then goes through the
        // same path as typed text, including the game check.
        EventViewModel.getInstance().sendMsgForHall.observe(this) { msg ->
            val info = MessageInfoUtil.buildTextMessage(msg.trim { it <= ' ' })
            sendMessage(info)
        }
        // Unfollow mirrors follow: the progress dialog closes and the button updates on success.
        mHallFollowViewModel.cancelFollowHallLiveData?.observe(this){ result ->
            dismissProgressDialog()
            if (result.isSuccess) {
                hallBaseViewModel.updateFollowStatus(false)
                updateFollowBtnVisible()
            } else {
                ToastUtil.showSnackShortMessage(binding.root, result.showError)
            }
        }
        // The banner hides, keeping its space, on a failed request.
        mBannerViewModel?.let { model ->
            model.bannerListLiveData.observe(this){ result ->
                if (result.isSuccess) {
                    binding.miniFloatBanner?.visibility = View.VISIBLE
                    //获取到banner数据，刷新
                    binding.miniFloatBanner?.setBannerList(result.response?.banners)
                } else {
                    binding.miniFloatBanner?.visibility = View.INVISIBLE
                }
            }
        }

        // PK API results; each observer dismisses the progress dialog its request showed.
        mPkViewModel.let { model->
            model.createPKLiveData.observe(this) {
                dismissProgressDialog()
                if (it.isSuccess) {
                    it.response?.let { response ->
                        showPkView(response, "创建pk接口返回")
                    }
                } else {
                    ToastUtil.showSnackShortMessage(binding.root, it.showError)
                }
            }
            model.startPKLiveData.observe(this) {
                dismissProgressDialog()
                if (!it.isSuccess) {
                    ToastUtil.showSnackShortMessage(binding.root, it.showError)
                }
            }
            // A successful close leaves PK mode here; the HALL_PK_END signal may do the same.
            model.closePkLiveData.observe(this) {
                dismissProgressDialog()
                if (it.isSuccess) {
                    switchHallModel(false)
                } else {
                    ToastUtil.showSnackShortMessage(binding.root, it.showError)
                }
            }
            // 40104 has its own message; other failures show the server text.
            model.pkVoteLiveData.observe(this) {
                dismissProgressDialog()
                if (it.isSuccess) {
                    ToastUtil.showSnackShortMessage(binding.root, ResourcesUtils.getStr(R.string.pk_vote_success))
                } else if (it.errorCode == 40104) {
                    ToastUtil.showSnackShortMessage(
                        binding.root,
                        ResourcesUtils.getStr(R.string.pk_vote_failure_repeat)
                    )
                } else {
                    //其他错误
                    ToastUtil.showSnackShortMessage(binding.root, it.showError)
                }
            }
            // Any result status other than 2 schedules another poll. Status 2 resets the count and
            // publishes the result.
            model.pkResultLiveData?.observe(this) {
                if (it.isSuccess) {
                    it.response?.let { pkResult ->
                        if (pkResult.status != 2) {
                            LogUtils.i("johndoetag", "第${pkResultCount}次获取战报~")
                            getPkResult()
                        } else {
                            dismissProgressDialog()
                            pkResultCount = 0
                            operaPkResult(pkResult, 2)
                        }
                    }
                } else {
                    dismissProgressDialog()
                    ToastUtil.showSnackShortMessage(binding.root, it.showError)
                }
            }

        }
        // Room created by this user: all games are marked closed, game mode is entered, the
        // created game is marked open, and the view is configured before loadGame(true).
        mHallNewGameViewModel.let { model->
            model.newGameCreateRoomLiveData.observe(this){ result ->
                if (result.isSuccess) {
                    //关闭所有，再开关打开
                    newGameStatusMap.keys.forEach {
                        newGameStatusMap[it] = false
                    }
                    // Game mode is entered before the fields below are set, so the view exists.
                    adjustGameModeLayout(true)

                    result.response?.let { data ->

                        mGameViewModel.getGameNameById(data.gameid)?.let {
                            //游戏类型上报
                            ThinkDataManager.getInstance().onEvent(
                                "game_launch_event", mapOf(
                                    "type" to it
                                )
                            )
                        }

                        // toLong throws on a non-numeric id.
                        data.gameid?.let {
                            hallBaseViewModel.sudGameView?.gameId = it.toLong()
                            //游戏类型需要匹配界面
                            newGameStatusMap[it] = true
                        }

                        hallBaseViewModel.sudGameView?.bet_type = data.bet_type
                        hallBaseViewModel.sudGameView?.gold_coin = data.gold_coin
                        hallBaseViewModel.sudGameView?.diamond = data.diamond
                        hallBaseViewModel.sudGameView?.gameRoomId = data.game_room_id
                        hallBaseViewModel.sudGameView?.gameName = mGameViewModel.getGameNameById(data.gameid)
                        // Ticket, effects, settlement and streaming flags come from the local game
                        // list, not the response.
                        mGameViewModel.getGameDataById(data.gameid)?.let {newGameData->
                            hallBaseViewModel.sudGameView?.is_ticket = newGameData.is_ticket
                            hallBaseViewModel.sudGameView?.enable_effects = newGameData.enable_effects
                            hallBaseViewModel.sudGameView?.show_settle = newGameData.show_settle
                            hallBaseViewModel.sudGameView?.stop_push_pull_stream = newGameData.stop_push_pull_stream
                        }
                        hallBaseViewModel.sudGameView?.loadGame(true)
                    }
                } else {
                    ToastUtil.showSnackShortMessage(binding.root, result.showError)
                }
            }
            // When the response carries anotherGame it is opened by kind: counter, PK, SUD,
            // WECOGAME web game or the older game. The layout is not switched here in that case.
            model.newGameCloseRoomLiveData.observe(this){ result ->
                if (result.isSuccess) {
                    //如果有返回另外一个游戏
                    val anotherGame = result.response?.anotherGame

                    if (anotherGame != null) {
                        when(anotherGame.gameid){
                            "counter" ->{
                                checkCharmCounter()
                            }
                            "pk"->{//pk
                                clickStartPk()
                            }
                            else ->{
                                when(anotherGame.source) {
                                    "SUD"->{
                                        //直接显示sud游戏
                                        showGameCoinDialog(result.response?.anotherGame)
                                    }

                                    "WECOGAME"->{
                                        //直接显示h5游戏
                                        openH5GameDialog(anotherGame)
                                    }
                                    else->{
                                        //直接显示旧游戏
                                        startOldGame(anotherGame)
                                    }
                                }
                            }
                        }
                    } else {
                        // Without a next game, the closed game is marked off and the hall layout
                        // returns. The mic is restored if the game had stopped streaming.
                        result.response?.let {
                            it.gameid?.let {
                                newGameStatusMap[it] = false
                            }
                        }
                        adjustGameModeLayout(false, hallBaseViewModel.sudGameView?.stop_push_pull_stream == true)
                    }

                }
            }
            // Loading state from the new-game view model drives the shared progress dialog.
            model.showLoadingLiveData.observe(this){
                if (true == it) {
                    showProgressDialog()
                } else {
                    dismissProgressDialog()
                }
            }
            // A game error marks every game closed and restores the hall layout, with the same mic
            // rule as a close.
            model.gameError.observe(this){ showError ->
                if (showError) {
                    ToastUtil.showSnackShortMessage(view,  ResourcesUtils.getString(R.string.hall_game_close_tips))

                    //游戏掉线，关闭游戏
                    newGameStatusMap.keys.forEach {
                        newGameStatusMap[it] = false
                    }
                    adjustGameModeLayout(false, hallBaseViewModel.sudGameView?.stop_push_pull_stream == true)
                }
            }

            // Not enough coins opens the recharge prompt.
            model.gameCoinNotEnoughError.observe(this){ showError ->
                if (showError) {
                    //金币不足
                    showRechargeDialogForGame()
                }
            }
        }

        // A return to the hall updates the source and sends the join event again.
        mHallFragmentCallViewModel.let { model->
            model.backToHallFragmentSource.observe(this){ source->
                fromScene = source
                uploadHallEvent()
            }
        }

        mGiftViewModel.let { model->
            model.observerSendGiftModel.observe(this){
                // One tracking event per receiver, for success or failure, before the result is
                // handled.
                val data = model.checkGiftModel
                if (data != null) {
                    model.receiverUid?.let { receiverUids->
                        receiverUids.forEach { uid->
                           ThinkDataManager.getInstance().onEvent(
                                "gift_send_event",
                                mapOf(
                                        "source" to "HALL",
                                        "type" to GiftTabType.giftTabTypeName(
                                            model.currentGiftTabId,
                                        ),
                                        "gift_id" to data.getGiftID(),
                                        "gold_coin" to data.getGiftPrice(),
                                        "amount" to model.giftSelectNum,
                                        "is_success" to it.isSuccess,
                                        "error" to it.showError,
                                        "receive_id" to uid,
                                        "chatroom_id" to hallBaseViewModel.getHallId(),
                                )
                            )
                        }

                    }
                }

                // On success the coin check is cleared and the new coin balance is stored.
                if (it.isSuccess) {
                    model.observerGoldCoinCheck.clear()

                    onEvent("chatroom_give_gift_success_event")
                    //获取到展示的礼物
                    val showGift = GiftModel().apply {
                        it.response?.gift_info?.run {
                            this@apply.giftId = this.giftId
                            this@apply.enName = this.giftId
                            arName = this.giftId
                            this@apply.icon = this.icon
                            this@apply.level = this.level
                            this@apply.animation = this.animation
                        }
                    }

                    //获取到当前权限的金币记录
                    it.response?.gold_coin?.let { gold ->
                        //更新当前金币
                        UserInfoManager.getInstance().updateUserInfoGold(gold)
                    }

                    // Tab id 10 takes the blind-box path. Receivers are read back from the dialog
                    // before it closes, the combo is released and the confirm dialog opens.
                    if (model.currentGiftTabId == 10) {
                        //盲盒礼物需要弹二次确认
                        model.receiverUid = mGiftDialogV2?.getReceiverUid()
                        mGiftDialogV2?.dismiss()
                        releaseComboView()
                        showBlindBoxSendDialog(it.response)
                    } else {
                        mGiftDialogV2?.dismiss()
                        // If a combo is already showing for this gift, or no last gift is
                        // recorded, the send just continues it and the observer returns. A
                        // different gift releases the old combo first.
                        sendGiftError = ""
                        //初次点击礼物的连击操作
                        if (binding.groupComboView.visibility == View.VISIBLE) {
                            //当前已经有连击
                            if (model.lastGiftId.isNullOrEmpty()
                                || model.lastGiftId == model.checkGiftModel?.getGiftID()) {
                                return@observe
                            } else {
                                releaseComboView()
                            }
                        }
                        // A new combo starts: the message list enters combo mode, the count is
                        // bound, and the start time and gift id are stored.
                        binding.chatMessageLayout.isComboMode = true
                        binding.groupComboView.visibility = View.VISIBLE
                        binding.comboView.bindTextView(it.response?.giftNum)
                        mSendBlindGiftDialog?.dismiss()

                        giftBatterStartDuration = System.currentTimeMillis()
                        model.lastGiftId = it.response?.gift_info?.giftId
                        initComboView(it.response?.giftNum)
                    }
                } else {
                    // 61060 clears VIP info and offers a subscription; 100105 or 61011 go to
                    // recharge; 61021 shows and stores the error. Other codes produce only the
                    // tracking event.
                    if (it.errorCode == 61060) {
                        //特权错误
                        UserInfoManager.getInstance().putUserVipInfo(null)
                        sendPrivilegeSubscribeDialog()
                    }
                    //余额不足
                    else if (it.errorCode.toString() == "100105" || it.errorCode == 61011) {
                        // 100105 is compared as text, while 61011 is compared as a number.
                        toRecharge("送礼")
                    } else if (it.errorCode.toString() == "61021") {
                        it.showError?.let {
                            sendGiftError = it
                            ToastUtil.showSnackLongMessage(binding.root, it)
                        }
                    }
                }
            }

            // Failed coin checks go to recharge.
            model.observerGoldCoinCheck.observe(this){
                //如果礼物购买不足
                toRecharge("送礼")
            }

            // Error tips show as a snack and are kept in sendGiftError.
            model.errorTip.observe(this){
                sendGiftError = it
                ToastUtil.showSnackLongMessage(binding.root, it)
            }

            // Only false shows the backpack shortage message.
            model.giftNumCheck.observe(this) {
                if (it == false) {
                    ToastUtil.showSnackLongMessage(view, ResourcesUtils.getStr(R.string.backpack_num_lack))
                }
            }

        }

        // Play-together signal. It is ignored for another hall, and also when any game dialog is
        // open, after the play-together id has been stored.
        WecoEventViewModel.getInstance().hallWecogameTogether.observe(this, Observer{
            LogUtils.i("PlayTogether", "带玩信令：$it")

            // Hall ids are compared as given; a null on either side counts as another hall.
            if (hallBaseViewModel.getHallId() != it.hall_id) {
                LogUtils.i("PlayTogether", "带玩信令：不是当前厅，抛弃, ${hallBaseViewModel.getHallId()} != ${it.hall_id}")
                return@Observer
            }

            hallBaseViewModel.playTogetherGameId = it.game_id ?: ""

            // Both the web game dialog and the older game dialog count as open.
            val hasH5Dialog = h5GameDialog?.isVisible == true
            val hasGameDialog = gameDialog?.isVisible == true

            if (hasH5Dialog || hasGameDialog) {
                LogUtils.i("PlayTogether", "h5游戏已经打开，丢弃信令")
            } else {
                //没打开，需要根据开关判断
                if (it.isStart == true) {
                    LogUtils.i("PlayTogether", "带玩信令-邀请打开游戏")
                    val info = userInfoManager().getUserInfo()

                    // A start signal invites users with active_level above 3 and opens the game
                    // through switchGame on accept. A missing level counts as 0.
                    if (info?.mark?.active_level ?: 0 > 3) {

                        PlayTogetherBeInviteDialog().run {
                            arguments = Bundle().apply {
                                putString("userName", it.open_nickname)
                                putString("gameName", it.game_name)
                            }
                            // Accepting looks the game up in the current list; an unknown id does
                            // nothing.
                            onAccept = {
                                mGameViewModel.getGameDataById(it.game_id)?.run {
                                    LogUtils.i("PlayTogether", "找到游戏-打开游戏: ${it.game_id}")
                                    hallBaseViewModel.playTogetherGameId = it.game_id ?: ""
                                    switchGame(this)
                                }
                            }
                            show(this@HallFragment.childFragmentManager, "PlayTogetherBeInviteDialog")
                        }
                    } else {
                        LogUtils.i("PlayTogether", "活跃等级不够无法打开邀请弹窗")
                    }
                } else {
                    LogUtils.i("PlayTogether", "带玩信令-关闭游戏")

                    // A stop signal closes the matching new-mode game if the list knows it.
                    mGameViewModel.getGameDataById(it.game_id)?.run {
                        LogUtils.i("PlayTogether", "带玩信令-关闭游戏: $this")
                        closeGame(this)
                    } ?: run{
                        LogUtils.i("PlayTogether", "带玩信令-关闭游戏-未找到游戏")
                    }
                }
            }
        })

        // Play-together status. It is ignored for another hall and for the user's own change.
        WecoEventViewModel.getInstance().hallWecogameTogetherStatusLiveData.observe(this, {
            val uid = userInfoManager().getUid()
            LogUtils.i("PlayTogether", "带玩状态改变: " + it.toString())
            // hallId here is the fragment's field, not the view model's id.
            if (hallId != it.hall_id ||
                uid == it.operate_uid
            ) {
                LogUtils.i("PlayTogether", "不可以操作")
                return@observe
            }
            LogUtils.i("PlayTogether", "可以操作")
            // Only users listed in manage_uids keep the new status; for others it is cleared.
            hallBaseViewModel.getHallModel()?.play_together_status = null
            if (it.manage_uids?.contains(uid) == true) {
                hallBaseViewModel.getHallModel()?.play_together_status = it.play_together_status
            }

            // When play-together ends and the open web game is the play-together game, the dialog
            // closes and the id is cleared.
            if (it.play_together_status != 1) {
                val curGame = RoomGameHelper.instance.mCurGame
                LogUtils.i("PlayTogether", "可以关闭带玩游戏-curgame=${curGame?.gameid}, playTogetherGameId=${hallBaseViewModel.playTogetherGameId}")
                if (curGame?.gameid == hallBaseViewModel.playTogetherGameId) {
                    LogUtils.i("PlayTogether", "关闭游戏")
                    closeH5GameDialog()

                    hallBaseViewModel.playTogetherGameId = ""
                }
            }
        })

    }

    /**
     * 展示充值弹窗
     */
    private fun showRechargeDialogForGame() {
        // Cancel does nothing; confirm opens recharge with the GAME source.
        DialogUtil.showCommonDialog(
            this.context,
            ResourcesUtils.getString(R.string.insufficient_coins_tips),
            ResourcesUtils.getString(R.string.no),
            ResourcesUtils.getString(R.string.yes),
            {},
            {
                toRecharge("GAME")
            })
    }

    /**
     * Releases the combo before leaving for recharge.
     */
    internal fun toRecharge(source: String) {
        releaseComboView()
        RechargeActivity.navToGoldRechargePage(activity, source)
    }

    /**
     * Confirming opens the subscription only for logged-in users.
     */
    private fun sendPrivilegeSubscribeDialog() {
        ThinkDataManager.getInstance().onEvent("vip_gift_popup_event")
        val content: String = ResourcesUtils.getStr(R.string.gift_send_privilege_subvip_tips)
        val positive: String = ResourcesUtils.getStr(R.string.edit_avatar_subscribe_btn)
        val negative: String = ResourcesUtils.getStr(R.string.cancel)
        DialogUtil.showCommonDialog(
            context, content, negative, positive, {}, {
                if (UserInfoManager.getInstance().checkIsLogin(context)) {
                    AppJumpHelper.subscribeNoble(activity, "送礼弹窗")
                }
            }
        )
    }

    private fun hallAdMsg(message: String) {
        LogUtils.i(TAG, "<--[@@信令] 通用消息")

        // Parses the ad signal into a typed RTM model.
        val data = JsonUtils.fromResultJson(
            message, PartyRtmModel::class.java, PartyAdModel::class.java
        ) as PartyRtmModel<PartyAdModel>
        StatisticsUtil.onEvent("hall_guide_sayhi_popup_event")
        // The action and data go to the guide manager's hallAdWithSelf.
        HallGuideActionManager.instance.hallAdWithSelf(data.action, data.data)

    }

    /**
     * Sent on the first hall model and again when returning to the hall.
     */
    private fun uploadHallEvent() {
        ThinkDataManager.getInstance().onEvent(
            "chatroom_join_event",
            mapOf(
                "chatroom_id" to hallBaseViewModel.getHallId(),
                "chatroom_name" to hallBaseViewModel.getHallName(),
                "source" to fromScene,
                "owner_name" to hallBaseViewModel.getHallOwnerName(),
                "amount" to hallBaseViewModel.getHallOnlineNum()
            )
        )
    }

    /**
     * Shown once per game-list version and user. The flag is saved under version_uid when the
     * guide appears, and goneNewGameGuide writes the same key.
     */
    private fun showNewGameGuide() {
        val gameListVersion = mGameViewModel.getGameListVersion()
        if (gameListVersion.isNullOrEmpty()) {
            return
        }
        if (binding.bottomAdd.visibility != View.VISIBLE) {
            return
        }
        // The key combines the game-list version and the uid, so a new version shows the guide
        // again.
        val guideKey = gameListVersion + "_" + UserInfoManager.getInstance().uid
        val isGuide = SPUtils.getInstance().getBoolean(guideKey, false)
        if (!isGuide) {
            // Posted so the guide can be placed after the button is laid out.
            binding.bottomAdd.post {
                SPUtils.getInstance().put(guideKey, true)
                binding.newGameGuideView.visibility = View.VISIBLE
                binding.newGameGuideView.updatePosition(binding.bottomAdd)
            }
        }
    }

    private fun showNewGameEnterGuide() {
        // Only while the user is in the game; otherwise the method returns.
        val gameId =
            hallBaseViewModel.sudGameView?.gameId.takeIf { hallBaseViewModel.sudGameView?.isPlayIn == true }
                ?: return
        // The same two game ids that take chat input get a guide text; other games get none.
        binding.chatInputLayout.post {
            val text = when (gameId) {
                // "数字炸弹"
                1468091457989509190L -> ResourcesUtils.getStr(R.string.play_guide_numberbomb)
                // "你画我猜"
                1461228410184400899L -> ResourcesUtils.getStr(R.string.play_guide_drawguess)
                else -> ""
            }

            // A new non-empty text restarts the bounce. The same text or none hides the guide
            // instead.
            if (!text.isNullOrEmpty() && binding.guideViewSudGameInputEnter.mGuideText != text) {
                binding.guideViewSudGameInputEnter.mGuideText = text
                isGuide = false
                startPlayTogetherGuideAnim()
            } else {
                binding.guideViewSudGameInputEnter.setMIsVisible(false)
            }
        }
    }

    /**
     * Returns while a bounce is already running.
     */
    private fun startPlayTogetherGuideAnim() {
        if (isGuide) {
            return
        }

        binding.guideViewSudGameInputEnter.visibility = View.VISIBLE
        binding.guideViewSudGameInputEnter.setGuideArrowColor(0xFFFFFFFF.toInt())
        isGuide = true
        // 10dp
        val offset = (10.0 * BaseApp.context.resources.displayMetrics.density + 0.5f).toInt()
        // Each pass maps the 0 to 1 value to an offset. Odd passes use 1 minus the value, so the
        // guide rises 10 dp and then falls back; at density 3 the offset is 30 px.
        var animCount = 0
        // Old listeners are removed first, so repeated calls do not stack.
        playTogetherAnim.removeAllUpdateListeners()
        playTogetherAnim.removeAllListeners()
        playTogetherAnim.start()
        playTogetherAnim.addUpdateListener { animator ->
            val fraction = if (animCount % 2 == 0) {
                animator.animatedValue as Float
            } else {
                1 - (animator.animatedValue as Float)
            }
            binding.guideViewSudGameInputEnter.translationY = -(offset * fraction)
        }
        playTogetherAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.guideViewSudGameInputEnter.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {
                binding.guideViewSudGameInputEnter.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animator) {
                animCount++
            }
        })
    }

    /**
     * 初始化RTM信令监听
     */
    private fun initRTMListener() {
        // Each RTM party message is handled by its action type; unknown actions are ignored.
        hallBaseViewModel.getRtmPartyMessageModelObserve().observe(this) {
            it?.apply {
                val actionType = it.actionEnum as HallActionEnum
                val message = it.message
                LogUtils.i(TAG, "<--[@@信令] " + actionType.action)
                when (actionType) {
                    //加入聊天室展示入场秀
                    HallActionEnum.USER_JOIN -> {
                        LogUtils.i(TAG, "<--[@@信令] HallActionEnum.USER_JOIN   ##:加入聊天室展示入场秀")
                        // The user's own join is skipped, since initRoomFinish already showed it.
                        val model = JsonUtils.fromResultJson(
                            message,
                            PartyRtmModel::class.java,
                            PartySendEntryModel::class.java
                        ) as PartyRtmModel<PartySendEntryModel>
                        // user_profile is read through data!!, so a join signal must carry data.
                        if (!UserInfoManager.getInstance()
                                .isMySelf(model.data!!.user_profile.uid)
                        ) {
                            //播放入场秀
                            LogUtils.i(TAG, "<--[@@信令] HallActionEnum.USER_JOIN   ##:播放入场秀")
                            showMemberEntryEffectModel(
                                model.data,
                                model.data!!.user_profile
                            )
                        } else {
                            LogUtils.i(TAG, "<--[@@信令] HallActionEnum.USER_JOIN   ##:不播放自己的信令入场秀")
                        }
                    }
                    //收到礼物：分发礼物并播放礼物动画
                    HallActionEnum.SEND_GIFT -> {
                        // originData and dispatchGift always run. The checks below only decide
                        // whether the animation plays.
                        HallGiftReceivedDataManager.originData(message)

                        HallGiftReceivedDataManager.dispatchGift()

                        // Gifts for another PK are dropped, as are those seen with an empty queue
                        // or while effects are off.
                        if (checkIsNotSamePkBy(HallGiftReceivedDataManager.pkId())) {
                            LogUtils.i(TAG, "过滤掉当前PK送礼~~~")
                            return@observe
                        }
                        if (HallGiftReceivedDataManager.queueEmpty) return@observe

                        if (!isEnableEffects()) return@observe

                        val giftBoxModel = HallGiftReceivedDataManager.gift()

                        HallGiftReceivedDataManager.showGiftAnimation(
                            binding, giftBoxModel, currentIsPkModel,
                            isNewGameMode()
                        )
                    }

                    // A blind-box gift for another PK is dropped. Otherwise, or without PK info,
                    // it flies to the seats and the receive dialog queues it.
                    HallActionEnum.BLIND_RECEIVE_GIFT -> {
                        LogUtils.i(TAG, "<--[@@信令] HallActionEnum.BLIND_RECEIVE_GIFT   ##:发送盲盒")
                        val model = JsonUtils.fromResultJson(
                            message, PartyRtmModel::class.java, PartySendBlindGift::class.java
                        ) as PartyRtmModel<PartySendBlindGift>
                        //麦飞礼物
                        model?.data?.let { giftModel ->
                            giftModel.pk_info?.let {
                                if (checkIsNotSamePkBy(it.pkId)) {
                                    LogUtils.i("devtag", "过滤掉当前PK盲盒~~~")
                                    return@observe
                                } else {
                                    showBlindFlyMicAnimation(giftModel)
                                    //礼物连击动画
                                    showBindGiftAnimation(giftModel)
                                }
                            } ?: run {
                                showBlindFlyMicAnimation(giftModel)
                                //礼物连击动画
                                showBindGiftAnimation(giftModel)
                            }
                        }
                    }

                    //发送Emoji表情
                    HallActionEnum.SEND_EMOJI -> {
                        LogUtils.i(TAG, "<--[@@信令] HallActionEnum.SEND_EMOJI   ##:发送Emoji表情")
                        val model = JsonUtils.fromResultJson(
                            message,
                            PartyRtmModel::class.java,
                            PartySendEmojiModel::class.java
                        ) as PartyRtmModel<PartySendEmojiModel>

                        //麦序在线显示动画
                        model.data?.let { it1 -> showEmojiOnMike(it1) }
                    }

                    //关注房主信令
                    HallActionEnum.GUID_FOLLOW_ADMIN -> {
                        // Admins, owners and the anchor themselves ignore this signal; others
                        // check their follow relation with the anchor.
                        LogUtils.i(TAG, "<--[@@信令] PartyActionEnum.GUID_FOLLOW_ADMIN   ##:有人关注厅主或超管")
                        // return@apply ends handling of this message.
                        if (hallBaseViewModel.isAdminOrOwner())
                            return@apply
                        val followAdminData = JsonUtils.fromResultJson(
                            message, PartyRtmModel::class.java, PartyFollowAdminModel::class.java
                        ) as PartyRtmModel<PartyFollowAdminModel>

                        followAdminData.data?.let {
                            val anchor = it.anchor ?: return@apply
                            if (anchor.uid == UserInfoManager.getInstance().uid)
                                return@apply
                            hallBaseViewModel.getFollowRelation(
                                anchor.uid,
                                FollowHallAdminAction(it)
                            )
                        }
                    }
                    // Ad signals are parsed and passed on by hallAdMsg.
                    HallActionEnum.HALL_AD -> hallAdMsg(message)

                    //关闭魅力值计数器
                    HallActionEnum.CLOSE_CHARM_COUNTER -> {
                        // Closing marks the counter off and clears every seat's counter.
                        LogUtils.i(TAG, "<--[@@信令] HallActionEnum.CLOSE_CHARM_COUNTER   ##:关闭魅力计数器")
                        mCharmViewModel.updateCharmCounterStatus(false)
                        hallBaseViewModel.updateMicCharmCounter(null)
                    }
                    //打开、重置、刷新魅力值计数器
                    HallActionEnum.OPEN_CHARM_COUNTER, HallActionEnum.RESET_CHARM_COUNTER, HallActionEnum.REFRESH_CHARM_COUNTER -> {
                        // Open, reset and refresh all mark the counter on and replace every seat's
                        // counter list.
                        mCharmViewModel.updateCharmCounterStatus(true)
                        LogUtils.i(TAG, "<--[@@信令] $actionType")
                        val counterListData = JsonUtils.fromResultJson(
                            message,
                            PartyRtmModel::class.java,
                            CharmCounterResultModel::class.java
                        ) as PartyRtmModel<CharmCounterResultModel>
                        hallBaseViewModel.updateMicCharmCounter(counterListData?.data?.counter_list)
                    }

                    //PK变化
                    HallActionEnum.HALL_PK_INFO -> {
                        // Start, begin and fire updates all arrive as a full detail and go through
                        // showPkView.
                        LogUtils.i(PK_TAG, "<--[@@信令] 发起PK+开始PK+火力更新")
                        val pkStartInfo = JsonUtils.fromResultJson(
                            message, PartyRtmModel::class.java, PKDetailResponseModel::class.java
                        ) as PartyRtmModel<PKDetailResponseModel>
                        pkStartInfo.data?.let {
                            showPkView(it, "PkInfo信令")
                        }
                    }

                    //PK结束
                    HallActionEnum.HALL_PK_END -> {
                        // PK mode ends only when the signal names this hall, but the hall details
                        // refresh in any case.
                        LogUtils.i(PK_TAG, "<--[@@信令] PK关闭")
                        val pkEndModel = JsonUtils.fromResultJson(
                            message, PartyRtmModel::class.java, PartyPkEndModel::class.java
                        ) as PartyRtmModel<PartyPkEndModel>
                        pkEndModel.data?.let {
                            if (it.hid == hallBaseViewModel.getHallId()) {
                                switchHallModel(false)
                            }
                        }
                        hallBaseViewModel.httpHallGetDetail()
                    }

                    //PK结束战报
                    HallActionEnum.HALL_PK_RESULE -> {
                        // The signal cancels the timer and last-seconds animation before
                        // publishing, so no poll starts afterwards.
                        LogUtils.i(PK_TAG, "<--[@@信令] PK结束战报")
                        val pkEndModel = JsonUtils.fromResultJson(
                            message, PartyRtmModel::class.java, PKResuleResponseModel::class.java
                        ) as PartyRtmModel<PKResuleResponseModel>
                        pkEndModel.data?.let {
                            canelCountTime()
                            stopPkLastCountDown()
                            operaPkResult(it, 1)
                        }
                    }

                    // Both open signals close the option and bet dialogs first.
                    HallActionEnum.HALL_OPEN_GAME_ROOM_LIMIT,
                    HallActionEnum.OPEN_GAME_ROOM -> {
                        LogUtils.i(TAG, "<--[@@信令] $actionType ##:打开游戏")
                        optionDialog?.dismiss()
                        mHallGameCoinsDialog?.dismiss()
                        val newGameRtmModel = JsonUtils.fromResultJson(
                            message, PartyRtmModel::class.java, NewGameRtmModel::class.java
                        ) as PartyRtmModel<NewGameRtmModel?>
                        val newGameModel = newGameRtmModel.data
                        // The game loads only when another user opened it, the user did not enter
                        // by match-join, and their wealth_level meets the game's minimum; a
                        // missing level counts as 0.
                        if (newGameModel != null) {
                            val level = UserInfoManager.getInstance().userInfo.mark?.wealth_level
                                ?: 0
                            if (!UserInfoManager.getInstance().isMySelf(newGameModel.open_uid)
                                && showType != "GMAE_AUTO_JOIN"
                                && level >= newGameModel.wealth_level
                            ) {
                                //在HallKeepManager中保存当前游戏信息
                                HallKeepManager.get().game_id = newGameModel.game_id
                                // The ids are also stored in HallKeepManager.
                                HallKeepManager.get().game_room_id = newGameModel.game_room_id
                                HallKeepManager.get().hall_id = newGameModel.hall_id

                                if (!UserInfoManager.getInstance()
                                        .isMySelf(newGameModel.open_uid)
                                ) {
                                    optionDialog?.dismiss()
                                    mHallGameCoinsDialog?.dismiss()
                                }

                                // Game mode is entered before configuring, so the view exists.
                                adjustGameModeLayout(true)

                                // Marks this game open, so the option dialog offers to close it.
                                newGameStatusMap[newGameModel.game_id] = true

                                hallBaseViewModel.sudGameView?.gameId = newGameModel.game_id.toLong()
                                hallBaseViewModel.sudGameView?.hallId = newGameModel.hall_id
                                hallBaseViewModel.sudGameView?.isMatchJoinGame =
                                    showType == "GMAE_AUTO_JOIN"
                                hallBaseViewModel.sudGameView?.gameRoomId = newGameModel.game_room_id
                                hallBaseViewModel.sudGameView?.bet_type =
                                    newGameModel.bet_rule?.bet_type
                                hallBaseViewModel.sudGameView?.gold_coin =
                                    newGameModel.bet_rule?.gold_coin ?: 0
                                hallBaseViewModel.sudGameView?.gameName =
                                    mGameViewModel.getGameNameById(newGameModel.game_id)
                                hallBaseViewModel.sudGameView?.is_ticket = newGameModel.is_ticket
                                hallBaseViewModel.sudGameView?.enable_effects =
                                    newGameModel.enable_effects
                                hallBaseViewModel.sudGameView?.show_settle =
                                    newGameModel.show_settle
                                hallBaseViewModel.sudGameView?.stop_push_pull_stream =
                                    newGameModel.stop_push_pull_stream
                                // Loaded with false, the same as initGameInfo.
                                hallBaseViewModel.sudGameView?.loadGame(false)
                            }
                        }
                    }

                    // Any progress dialog closes first.
                    HallActionEnum.CLOSE_GAME_ROOM -> {
                        LogUtils.i(TAG, "<--[@@信令] $actionType ##:关闭游戏")
                        dismissProgressDialog()
                        val closeGameRoomModel = JsonUtils.fromResultJson(
                            message, PartyRtmModel::class.java, NewGameRtmModel::class.java
                        ) as PartyRtmModel<NewGameRtmModel>
                        val data = closeGameRoomModel.data
                        // The game is marked closed. Other users have their dialogs dismissed
                        // unless they entered by match-join.
                        if (data != null) {
                            newGameStatusMap[data.game_id] = false
                            if (!UserInfoManager.getInstance().isMySelf(data.close_uid)
                                && showType != "GMAE_AUTO_JOIN"
                            ) {
                                optionDialog?.dismiss()
                                mHallGameCoinsDialog?.dismiss()
                            }
                            // The user who closed it returns here, since the close response
                            // already restored the layout. Others, and signals without data, fall
                            // through.
                            if (UserInfoManager.getInstance().isMySelf(data.close_uid)) {
                                return@observe
                            }
                        }

                        // The mic is restored only when the game had stopped streaming.
                        adjustGameModeLayout(false, hallBaseViewModel.sudGameView?.stop_push_pull_stream == true)

                    }

                    // Only notices for this hall update the bell, with refresh re-enabling the
                    // red-dot flag.
                    HallActionEnum.HALL_ACTIVITY_NOTICE -> {
                        LogUtils.i(TAG, "<--[@@信令] $actionType ##:活动预告")
                        val noticeModel = JsonUtils.fromResultJson(
                            message, PartyRtmModel::class.java, ActivityNoticeResponseModel::class.java
                        ) as PartyRtmModel<ActivityNoticeResponseModel>
                        noticeModel.data?.let {
                            if (hallBaseViewModel.getHallId() == it.hid)
                                updateActivityBell(it.act_notice, true)
                        }
                    }

                    else -> {

                    }

                }
            }
        }
    }

    /**
     * 游戏厅 游戏栏位置
     */
    private fun adjustGameModeLayout(gameMode: Boolean, reopenMic: Boolean = false) {
        // Game mode reuses the view model's game view or creates one, re-parents it into
        // gameContainer, rewires callbacks, then hides seats and PK.
        val layoutParams = binding.chatMessageLayout.layoutParams
        if (gameMode) {
            // Without an activity and without an existing view, nothing is added, and the
            // assignments below do nothing.
            val newGameView = hallBaseViewModel.sudGameView ?: activity?.let { NewGameView(it) }
            newGameView?.let {
                it.mShow(true)
                // The container is emptied first so it holds only the game view.
                binding.gameContainer.removeAllViews()
                binding.gameContainer.mShow(true)
                binding.gameContainer.addView(
                    it, FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        Gravity.CENTER
                    )
                )
                // The view model's game view is replaced by this one, and its callbacks are
                // rebound to this fragment.
                it.initViewModel()
                hallBaseViewModel.sudGameView = it
                initNewGameCallbacks()
            }

            hallBaseViewModel.sudGameView?.activity = activity
            hallBaseViewModel.sudGameView?.uid = UserInfoManager.getInstance().uid
            hallBaseViewModel.sudGameView?.hallId = hallBaseViewModel.getHallId()
            hallBaseViewModel.sudGameView?.isAdmin = hallBaseViewModel.isAdminOrOwnerWhenInitial()

            // The chat height becomes the game's bottom margin less 50 dp; for example, 900 px
            // less 150 px at density 3 gives 750 px.
            val marginBottom = hallBaseViewModel.sudGameView?.getGameMarginBottom() ?: 0
            layoutParams.height = marginBottom - DisplayUtils.dp2px(50f)
            // Set INVISIBLE and then GONE below; GONE is what remains.
            binding.roomMikeLayout.visibility = View.INVISIBLE
            binding.gameContainer.visibility = View.VISIBLE

            binding.superLayout.rootView.visibility = View.GONE
            binding.roomMikeLayout.visibility = View.GONE
            binding.hallPkLayout.visibility = View.GONE
            binding.gameMicLayout.visibility = View.VISIBLE

            hallBaseViewModel.sudGameView?.let {
                // marginTop is the title height plus 64 dp plus the status bar height.
                it.marginTop = binding.chatRoomTitle.height + DisplayUtils.dp2px(64f) + ImmersionBar.getStatusBarHeight(this)
            }
        } else {
            // Leaving game mode restores seats and a full-height chat.
            binding.roomMikeLayout.visibility = View.VISIBLE
            binding.gameContainer.visibility = View.GONE
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT

            binding.superLayout.rootView.visibility = View.VISIBLE
            binding.roomMikeLayout.visibility = View.VISIBLE
            binding.hallPkLayout.visibility = View.GONE
            binding.gameMicLayout.visibility = View.GONE

            // The mic is restored only when asked.
            if (reopenMic) {
                hallBaseViewModel.setMySelfMicAfterMicGame()
            }
            // The game view is destroyed and dropped from the view model, so the next game mode
            // builds a new one.
            hallBaseViewModel.sudGameView?.destroyMG()
            hallBaseViewModel.sudGameView = null
        }
        binding.chatMessageLayout.layoutParams = layoutParams
        // Both branches scroll the chat to its end after the size change.
        binding.chatMessageLayout?.scrollToEnd()

        // The lucky-box views refresh their counts for the new layout.
        LuckyBoxCountDownManager.notifyUpdateCount()
    }

    /**
     * 更新左边座麦波纹
     */
    private fun updateSuperMicRippleView(uid: String, isBoss: Boolean) {
        // The mixed list's ripple for the uid also pulses, so a host or boss speaking shows in
        // either layout.
        if (isBoss) {
            binding.superLayout.headRippleViewBoss.addCircle()
        } else {
            binding.superLayout.headRippleView.addCircle()
        }
        // Missing views are skipped through ?..
        val pkSuperView = hallPkMicListAdapter?.rippleViewMap?.get(uid)
        pkSuperView?.addCircle()
    }

    /**
     * 更新中间座麦波纹
     */
    private fun updateMemberRippleView(uid: String) {
        // Both the grid and the mixed list pulse when they have a view for this uid.
        val view = hallMicListAdapter?.rippleViewMap?.get(uid)
        view?.addCircle()

        val pkView = hallPkMicListAdapter?.rippleViewMap?.get(uid)
        pkView?.addCircle()
    }

    /**
     * 更新pk座麦波纹
     */
    private fun updatePkMemberRippleView(uid: String) {
        // Team ripple maps are looked up by seat number, not uid, so the uid is converted first
        // and both teams are tried.
        val number = hallBaseViewModel.getUserOnPkMicNumber(uid)
        val redView = redPkGameListAdapter?.rippleViewMap?.get(number)
        redView?.addCircle()

        val blueView = bluePkGameListAdapter?.rippleViewMap?.get(number)
        blueView?.addCircle()
    }

    /**
     * Host seat menu with seat number 1.
     */
    private fun superEmptySeatsMikeClickDialog(isProhibit: Boolean, isLock: Boolean, micType: HallMicTypeEnum?) {
        emptySeatsMikeClickDialog(true, isBoss = false, isProhibit, isLock, 1, micType)
    }

    private fun bossEmptySeatsMikeClickDialog(isProhibit: Boolean, isLock: Boolean, micType: HallMicTypeEnum?) {
        emptySeatsMikeClickDialog(false, isBoss = true, isProhibit, isLock, 1, micType)

    }

    private fun mikeItemEmptySeatsClickDialog(isProhibit: Boolean, isLock: Boolean, mickNumber: Int, micType: HallMicTypeEnum?) {
        emptySeatsMikeClickDialog(false, isBoss = false, isProhibit, isLock, mickNumber, micType)
    }

    /**
     * Builds the empty-seat menu. Ids: 5 unlock or 4 lock, 3 unmute or 2 mute, 1 take seat when
     * unlocked, and 6 invite for unlocked seats that are neither host nor boss. An unlocked,
     * unmuted normal seat lists 4, 2, 1, 6.
     */
    private fun emptySeatsMikeClickDialog(isSuper: Boolean, isBoss: Boolean, isProhibit: Boolean, isLock: Boolean, mickNumber: Int, micType: HallMicTypeEnum?) {
        val listModels: MutableList<SimpleListModel> = ArrayList()
        // Lock and unlock are mutually exclusive entries, as are mute and unmute.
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

        // Inviting is offered only for unlocked normal or PK seats with a known type.
        if (!isSuper && micType != null && micType != HallMicTypeEnum.MIC_BOSS && !isLock) {
            listModels.add(SimpleListModel(6, getString(R.string.mic_opera_dialog_invite_onmic)))
        }

        // Without a context, no menu is built.
        val dialog = context?.let { BottomSettingDialog<SimpleListModel>(it) }
        dialog?.setOnItemClickListener { _, simpleListModel: SimpleListModel ->
            if (ButtonUtils.isFastDoubleClick()) return@setOnItemClickListener
            // Fast repeat taps are ignored.
            when (simpleListModel.id) {
                // A user already on a PK seat during a running PK who picks another PK seat
                // confirms first; otherwise the seat is taken at once.
                1 -> {
                    onMicEvent("点击沙发")
                    // 已在PK麦位且点击的是PK麦时，先提示下麦
                    if (checkUserIsPkMic(hallBaseViewModel.getMySelfUserId()) && micType != null && micType == HallMicTypeEnum.MIC_PK) {
                        showLeaveOnMicTipDialog(isSuper, isBoss, mickNumber, micType)
                    } else {
                        onMic(isSuper, isBoss, mickNumber, micType)
                    }
                }
                // Mute, unmute, lock and unlock send the seat number, the host flag and the seat
                // type.
                2 -> hallBaseViewModel.httpHallMicProhibit(mickNumber, isSuper, micType)
                3 -> hallBaseViewModel.httpHallMicUnProhibit(mickNumber, isSuper, micType)
                4 -> hallBaseViewModel.httpHallLockSeat(mickNumber, isSuper, micType)
                5 -> hallBaseViewModel.httpHallUnLockSeat(mickNumber, isSuper, micType)
                // Inviting opens the member list in invite mode for this seat.
                6 -> {
                    // 邀请上麦
                    if (micType != null && micType != HallMicTypeEnum.MIC_BOSS) {
                        showHallInviteOnmicMemberListDialog(micType, mickNumber)
                    }
                }
                else -> return@setOnItemClickListener
            }
        }
        // The menu gets its items and shows.
        dialog?.refreshData(listModels)
        dialog?.show()
    }

    /**
     * 显示规则弹窗
     */
    private fun checkPkRuleShowStatus() {
        // Shows the rule dialog once per PK type on this device. setPkRuleShowStatus records it
        // only when the dialog actually opens.
        val key = getRuleShowStatusKey()
        // An empty key turns off both the check and the record.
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
        // Types other than 1 and 2 give an empty key.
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
        // Frames with a total volume below 30, and speakers below 30, are ignored; total 45 with
        // speakers at 50 and 20 pulses only the first. uid 0 is the local user in the volume
        // report.
        val speakers = rtcAudioModel.speakers
        val totalVolume = rtcAudioModel.totalVolume
        if (speakers != null && speakers.isNotEmpty() && totalVolume >= 30) {
            for (speaker in speakers) {
                if (speaker.volume < 30) {
                    continue
                }
                // The local user's ripple is chosen by seat kind; checkEmptySpeakers runs only
                // when they are on a normal or PK seat.
                if (speaker.uid == 0) {
                    val mySelfUserId = hallBaseViewModel.getMySelfUserId()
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
                    // Remote speakers are skipped while a mic game is running.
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
                        // checkEmptySpeakers runs for every loud remote speaker, seated or not.
                        hallBaseViewModel.checkEmptySpeakers(uid)
                    }
                }
            }
        }
    }

    /**
     * Effects are off only while the user is in a game that disables them. Each refused effect
     * posts a local tip into the chat, so several gifts in a row post several tips.
     */
    private fun isEnableEffects(): Boolean {
        var enableEffects: Boolean = ((hallBaseViewModel.sudGameView?.isPlayIn) ?: false)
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
        // Only shown games with a source count. A server new flag wins; otherwise the cached flag
        // under the game's key is used, default false.
        res.list.filter { !(it.source == null || !it.is_show) }.forEach {
            newGameNewTipsMap[it.gameid] = if (it.new == true) true else {
                val key = it.getGameNewCachedKey()
                SPUtils.getInstance().getBoolean(key, false)
            }
        }
    }

    private fun goneNewGameGuide() {
        // Marks the guide seen under the same version_uid key as showNewGameGuide and hides it.
        val gameListVersion = mGameViewModel.getGameListVersion()
        if (gameListVersion.isNullOrEmpty()) return
        val key = "${gameListVersion}_${UserInfoManager.getInstance().uid}"
        SPUtils.getInstance().put(key, true)
        binding.newGameGuideView.visibility = View.GONE
    }

    /**
     * 公共弹窗列表
     */

    /**
     * 点击成员 弹出个人信息卡
     * @param uid 成员id
     */
    private fun showPersonalCardDialog(uid: String, micType: HallMicTypeEnum?) {
        // Built with the top activity, the uid and the seat type.
        val hallPersonalCardDialog = HallPersonalCardDialog(
            AppManager.get().getTopActivity(), uid, micType
        )

        hallPersonalCardDialog.setChatRoomActionListener(hallPersonalCardListener)

        //下麦回调
        hallPersonalCardDialog.offMicCallback = setOffMicCallback@{
            // Leaving a PK seat during a running PK, when the card was opened from a PK seat, asks
            // for confirmation. Other off-seat actions go straight to the server.
            offMicEvent("主动下麦", false)
            if (checkUserIsPkMic(it)) {
                if (micType == HallMicTypeEnum.MIC_PK) {
                    showLeaveOffMicTipDialog(it, micType)
                    return@setOffMicCallback
                }
            }
            hallBaseViewModel.httpHallSetOffMic(it, micType)
        }
        //邀请下麦回调
        hallPersonalCardDialog.offMicOtherCallback = {
            micOperationOtherEvent("other_homepage_close_on_mic_event")
        }
        //禁言回调
        hallPersonalCardDialog.muteOtherCallback = {
            micOperationOtherEvent("other_homepage_ban_notes_event")
        }
        //踢出回调
        hallPersonalCardDialog.kickOtherCallback = {
            micOperationOtherEvent("other_homepage_drive_event")
        }
        //闭麦回调
        hallPersonalCardDialog.lockOtherCallback = {
            micOperationOtherEvent("other_homepage_lock_on_mic_event")
        }

        //上麦回调
        hallPersonalCardDialog.onMicClickCallback = {
            onMicEvent("弹窗邀请")
        }

        // The other callbacks only send tracking events.
        hallPersonalCardDialog.show(childFragmentManager, "showPersonalCardDialog")
    }

    /**
     * 比较消息里的pkid 跟 detail是否是同一个 true 不是
     */
    private fun checkIsNotSamePkBy(pkId: Int): Boolean {
        // Example: message PK 12 with local PK 12 in PK mode gives false, so it shows. PK 12 with
        // no PK mode gives true, so it is dropped. A PK id of 0 always gives false.
        val hallPkId = pkDetailInfo?.id ?: 0
        // 1.如果消息的 pkid > 0 2. 当前不在pk 或者 pkid != 消息的pkid 那么返回 true
        return if (pkId > 0 && (!currentIsPkModel || currentIsPkModel && pkId != hallPkId)) {
            true
        } else false
    }

    /**
     * 检测用户是否在pk麦位
     */
    private fun checkUserIsPkMic(uid: String): Boolean {
        // True only while a PK with status 1 runs and the user holds a PK seat.
        var checkUserIsPkMic = hallBaseViewModel.checkOnPkMicList(uid)
        return currentIsPkModel && pkDetailInfo != null && pkDetailInfo?.status == 1 && checkUserIsPkMic
    }

    /**
     * 显示下麦弹窗
     * @param uid 成员id
     */
    private fun showLeaveOffMicTipDialog(uid: String, micType: HallMicTypeEnum) {
        // Confirmation before taking a user off a PK seat; fast repeats are ignored.
        val msg = ResourcesUtils.getStr(R.string.pk_mic_on_tips)
        val cancel = ResourcesUtils.getStr(R.string.cancel)
        val sure = ResourcesUtils.getStr(R.string.confirm)
        DialogUtil.showCommonDialog(context, msg, cancel, sure, null) {
            if (!ButtonUtils.isFastDoubleClick()) {
                hallBaseViewModel.httpHallSetOffMic(uid, micType)
            }
        }
    }

    private fun showLeaveOnMicTipDialog(
        isSuper: Boolean, isBoss: Boolean, mickNumber: Int, micType: HallMicTypeEnum
    ) {
        // Confirmation before a PK-seated user takes another seat.
        val msg = ResourcesUtils.getStr(R.string.pk_mic_on_tips)
        val cancel = ResourcesUtils.getStr(R.string.cancel)
        val sure = ResourcesUtils.getStr(R.string.confirm)
        DialogUtil.showCommonDialog(context, msg, cancel, sure, null) {
            onMic(isSuper, isBoss, mickNumber, micType)
        }
    }

    //离开语聊房提示
    private fun showLeaveHallTipDialog() {
        // Confirmation before a PK-seated user leaves the hall.
        val msg = ResourcesUtils.getStr(R.string.pk_mic_leave_tips)
        val cancel = ResourcesUtils.getStr(R.string.cancel)
        val sure = ResourcesUtils.getStr(R.string.confirm)
        DialogUtil.showCommonDialog(context, msg, cancel, sure, null) {
            settingQuitHall()
        }
    }

    /**
     * 弹窗
     */
    private fun showAppointmentDialog(uid: String, data: RoleGetModel) {
        // Built with the top activity, the uid and the role model.
        val hallMemberListDialog = HallAppointmentDialog(
            AppManager.get().getTopActivity(), uid, data
        )
        hallMemberListDialog.setChatRoomActionListener(object : HallAppointmentListener {
            override fun menuOnAppointment(role: String) {
                hallId?.let { hallId ->
                    if (role == Constants.HallRole.SUPER) {
                        // Roles other than SUPER and ADMIN do nothing; without a hall id nothing
                        // is sent.
                        hallBaseViewModel.hallSetAdmin(hallId, uid, "super")
                    } else if (role == Constants.HallRole.ADMIN) {
                        hallBaseViewModel.hallSetAdmin(hallId, uid, "admin")
                    }
                }
            }
        })
        hallMemberListDialog.show(childFragmentManager, "HallAppointmentDialog")
    }

    /**
     * 网络请求失败时，主动离开房间的弹框
     */
    private fun showLeaveAsNetworkErrDialog() {
        // Confirming leaves through the normal quit path, including the PK check.
        val msg = ResourcesUtils.getStr(R.string.net_work_err)
        val sure = ResourcesUtils.getStr(R.string.confirm)
        DialogUtil.showCommonDialog(context, msg, sure) {
            userQuitHall()
        }
    }

    //点击头像后打开礼物赠送 单个发送 uid +"",fromSource: String?入口
    private fun showGiftBackDialog(uid: String, fromSource: String? = "语聊房") {
        // A null source becomes empty, and the only receiver is this uid.
        giftSendBatterType = fromSource ?: ""
        showGiftDialogType = DialogType.SINGLE_USER
        mGiftViewModel.receiverUid = listOf(uid)
        //单个剧中
        mGiftDialogV2 = GiftDialogV2.showSinglePeople(hallBaseViewModel.getHallId(), giftSendBatterType) { _ , count ->
            mGiftViewModel.sendGifts(hallBaseViewModel.getHallId(), count)
        }
        mGiftDialogV2?.show(childFragmentManager, "showSinglePeople")
    }

    /**
     * 显示所有房间成员
     */
    private fun showHallMemberListDialog() {
        // Without a hall id nothing opens.
        hallId?.let { hallId ->
            val hallMemberListDialog = HallMemberListDialog(
                hallId,
                hallBaseViewModel.getHallName(),
                hallBaseViewModel.getRoomMemberNum(),
                false,
            )
            hallMemberListDialog.show(childFragmentManager, "HallMemberListDialog")
        }
    }

    /**
     * 显示邀请直播观众
     * @param micNumber 麦位号
     */
    private fun showHallInviteOnmicMemberListDialog(micType: HallMicTypeEnum, micNumber: Int) {
        // Picking a member invites them to this seat number and type.
        hallId?.let { hallId ->
            val hallMemberListDialog = HallMemberListDialog(
                hallId, hallBaseViewModel.getHallName(), hallBaseViewModel.getRoomMemberNum(), true
            )
            hallMemberListDialog.onInviteMicClickListener = { uid ->
                hallBaseViewModel.httpHallMicInviteUp(uid, micNumber, false, micType)
            }
            hallMemberListDialog.show(childFragmentManager, "showHallInviteOnmicMemberListDialog")
        }
    }

    private fun showRankListDialog() {
        // A visible rank dialog is replaced by a new one opened with 0 and "daily".
        hallBaseViewModel.getHallId()?.let { hallId ->
            val enableUpdate = hallRankDialog?.isVisible ?: false
            if (enableUpdate) {
                hallRankDialog?.dismiss()
            }
            hallRankDialog = HallRankDialog(hallId, 0, "daily")
            hallRankDialog?.show(childFragmentManager, "HallRankDialog")
        }
    }

    /**
     * 更新"自己"的状态
     *
     * @param isMute        是麦克风开/关
     * @param isMicUpGaming 是否禁言
     */
    private fun updateMySelfStatus(isMute: Boolean, isMicUpGaming: Boolean) {

        //狼人杀的游戏中特殊处理，检测开麦时“非发言阶段(或为观众)”，不可设置开音
        if (hallBaseViewModel.sudGameView?.isProhibitOpenMicInMicGame() == true) {
            // In a mic game outside the speaking phase, the toggle is refused.
            LogUtils.i(TAG, "~~狼人杀游戏中,当前非发言阶段(或为观众),不可设置开音")
            return
        }

        // The caller passes the seat's user_mute and prohibit. A muted user is unmuted and an
        // unmuted user muted, with prohibit passed along.
        if (isMute) {
            mySelfMuteOnBanStatus(isMicUpGaming)
        } else {
            mySelfMuteOffBanStatus(isMicUpGaming)
        }
    }

    private fun mySelfMuteOffBanStatus(isMicUpGaming: Boolean) { //自己的mute false,去禁言状态
        // The local RTC mute must succeed before the server is told. On failure a toast shows and
        // the server state is unchanged.
        val ret = hallBaseViewModel.sendRtcMute(true, isMicUpGaming)
        if (!ret) {
            ToastUtil.showToast(R.string.tips_mute_failed)
        } else {
            hallId?.let {
                hallBaseViewModel.hallSetMySelfMute(hid = it)
            }
        }
    }

    private fun mySelfMuteOnBanStatus(isMicUpGaming: Boolean) { //自己的mute true,去禁言状态
        // Unmuting goes straight to the server with the prohibit flag.
        hallId?.let {
            hallBaseViewModel.hallSetMySelfUnMute(hid = it, isMicUpGaming)
        }
    }

    //唤起分享面板
    private fun showShareDialog() {
        hallBaseViewModel.getShareContent("Hall-Invite")
    }

    //等级升级
    private fun showLevelUpgradeDialog(type: String, level: Int) {
        // Skipped when the activity is not safe to use. Posting to the root view runs the change
        // on the main thread after pending layout.
        if (!ActivityUtils.isSafeRunning(activity)) {
            return
        }
        // Any open upgrade dialog of either kind is dismissed first, so only one shows.
        binding.root.post {
            if (mChatroomBigUpgradeDialog != null) {
                mChatroomBigUpgradeDialog?.dismiss()
                mChatroomBigUpgradeDialog = null
            }

            if (mChatroomUpgradeDialog != null) {
                mChatroomUpgradeDialog?.dismiss()
                mChatroomUpgradeDialog = null
            }
            // Levels divisible by 10 get the big dialog: 20 big, 21 normal.
            if (level % 10 == 0) {
                mChatroomBigUpgradeDialog = ChatroomBigUpgradeDialog(
                    requireActivity(), type, level
                ).apply {
                    showNow(this@HallFragment.childFragmentManager, "ChatroomBigUpgradeDialog")
                }
            } else {
                mChatroomUpgradeDialog = ChatroomUpgradeDialog(
                    requireActivity(), type, level
                ).apply {
                    showNow(this@HallFragment.childFragmentManager, "ChatroomUpgradeDialog")
                }
            }
        }
    }

    //点击开播举报按钮上报
    private fun settingStartReport() {
        hallBaseViewModel?.let {
            ComplaintActivity.reportHallParty(context, it.getHallId())
        }
    }

    fun messageStartReport(messageInfo: MessageInfo?) {
        // Reports the sender, text, time and hall of a message; null messages are ignored.
        if (messageInfo == null) return
        ComplaintActivity.reportHallPartyMessage(
            context,
            hallBaseViewModel.getHallId(),
            messageInfo.fromUser,
            messageInfo.timMessage?.textElem?.text,
            messageInfo.msgTime
        )
    }

    /**
     * 房间退出逻辑
     */
    private fun userQuitHall() {
        // A user on a running PK seat confirms before leaving.
        if (checkUserIsPkMic(hallBaseViewModel.getMySelfUserId())) {
            showLeaveHallTipDialog()
        } else {
            settingQuitHall()
        }
    }

    private fun settingQuitHall() {
        // The leave event's timer started with the first hall model. After quitting, the back
        // handling runs.
        ThinkDataManager.getInstance().onEvent(
            "chatroom_leave_event", mapOf(
                "chatroom_id" to hallBaseViewModel.getHallId(),
                "chatroom_name" to hallBaseViewModel.getHallName(),
                "source" to fromScene,
                "owner_name" to hallBaseViewModel.getHallOwnerName(),
                "amount" to hallBaseViewModel.getHallOnlineNum(),
                "is_lock" to hallBaseViewModel.getHallIsPrivate()
            )
        )
        hallBaseViewModel.quitHall()
        hallBackPressed()
    }

    fun hasAudioPermissions(): Boolean {
        // On grant, the view model is told permission is present. Otherwise a request starts and
        // false is returned, so callers drop the action and the user must retry.
        val perms = PermissionHelper.PERMISSION_AUDIO
        // The context check comes first because requireContext throws when the fragment is
        // detached. Request codes RC_PERMISSIONS_AUDIO and RC_PERMISSIONS_STORAGE tell the two
        // requests apart.
        if (context != null && EasyPermissions.hasPermissions(requireContext(), *perms)) {
            hallBaseViewModel.hasAudioPermissions = true
            return true
        }
        activity?.let { ActivityCompat.requestPermissions(it, perms, Constants.RC_PERMISSIONS_AUDIO) }
        return false
    }

    fun hasStoragePermissions(): Boolean {
        //权限
        val permissionReadWriteStorage = PermissionConstant.permissionReadWriteStorage
        // Storage uses the same pattern with its own request code.
        if (context != null && EasyPermissions.hasPermissions(requireContext(), *permissionReadWriteStorage)) {
            return true
        }
        activity?.let {
            ActivityCompat.requestPermissions(it, permissionReadWriteStorage, Constants.RC_PERMISSIONS_STORAGE)
        }
        return false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result to EasyPermissions, which dispatches to this fragment's permission
        // callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    fun showMusicPlayDialog() {
        // Only seated users can play music. With no selected songs, the scanner opens first.
        if (!hallBaseViewModel.mySelfOnMic()) {
            ToastUtil.showToast(R.string.playing_music_toast)
            return
        }
        if (MusicUtils.getSelectList().isNullOrEmpty()) {
            nav()?.navigateRunCatching(R.id.ChatRoomFragmentToMusicScanFragment)
        } else {
            nav()?.navigateRunCatching(R.id.showMusicPlayDialog)
        }
    }

    fun checkMusicStatus() {
        // Registers this fragment for music changes and syncs the floating view with the current
        // status and song.
        MusicPlayManager.instance.mMusicPlayListener = this
        MusicFloatViewManager.instance.getMusicFloatingView()?.updateMusicStatus(
            MusicPlayManager.instance.mMusicPlayStatus, MusicPlayManager.instance.getCurPlayMusic()
        )
    }

    override fun musicChange(status: MusicPlayStatus?, music: MusicModel?) {
        // Switches to the main thread through GlobalScope, which is not tied to this fragment; the
        // catch logs failures such as a missing view.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                binding.vMusicFloat.updateMusicStatus(status, music)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    fun showGameDialog(url: String) {
        // A visible game dialog is closed before a new one opens; the floating view hides.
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
        // The play-together id is saved before closeH5GameDialog clears it.
        val gameId = hallBaseViewModel.playTogetherGameId
        closeH5GameDialog()
        RoomGameHelper.instance.mCurGame = model
        h5GameDialog = H5GameDialogFragment(model, hallId).also {
            it.showNow(childFragmentManager, "H5Game")
        }
        // A game opened from the option list or game list may prompt the play-together invite. A
        // game opened otherwise, for example from a banner or signal, keeps the saved id.
        if (optionClickGameId.isNotEmpty()) {
            tryShowPlayTogetherInvite(model)
        } else {
            hallBaseViewModel.playTogetherGameId = gameId
        }
        // Cleared after use, so the next open without a tap keeps the id.
        optionClickGameId = ""
        ThinkDataManager.getInstance().onEvent(
            "app_game_click_event", mapOf(
                "chatroom_id" to hallId,
                "game_id" to model.gameid
            )
        )
    }

    fun closeH5GameDialog() {
        // Closes only a visible dialog, but always clears the play-together id.
        h5GameDialog?.run {
            if (isVisible) closeWindow()
        }
        hallBaseViewModel.playTogetherGameId = ""
    }

    fun setGameView(isGame: Boolean) {
        // Game background while an older game runs. Otherwise the hall background is forced to
        // reload.
        if (isGame) {
            loadDefaultChatRoomBg(partyGameDefaultBg)
        } else {
            hallTempBgUrl = null
            setUpdateHallBackground(hallBgUrl, null)
        }
    }

    fun updateHostCharmCountView(
        model: CharmCounterModel?, charmView: CharmView?, updateImg: SVGAImageView?
    ) {
        // Hides the counter without a model or uid.
        if (model == null || model.uid.isNullOrEmpty()) {
            charmView?.visibility = View.GONE
            updateImg?.visibility = View.GONE
        } else {
            charmView?.visibility = View.VISIBLE
            charmView?.setCharmData(model)
            // The rank-up animation plays only when is_top and is_top_change are both 1.
            // is_top_change is then set to 0, so a repeat bind does not replay it.
            if (model.is_top == 1 && model.is_top_change == 1) {//变成第一名时显示
                model.is_top_change = 0
                showCharmUpdateAnim(updateImg)
            }
        }
    }

    fun showCharmUpdateAnim(updateImg: SVGAImageView?) {
        // The view hides itself when the animation finishes.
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
        updateImg?.setClearsAfterDetached(true)
        // Uses the shared parser when there is one.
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

    override fun onStop() {
        // Stops the breathing guide whenever the fragment stops.
        super.onStop()
        stopGuideAction()
    }

    /**
     * 麦位是否满
     */
    fun isFullMic(): Boolean {
        // Delegates to the view model's seat count.
        return hallBaseViewModel.checkMicIsFull()
    }

    /**
     * 开始呼吸指引动画
     */
    fun startGuideAction() {
        // Only users who are not admins or owners get the guide.
        if (!hallBaseViewModel.isAdminOrOwner()) {
            HallGuideActionManager.instance.start()
        }
    }

    /**
     * 关闭呼吸指引动画
     */
    fun stopGuideAction() {
        HallGuideActionManager.instance.cancel()
    }

    private fun onMic(isSuper: Boolean, isBoss: Boolean, mickNumber: Int, micType: HallMicTypeEnum?) {
        // The host and boss flags pick the seat request; otherwise a normal or PK seat is
        // requested by number.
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
        // Every seat request checks audio permission first; without it a request starts and this
        // tap is dropped.
        if (!hasAudioPermissions()) {
            return
        }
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
    private fun mySelfOnMic(mic_position: Int, micType: HallMicTypeEnum?) {
        // Normal and PK seats send the position and seat type.
        if (!hasAudioPermissions()) {
            return
        }
        hallBaseViewModel.httpHallSetOnMic(mic_position, micType)
    }

    override fun onDestroyView() {
        // All cleanup reads binding, so it runs before super.onDestroyView.
        releaseComboView()
        HallMessageLayoutHelper.instance
            ?.setOnCustomMessageDrawListener(
                null,
                binding?.chatMessageLayout,
                hallBaseViewModel!!.getHallId(), hallBaseViewModel!!.getHallName()
            ) //清楚消息监听
        binding?.chatMessageLayout?.clearAllListener()
        canelCountTime()
        canelGameCreateCountTime()
        stopPkLastCountDown()
        // Removes the registration made in initView.
        EventBus.getDefault().unregister(this)
        GiftAnimationHelper.getInstance().clearSvgaImageViewMap()
        GiftAnimationHelper.getInstance().clearEvaAnimViewMap()
        AnimationManager.clearGiftViewCacheMap()
        AtmosphereBarManager.getInstance().onDestroy()
        LevelUpgradeManager.INSTANCE.removeListener(levelUpgradeTipListener)
        // Drops this fragment from the music manager and the host activity.
        MusicPlayManager.instance.mMusicPlayListener = null
        (activity as HallActivity?)?.onResumeListener = null
        (activity as HallActivity?)?.onPauseListener = null
        ChatInputLayoutHelper.newInstance().setCustomerHandler(null)

        // Removes the quality listener added in initView.
        AgoraRTCManager.getInstance().removeListener(rtcAudioQualityListener)

        groupViewModel.removeListenUnreadListener()
        groupViewModel.destroyMessage()

        mChatInputDetector?.release()
        playTogetherAnim.removeAllUpdateListeners()
        playTogetherAnim.removeAllListeners()
        playTogetherAnim.cancel()
        optionClickGameId = ""
        // The game view lives in the view model, so it is detached from the container being
        // destroyed.
        if (isNewGameMode()) {
            binding.gameContainer.removeAllViews()
        }
        super.onDestroyView()
    }

    fun hallBackPressed() {
        // In new-game mode, before the game has started, the server is told this player exits.
        if (isNewGameMode()) {
            val sudGameView = hallBaseViewModel.sudGameView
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
        // Marks the hall as left and closes any web game.
        hallBaseViewModel?.setLeaveHall()
        closeH5GameDialog()
    }

    private fun isNewGameMode(): Boolean {
        // New-game mode needs all three: a visible container, a child view, and a game view in the
        // view model.
        return binding.gameContainer?.run {
            visibility == View.VISIBLE && childCount > 0 && hallBaseViewModel?.sudGameView != null
        } ?: false
    }

    private fun showBlindBoxSendDialog(sendGiftModel: GiftSendModel?) {
        // Only one send dialog at a time, and none once the fragment is destroyed.
        if (mSendBlindGiftDialog?.isVisible == true) {
            return
        }
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        if (sendGiftModel != null) {
            val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
            mSendBlindGiftDialog = SendBlindGiftDialog(hallBaseViewModel.getHallId())
            // Touches on the dialog are shifted down by the status bar height and passed to the
            // activity, so taps reach the views below.
            mSendBlindGiftDialog?.onTouchClickListener = { event ->
                event.offsetLocation(0f, statusBarHeight.toFloat())
                requireActivity().dispatchTouchEvent(event)
            }
            mSendBlindGiftDialog?.onDismissCallback = {
                mSendBlindGiftDialog = null
            }
            mSendBlindGiftDialog?.fromScene = "HALL"
            mSendBlindGiftDialog?.partyId = hallBaseViewModel.getHallId()
            mSendBlindGiftDialog?.giftModel = sendGiftModel.blindbox_info
            mSendBlindGiftDialog?.showNow(childFragmentManager, "mSendBlindGiftDialog")
        }
    }

    /**
     * 展示收到的盲盒礼物弹窗，自己送出的盲盒不展示
     */
    private fun showBindGiftAnimation(partySendGiftModel: PartySendBlindGift?) {
        // Needs gift_map and a sender; the user's own sends are skipped.
        if (partySendGiftModel?.gift_map == null || partySendGiftModel.senderUserInfo == null) {
            return
        }
        if (UserInfoManager.getInstance()
                .isMySelf(partySendGiftModel.senderUserInfo?.uid ?: "")
        ) {
            return
        }
        // Every gift is pushed to the queue. While a dialog is still open, only this push happens.
        BlindGiftQueueManager.INSTANCE.pushReceiveAction(partySendGiftModel.toGiveGift())
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        if (mReceiveBlindGiftDialog != null) {
            // A new dialog opens only when none exists or the previous one has been dismissed.
            if (mReceiveBlindGiftDialog?.hasDismiss == true) {
                mReceiveBlindGiftDialog = ReceiveBlindGiftDialog()
                mReceiveBlindGiftDialog?.onTouchClickListener = { event ->
                    event?.offsetLocation(0f, statusBarHeight.toFloat())
                    requireActivity().dispatchTouchEvent(event)
                }
                mReceiveBlindGiftDialog?.setGiftModel(partySendGiftModel.toGiveGift())
                mReceiveBlindGiftDialog?.showNow(
                    childFragmentManager,
                    "mReceiveBlindGiftDialog"
                )
            }
        } else {
            mReceiveBlindGiftDialog = ReceiveBlindGiftDialog()
            mReceiveBlindGiftDialog?.onTouchClickListener = { event ->
                event?.offsetLocation(0f, statusBarHeight.toFloat())
                requireActivity().dispatchTouchEvent(event)
            }
            mReceiveBlindGiftDialog?.setGiftModel(partySendGiftModel.toGiveGift())
            mReceiveBlindGiftDialog?.showNow(childFragmentManager, "mReceiveBlindGiftDialog")
        }
    }

    private fun showBlindFlyMicAnimation(partySendGiftModel: PartySendBlindGift) {
        // The atmosphere bar always shows the gift.
        val giftModel = partySendGiftModel.toPartySendGift()
        //展示氛围条礼物消息
        AtmosphereBarManager.getInstance()
            .showSentGiftAtmosphereBar(giftModel, hallBaseViewModel.getHallOnMicNum())
        partySendGiftModel.gift_map?.let {
            // The fly-to-seat animation runs only for lower-level gifts.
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
        if (hallBaseViewModel.isMySelf(hallBaseViewModel.getHallOwnerId())) {
            // Hidden for the owner; otherwise hidden exactly when already following.
            binding.btnHallFollow?.isGone = true
        } else {
            val hallFollowStatus = hallBaseViewModel.getHallFollowStatus()
            binding.btnHallFollow?.isGone = hallFollowStatus
        }
    }

    override fun getDialogPageKey(): String {
        // Page key reported for dialogs shown on this screen.
        return "HALL"
    }

    override fun onPause() {
        super.onPause()
        // Pauses the game view; onResume resumes it.
        hallBaseViewModel.sudGameView?.pauseMG()
    }

    override fun onResume() {
        // Runs hallActivityResume before super.onResume and reapplies the message layout
        // customisation.
        hallActivityResume()
        HallMessageLayoutHelper.instance.customMessageLayout(binding.chatMessageLayout)
        super.onResume()
        hallBaseViewModel.sudGameView?.playMG()
    }

    // 在IO线程加载当前选中礼物的图标
    internal suspend  fun createGiftIconBim() {
        // Suspends while the icon loads on the IO dispatcher; null without a selected gift or
        // icon.
        giftIconBim = withContext(Dispatchers.IO) {
            mGiftViewModel.checkGiftModel?.getGiftIcon()?.let {
                UrlUtils.formatPath(it).loadOssImgToBitmap(requireActivity(), false, null, R.drawable.bg_gift_send)
            }
        }
    }

    /**
     * 根据当前送礼的礼物初始化连击控件 更新连击控件的位置
     */
    private fun initComboView(giftNum: Int?) {
        // Waits for the icon bitmap, then registers two layout listeners: one reveals the combo
        // group once, the other hands placement to ComboLayoutListener with giftNum.
        binding.comboView.initComboButtonView()
        // Runs in the gift view model's scope.
        mGiftViewModel.viewModelScope.launch {
            createGiftIconBim()
            binding.comboView.getViewTreeObserver()
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding.comboView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        binding.groupComboView.visibility = View.VISIBLE
                    }
                })
            binding.comboView.viewTreeObserver.addOnGlobalLayoutListener(ComboLayoutListener(this@HallFragment, giftNum))
        }
    }

    /**
     * 连击控件上报事件
     */
    internal fun uploadEvent(giftTab: Int, giftId: String, goldCoin: Double, amount: Int, receiveUid: String, batterCount: Int, giftBatterDuration: Long) {
        // Builds one combo tracking event from the current source, hall id and the given gift
        // values.
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["source"] = giftSendBatterType
        param["chatroom_id"] = hallBaseViewModel.getHallId()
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
        // Resets counters and text, releases the combo view and hides it.
        resetComboView()
        binding.comboView.releaseComboView()
        binding.groupComboView.visibility = View.GONE
    }

    internal fun resetComboView() {
        // Zeroes both counters and clears the combo view's focus, state and text.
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
        // SINGLE_USER reopens for the first stored receiver.
        when (type) {
            DialogType.SINGLE_USER ->
                mGiftViewModel.receiverUid?.first()?.let { uid ->
                    showGiftBackDialog(uid,"语聊房个人卡片")
                }
            DialogType.MULT_USER -> {
                showMultipleSendGiftDialog()
            }
            DialogType.PK_MODEL -> {
                // PK_MODEL reopens with source PK and relies on the receivers already in
                // mGiftViewModel.
                mGiftDialogV2 = GiftDialogV2.showMultiPeople(
                    hallId = hallBaseViewModel.getHallId(),
                    fromScene = "PK"
                ) { _, giftIds ->
                    mGiftViewModel.sendGifts(hallBaseViewModel.getHallId(), giftIds)
                }
                mGiftDialogV2?.show(childFragmentManager, "showMultiPeoplePk")
            }
            else -> {
            }
        }
    }

    private fun showPasswordInputDialog(hallId: String, err: String?) {
        var dialog: PasswordInputDialog? = null
        // Uses a safe activity reference as the dialog's context.
        var context = ActivityUtils.getSafeActivity(activity)
        dialog = PasswordInputDialog(context, err)
            .apply {
                // Each submission stores the password and retries the join with it.
                setPasswordInputCallback { password ->
                    hallPwd = password
                    hallBaseViewModel.joinHall(hallId, true, password, true)
                }
                // Cancelling leaves the hall through the normal quit path.
                setOnCancelListener {
                    userQuitHall()
                }
            }

        // Shown through DialogUtils with the same context.
        DialogUtils.showDialog(context, dialog)
    }
}
