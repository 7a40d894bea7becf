package com.fenrivel.android.avatalk.mvvm.hall.ui

import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.agora.AgoraRTCManager
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.base.widget.dialog.ProgressDialogManager
import com.fenrivel.android.avatalk.launcherTask.InitGiftAllTask
import com.fenrivel.android.avatalk.manager.GiftViewSelectStatusManager
import com.fenrivel.android.avatalk.manager.LevelUpgradeManager
import com.fenrivel.android.avatalk.mvvm.banner.BannerViewModel
import com.fenrivel.android.avatalk.mvvm.chatroom.ui.music.MusicPlayChangeListener
import com.fenrivel.android.avatalk.mvvm.chatroom.viewmodel.ChatRoomGameViewModel
import com.fenrivel.android.avatalk.mvvm.giftbackpack.viewmodel.GiftViewModel
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallKeepManager
import com.fenrivel.android.avatalk.mvvm.hall.manager.LuckyBoxCountDownManager
import com.fenrivel.android.avatalk.mvvm.hall.model.HallModel
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.H5GameViewModel
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallBaseViewModel
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallCharmCounterViewModel
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallFollowViewModel
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallFragmentCallViewModel
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallMessageGroupViewModel
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallNewGameViewModel
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallPkViewModel
import com.fenrivel.android.avatalk.mvvm.message.viewmodel.TextTranslationViewModel
import com.fenrivel.android.avatalk.mvvm.recharge.viewmodel.RechargeViewModel
import com.fenrivel.android.avatalk.ui.chatroom.gift.AtmosphereBarManager
import com.fenrivel.android.avatalk.ui.chatroom.gift.GiftAnimationHelper
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.StatusBarUtil
import com.fenrivel.android.im.uikit.component.CustomLinearLayoutManager
import com.fenrivel.android.im.uikit.component.input.KeyboardStatusWatcher
import com.fenrivel.android.im.uikit.component.input.detector.ChatInputDetector
import org.greenrobot.eventbus.EventBus

/**
 * Hall room screen. The host activity's resume and pause callbacks drive the screen-on flag, the
 * status bar and the PK countdown. Hiding and showing the fragment also gates the countdown.
 */
class HallFragment : AvatalkBaseFragment(), MusicPlayChangeListener {
    private val TAG = "HallFragment"
    // 页面来源
    private var fromScene: String? = ""
    private var showType: String? = ""
    private var hallId: String? = ""

    private var isKeep = false

    private var mChatInputDetector: ChatInputDetector? = null

    /**
     * Built directly instead of through viewModels, so it is not kept in the fragment's
     * ViewModelStore and a new fragment instance gets a fresh one.
     */
    private val hallBaseViewModel = HallBaseViewModel()
    private val groupViewModel by viewModels<HallMessageGroupViewModel> { defaultViewModelProviderFactory }
    private val mGiftViewModel by viewModels<GiftViewModel> { defaultViewModelProviderFactory }
    private val mHallFollowViewModel by viewModels<HallFollowViewModel> { defaultViewModelProviderFactory }
    private val mGameViewModel by viewModels<ChatRoomGameViewModel> { defaultViewModelProviderFactory }
    private val textTranslationViewModel by viewModels<TextTranslationViewModel> { defaultViewModelProviderFactory }
    private val mCharmViewModel by viewModels<HallCharmCounterViewModel> { defaultViewModelProviderFactory }
    private val mRechargeViewModel by viewModels<RechargeViewModel> { defaultViewModelProviderFactory }
    private val mBannerViewModel by viewModels<BannerViewModel> { defaultViewModelProviderFactory }
    private val mPkViewModel by viewModels<HallPkViewModel> { defaultViewModelProviderFactory }
    private val mHallNewGameViewModel by viewModels<HallNewGameViewModel> { defaultViewModelProviderFactory }
    private val h5GameViewModel by viewModels<H5GameViewModel> { defaultViewModelProviderFactory }
    private val mHallFragmentCallViewModel by viewModels<HallFragmentCallViewModel> { defaultViewModelProviderFactory }

    /**
     * True only between a resume or unhide and the next pause or hide. Those are the same points
     * where the PK countdown is stopped.
     */
    private var isPlayCountDownLefeCycle: Boolean = false

    private val partyDefaultBg = R.drawable.img_hall_bg

    private var showEntryEffect = true

    override fun setStateViewModel() = groupViewModel

    // 房间页可见时：保持屏幕常亮，设置状态栏并监听软键盘
    private fun hallActivityResume() {
        isPlayCountDownLefeCycle = true
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Any exception thrown while setting up the status bar or keyboard watchers is swallowed.
        // The room then stays usable without keyboard handling.
        runCatching {
            ImmersionBar.with(this).titleBarMarginTop(binding.chatRoomTitle)
                .statusBarDarkFont(false).statusBarColor(R.color.transparent)
                .keyboardEnable(false).setOnKeyboardListener { isPopup, keyboardHeight ->
                    mChatInputDetector?.performSoftKeyboardVisible(isPopup, keyboardHeight, binding.chatInputLayout)
                    // In new game mode the message list is hidden while the keyboard is up.
                    // Closing the keyboard always brings it back.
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
        // Stopped before the flag is cleared so no countdown keeps running while the activity is
        // paused.
        stopPkLastCountDown()
        isPlayCountDownLefeCycle = false
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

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
        // initView can run more than once, and registering the same subscriber twice makes
        // EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // With no arguments, every field keeps its default: empty ids, not kept, entry effect
        // shown.
        arguments?.let {
            fromScene = it.getString("From")
            showType = it.getString("show_type")
            hallId = it.getString("HallId")
            isKeep = it.getBoolean("isKeep", false)
            showEntryEffect = it.getBoolean("showEntryEffect", true)
        }

        //设置背景的大小
        var fragmentHeight = DisplayUtils.getWindowHeight() + ImmersionBar.getStatusBarHeight(this)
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
            it.setOnResumeListener { //显示房间中的代码
                hallActivityResume()
            }
            it.setOnPauseListener { //停止房间中的代码
                hallActivityPause()
            }
        }

        loadDefaultChatRoomBg(partyDefaultBg)
        //初始化礼物特效
        GiftAnimationHelper.getInstance().initSVGAParser()
        //初始化活动特效
        AtmosphereBarManager.getInstance().initView(binding.atmosphereBarLayout, binding.lowEnterBarLayout, binding.highEnterBarLayout);

        initMikeMemberListAdapter()
        initPKMemberListAdapter()
        initPKGameListAdapter()
        LevelUpgradeManager.INSTANCE.addListener(levelUpgradeTipListener)

        // Bound to this fragment's lifecycle and always enabled, so every back press goes to
        // hallBackPressed while the fragment exists.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                hallBackPressed()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        AgoraRTCManager.getInstance().addListener(rtcAudioQualityListener)

        //初始化输入栏
        initInputLayout()
        // Shows zero nobles online and the built seat list before any hall data arrives.
        seUpdateHallnobleOnlineNumber(0)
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

        binding.luckyBoxCountDownMini.setGameView(binding.gameContainer)

        binding.luckyBoxCountDown.setGameView(binding.gameContainer)
    }

    // 初始数据
    override fun initData() {
        LogUtils.d(TAG, "hallf debug initData")
        // isKeep comes from initView, so initView must run before this method.
        arguments?.let {
            activity?.let { pActivity ->
                ProgressDialogManager.getInstance().showProgressDialog(pActivity)
            }
            hallId = it.getString("HallId")
            // Cached basic info fills the name, number and background at once, before the join
            // request returns.
            val hallBasicInfo = HallKeepManager.get().getHallBasicInfo(hallId)
            if (hallBasicInfo != null) {
                binding.tvRoomName.text = hallBasicInfo.name ?: ""
                binding.tvRoomId.text = "${hallBasicInfo.no}"
                setUpdateHallBackground(hallBgUrl = null, hallBackground = hallBasicInfo.background)
            }
            // A kept hall is rejoined through keepJoinHall, and no entry effects are played for
            // it.
            if (!isKeep) {
                hallBaseViewModel.joinHall(hallId, needIMLogin = true)
                var popHome = it.getParcelable<HallModel>("HallInfo")
                if (popHome != null) {
                    showMemberEntryEffectModel(null, UserInfoManager.getInstance().userInfo)
                    if (showEntryEffect) {
                        var effectMap = popHome.effect
                        var svgUrl = effectMap?.svga_url
                        // The effect plays only when the hall info carries an effect with a
                        // non-empty SVGA url.
                        if (effectMap != null && !svgUrl.isNullOrEmpty() && svgUrl.isNotEmpty()) {
                            LogUtils.i(
                                TAG,
                                "<--[@@ HallActionEnum.USER_JOIN   ##:播放自己的入场秀"
                            )
                            playEntryEffect(effectMap)
                        }
                    }
                }
            } else {
                hallBaseViewModel.keepJoinHall(hallId, needIMLogin = true)
            }
        }
        // Runs even without arguments, so the hall id passed here may be null or empty.
        LuckyBoxCountDownManager.setHallId(hallId)
    }

    override fun lazyLoadData() {
        var bundle = arguments
        if (bundle != null) {
            // showType is read in initView, so initView must run first.
            if (showType == "ACTIVITY_LIST") {
                jumpActivityEvent("进厅")
            } else if (showType == "GIFT_BAG") {
                // The tab is chosen before the dialog opens so the dialog starts on it.
                GiftViewSelectStatusManager.INSTANCE.setLastSelectedTab(3)
                showMultipleSendGiftDialog()
            }
        }
        LogUtils.d(TAG, "hallf debug lazyLoadData")
        mBannerViewModel.getBannerList("HALL_ACTIVE")
        h5GameViewModel.getH5GameList()
        //初始化礼物列表数据
        InitGiftAllTask().run()

    }
}
