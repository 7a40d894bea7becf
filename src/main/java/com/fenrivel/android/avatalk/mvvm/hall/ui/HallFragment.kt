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

class HallFragment : AvatalkBaseFragment(), MusicPlayChangeListener {

    companion object {
        const val PLAY_T_TAG = "PlayTogether"
    }

    private var showType: String? = null
    private var hallIDStr: String? = null
    private val TAG: String
    private val PK_TAG: String
    private val CHARM_UPDATE_ANIM: String
    /**
     * lateinit, so reading it before it is assigned throws UninitializedPropertyAccessException
     * instead of yielding null.
     */
    lateinit var hallId: String
    private var hallPwd: String? = null
    private var fromScene: String? = null

    var pkDetailInfo: PKDetailResponseModel? = null

    /**
     * Starts at 1 rather than 0.
     */
    var batterCount: Int = 1

    /**
     * Starts at 1 rather than 0, like batterCount.
     */
    var clickCount: Int = 1
    var giftBatterStartDuration = 0L

    var isGuide = false

    /**
     * 是否是保持用户
     */
    private var isKeep = false
    private var hasEventSent = false

    /**
     * 发送礼物状态：发送单个或者连续发送
     */
    private var giftSendBatterType: String? = null

    var sendGiftError: String? = null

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

    private var mChatInputDetector: ChatInputDetector? = null
    private var messageListAdapter: MessageListAdapter? = null
    private var mHallGameCoinsDialog: HallGameCoinsDialog? = null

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
     * 查询增加次数(投票结束后查询结果)
     */
    private var pkResultCount = 5

    /**
     * 查询循环次数
     */
    private var pkResultPllingNum = 0

    /**
     * red队伍pk Game麦位视图适配器
     */
    private var redPkGameListAdapter: HallPkGameListAdapter? = null

    /**
     * 倒計時
     */
    private var gameCreateTimer: TimeCountDown? = null

    /**
     * 查询pk hall详情时长差
     */
    private var intervalTime = 0L

    /**
     * 礼物弹窗类型：普通礼物或PK礼物
     */
    private lateinit var showGiftDialogType: DialogType
    private val rtcAudioQualityListener: RtcAudioQualityListener
    private val levelUpgradeTipListener: OnUpgradeTipsListener

    /**
     * Declared as read-only Map, so this fragment cannot add or remove entries through this
     * reference.
     */
    private val newGameStatusMap: Map<String, Boolean>
    private val newGameNewTipsMap: Map<String, Boolean>


    private var currentSuperMicUserModel: BaseUserModel? = null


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
    private var currentInGame = false


    private var gameDialog: GameDialogFragment? = null
    private var mGiftDialogV2: GiftDialogV2? = null
    private var giftIconBim: Bitmap? = null

    private val hallBaseViewModel: HallBaseViewModel

    /**
     * View models obtained through Koin's activityViewModel are scoped to the host activity. Their
     * state is shared with other fragments of that activity and survives this fragment being
     * recreated.
     */
    private val groupViewModel: GroupViewModel by activityViewModel()

    private val mGiftViewModel: GiftViewModel by activityViewModel()
    private val mGameViewModel: GameViewModel by activityViewModel()
    private val textTranslationViewModel: TextTranslationViewModel by activityViewModel()

    private val mCharmViewModel: CharmViewModel by activityViewModel()
    /**
     * Scoped to this fragment through androidx viewModels, unlike the activity-shared models
     * around it. A new instance is created once this fragment is destroyed for good.
     */
    private val mRechargeViewModel: RechargeViewModel by viewModels()

    private val mBannerViewModel: BannerViewModel by activityViewModel()
    private val mPkViewModel: HallPkViewModel by activityViewModel()
    private val mHallNewGameViewModel: HallNewGameViewModel by activityViewModel()
    private val h5GameViewModel: HttpGameViewModel by activityViewModel()
    /**
     * Fragment-scoped like mRechargeViewModel, so nothing in it is visible to other fragments of
     * the host activity.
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
     * Same drawable as partyDefaultBg, so party and party-game halls fall back to one background.
     * Only pkDefaultBg differs.
     */
    private val partyGameDefaultBg: Int = R.drawable.master_bg_mic_home_hall

    private val pkDefaultBg: Int =  R.drawable.hall_party_bg_hall
    private var currentPkModel: String? = null
    private var showEntryEffect: Boolean = false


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
     * 排行榜
     */
    private var hallRankDialog: HallRankDialog? = null

    /**
     * 是否开始了倒计时
     */
    private var countDownIsStart: Boolean = false

    /**
     * 适配器item点击的事件
     */
    private var micAdapterItemClickListener: MicAdapterItemClickListener? = null

    private var pkMicAdapterItemClickListener: PkMicAdapterItemClickListener? = null
    private var pkModelMicAdapterItemClickListener: PkModelMicAdapterItemClickListener? = null


    /**
     * 一起玩动画
     */
    private val playTogetherAnim: ValueAnimator

    /**
     * 聊天室操作工具栏
     */
    private var optionDialog: HallOptionDialog? = null
    private var optionSubDialog: Dialog? = null

    private val hallPersonalCardListener: HallPersonalCardListener

    private var isPlayCountDownLefeCycle = false

    private val resultRunnable: Runnable

    /**
     * 记录当前点击的游戏ID
     */
    private var optionClickGameId: String? = null

    /**
     * Binds the root view that already exists instead of inflating a new one, so it is only usable
     * while the fragment's view is alive. The activity argument is not used.
     */
    private val binding: FragmentHallBinding by viewBinding { activity, rootView ->
        FragmentHallBinding.bind(rootView)
    }

}
