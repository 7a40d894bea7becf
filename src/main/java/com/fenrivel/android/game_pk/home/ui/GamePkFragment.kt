/*
 * Runs the PK home page, which shows a horizontal list of games kept in step with a ViewPager2 of
 * per-game mode pages, plus the background art, the gold balance, a jittered online count, banners
 * and a chain of popups. Pull-to-refresh asks gamePkViewModel for home info. The gamePkHome
 * observer then fills gamesAdapter, rebuilds the pager, checks the first-recharge popup and ends
 * the refresh. The selected index held by gamesAdapter is the shared state: list clicks, pager
 * swipes and skip-to-game events each update it, then call loadGameBg, which reads it back. Mode
 * clicks arrive through pkModeViewModel and lead either to a fast match or to a private-table
 * choice, whose results come back through matchRoomCreate and queryRoomResult.
 */
package com.fenrivel.android.game_pk.home.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.ext.toThousandDivide
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.base.viewmodel.EventViewModel
import com.fenrivel.android.avatalk.base.viewmodel.ImGlobalViewModel
import com.fenrivel.android.avatalk.base.widget.calendar.utils.DateUtils
import com.fenrivel.android.common.base.AvatalkBaseViewModel
import com.fenrivel.android.common.manager.PageBgmManager
import com.fenrivel.android.game_common.act_dialog.WegameActDialogManager
import com.fenrivel.android.game_common.banner.GameBannerViewModel
import com.fenrivel.android.game_common.base.GameBaseFragment
import com.fenrivel.android.game_common.manager.ConfigViewModel
import com.fenrivel.android.game_common.matching.PkModeViewModel
import com.fenrivel.android.game_common.reward.RewardViewModel
import com.fenrivel.android.game_common.reward.dialog.FirstRechargeDialog
import com.fenrivel.android.game_common.reward.dialog.RechargeDialog
import com.fenrivel.android.game_pk.R
import com.fenrivel.android.game_pk.databinding.FragmentGamePkBinding
import com.fenrivel.android.game_pk.home.adapter.RecentPlayGamesAdapter
import com.fenrivel.android.im.uikit.model.CustomMsgModel
import com.fenrivel.android.im_library.WeIMManager
import com.fenrivel.android.model_library.config.CommConfig
import com.fenrivel.android.model_library.model.home.Game
import com.fenrivel.android.model_library.model.pk.GameMatchListResp
import com.fenrivel.android.model_library.model.pk.RTCOnlineCountModel
import com.fenrivel.android.model_library.model.reward.RewardModel
import com.fenrivel.android.model_library.model.thinkdata.GameEnterEventTd
import com.fenrivel.android.pay.manager.PayManager
import com.fenrivel.android.widget_library.dialog.BottomDialogChooseDialog
import com.fenrivel.android.widget_library.dialog.EnterPrivateTableDialog
import com.fenrivel.android.widget_library.dialog.SignInDialog
import com.fenrivel.android.widget_library.dialog.TableCodeShareDialog
import com.tencent.qcloud.tim.uikit.base.IMEventListener
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GamePkFragment : GameBaseFragment() {

    private val binding: FragmentGamePkBinding by FragmentViewBinding(FragmentGamePkBinding::class.java, this)

    internal val rewardViewModel: RewardViewModel by viewModel()
    private val gameBannerViewModel: GameBannerViewModel by viewModel()
    /**
     * Obtained with Koin's sharedViewModel, so it is scoped to the hosting activity and other
     * fragments of that activity get the same instance; initEvent installs its
     * pkModeClickListener.
     */
    private val pkModeViewModel: PkModeViewModel by sharedViewModel()
    private val configViewModel: ConfigViewModel by sharedViewModel()

    val gamesAdapter = RecentPlayGamesAdapter()

    /**
     * The backing field is never read. Every read indexes gamesAdapter.data at
     * currentSelectedIndex, so the value always matches the highlighted list item, provided data
     * holds that index.
     */
    private var currentSelectGame: Game? = null
        get() = gamesAdapter.data[gamesAdapter.currentSelectedIndex]

    /**
     * Null until the first user_online broadcast arrives in handlerTim. calculateOnlineNumber
     * jitters around this value but never writes it back, so the jitter does not accumulate.
     */
    var onlineNumber: Long? = null // 在线人数

    /**
     * Set to true by the first gamePkHome emission. Until then, every onResume repeats the
     * analytics event and the auto refresh, and the background preload is tied to this first load
     * only.
     */
    var hasLoaded = false

    /**
     * Dismissed by the queryRoomResult observer once a room query succeeds and the gold covers the
     * bet.
     */
    var enterPrivateTableDialog: EnterPrivateTableDialog? = null

    private val mIMEventListener by lazy {
        object : IMEventListener() {}
    }

    override fun setStateViewModel(): AvatalkBaseViewModel? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Registers this fragment with the page's background-music manager before the view is
        // handed back. The onResume and onPause calls elsewhere then switch the music on and off.
        PageBgmManager.pk.observe(this@GamePkFragment)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logged-out users get the spinner closed at once because no request is sent. Logged-in
        // users keep it spinning until the gamePkHome observer calls finishRefresh.
        binding.refreshLayout.setOnRefreshListener {
            if (userInfoManager().isLogin()) {
                gamePkViewModel.requestPkHomeInfo()
            } else {
                binding.refreshLayout.finishRefresh()
            }
        }

        // Only messages whose sender is the game background notice id are parsed. All other IM
        // traffic is ignored here.
        ImGlobalViewModel.getInstance().msgReceiverLivaData.observe(this@GamePkFragment) {
            if (it.senderType == WeIMManager.InitManager.GAME_BACKGROUND_NOTICE_ID) {
                it.msgBody?.let { msg -> handlerTim(msg) }
            }
        }
        // Starts the self-rescheduling 10 s loop within the view's lifecycle scope.
        updateOnlineNumberTimer()

        // Outside WeGame builds, the top bar is removed and the layout no longer pads for system
        // bars.
        if (!CommConfig.isWeGame) {
            binding.gamePkView.fitsSystemWindows = false
            binding.topBar.visibility = View.GONE
        }
    }


    /**
     * Called on every gamePkHome emission, and each call installs a fresh adapter. Page count and
     * page fragments are read live from gamesAdapter.data, so the list must be set before this
     * runs.
     */
    private fun initPkModeVp() {
        binding.pkModeVp.run {
            adapter = object : FragmentStateAdapter(this@GamePkFragment) {
                override fun getItemCount(): Int = gamesAdapter.data.size

                override fun createFragment(position: Int): Fragment =
                    PkModeFragment.newInstance(gamesAdapter.data[position])
            }
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Highlight first, then loadGameBg, because loadGameBg reads currentSelectGame
                // from the adapter's selected index. Swapping the two would draw the previous
                // game's art.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    binding.pkGameRv.scrollToPosition(position)
                    gamesAdapter.notifySelectedItemChange(position)
                    loadGameBg()
                }
            })
            // Each rebuild starts on the first game, without animation.
            setCurrentItem(0, false)
        }

    }


    /**
     * Covers show and hide transactions, where onResume and onPause do not fire, so the music
     * follows visibility.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            PageBgmManager.pk.onResume(this)
        } else {
            PageBgmManager.pk.onPause(this)
        }
    }

    override fun onResume() {
        super.onResume()

        // Reads the cached user info. If there is no user info, the text is set to null.
        binding.goldNum.text = userInfoManager().getUserInfo()?.gold_coin?.toThousandDivide()

        if (!hasLoaded) {
            ThinkDataManager.getInstance().onEvent("pvp_start_event")
            // autoRefresh fires the refresh listener above, which sends the home request for
            // logged-in users.
            binding.refreshLayout.autoRefresh()
        }
        // isShown is true only when the view and all its ancestors are visible, so a resumed page
        // that is hidden stays silent.
        if (binding.root.isShown) {
            PageBgmManager.pk.onResume(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The view comes from binding.root in onCreateView, not from a layout id.
     */
    override fun resourceId(): Int = -1

    override fun initView() {

        binding.pkGameRv.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = gamesAdapter
            // This decoration overrides nothing, so it adds no offsets.
            addItemDecoration(object : RecyclerView.ItemDecoration() {})
        }
    }

    /**
     * Game id asked for by a skip event. It is kept until scrollToTargetGameAndSelect finds the
     * game, so a request that arrives before the list loads is retried after each gamePkHome
     * emission.
     */
    var mTargetScrollGameId: String? = null

    override fun initData() {
        PayManager.getInstance().initPaymentConnect(requireActivity())
    }

    override fun lazyLoadData() {}

    override fun initEvent() {

        EventViewModel.getInstance().switchMainTab.observe(this) {
            it?.let {
                // Null values and tab indexes other than 0 are ignored.
                if (it == 0) {
                    checkPop()
                }
            }
        }

        EventViewModel.getInstance().quitGameRoomEvent.observe(this) {
            // Forwards both parts of the pair unchanged.
            gamePkViewModel.quitGameRoom(it.first, it.second)
        }

        binding.addGoldContainer.clickWithTrigger {
            RechargeDialog(it.context).show()
        }

        // Same order as the page callback: highlight, jump the pager without animation, then load
        // art. If the page actually changes, onPageSelected runs the highlight and the background
        // load again.
        gamesAdapter.setOnItemClickListener { adapter, view, position ->
            gamesAdapter.notifySelectedItemChange(position)
            binding.pkModeVp.setCurrentItem(position, false)
            loadGameBg()
        }

        // The chosen rule is saved globally before branching, because the room create and join
        // observers read currentGameMatchRule when entering a room. Only "fast_match" plays
        // directly. Any other type offers create or join.
        pkModeViewModel.pkModeClickListener = { game, matchModel ->
            EventViewModel.getInstance().currentGameMatchRule = matchModel // 保存当前选中的游戏的匹配模式
            if (matchModel.match_type == "fast_match") {
                //快速匹配
                gamePkViewModel.playGame(game,
                    tdEventData = GameEnterEventTd("快速匹配", "竞技中心", game.id, "竞技中心"))
            } else {
                val list = arrayListOf(resources.getString(R.string.create_private_table),
                    resources.getString(R.string.join_private_table))
                val bottomDialogChooseDialog = BottomDialogChooseDialog.build(list)
                // The handler receives the dialog, this fragment, the game and the rule, so it can
                // act on whichever option is picked.
                bottomDialogChooseDialog.setItemClick(MatchModeChoiceHandler(bottomDialogChooseDialog, this, game, matchModel))
                bottomDialogChooseDialog.show(childFragmentManager, "Choose Private Table")
            }
        }

        //监听PK
        gamePkViewModel.gamePkHome.observe(viewLifecycleOwner) {
            // The block suspends until the fragment is resumed, so list, pager and popups are
            // applied only while the page is active, even if data arrives earlier.
            lifecycleScope.launchWhenResumed {
                val gameList = it?.response?.game
                gamesAdapter.setList(gameList?.list)
                // Runs after setList because the pager's count and pages are read from
                // gamesAdapter.data.
                initPkModeVp()

                showRechargeBonusDialog(it?.response?.recharge_bonus)

                binding.refreshLayout.finishRefresh()

                // Retries a skip request that arrived before this list existed.
                mTargetScrollGameId?.let { id -> scrollToTargetGameAndSelect(id) }

                if (!hasLoaded) {
                    // Flipped even when the list is empty, so in that case the preload never runs
                    // on a later load.
                    hasLoaded = true

                    if ((gameList?.list?.size ?: 0) > 0) {
                        // The non-null assertion holds because a size above 0 implies gameList and
                        // its list are non-null.
                        preLoadAllBg(gameList!!)
                    }
                }
            }

        }

        EventViewModel.getInstance().goldCoinLiveData.observe(this@GamePkFragment) {
            binding.goldNum.text = it.toThousandDivide()
        }

        // The id is stored before the attempt. A hit clears it, and a miss leaves it for the next
        // load.
        EventViewModel.getInstance().skipPKPageGameTabEvent.observe(this) {
            mTargetScrollGameId = it
            scrollToTargetGameAndSelect(it)
        }

        // tableCode share monitor
        gamePkViewModel.matchRoomCreate.observe(this) {
            // Shows the new table code. Confirming closes the dialog, publishes tim_id as the
            // group id, and only then enters the room with the saved match rule.
            it?.run {
                response?.let { r ->
                    TableCodeShareDialog.build(r.code.orEmpty())
                        .also { dialog ->
                            dialog.setOnConfirm {
                                dialog.dismiss()
                                r.tim_id?.let { id -> EventViewModel.getInstance().gameGroupIdLiveData.value = id }
                                gamePkViewModel.enterGameRoom(
                                    r.game_info,
                                    EventViewModel.getInstance().currentGameMatchRule, r.room_id,
                                    GameEnterEventTd("创建密码房", "竞技中心", r.game_info?.id, "竞技中心")
                                )
                            }
                            dialog.setOnCopyClick {
                                //复制到剪切板
                                val cm = dialog.requireContext()
                                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                // The clipboard entry holds the table code as plain text.
                                val mClipData = ClipData.newPlainText("Label", r.code)
                                cm.setPrimaryClip(mClipData)

                                ToastUtil.showSnackLongMessage(dialog.view, "复制成功")
                            }

                        }.show(childFragmentManager, "TableCodeShareDialog")
                }
            }
        }

        // Success leads to a gold check before joining. Failure only shows a toast.
        gamePkViewModel.queryRoomResult.observe(this@GamePkFragment) {
            if (it!!.isSuccess) {
                //加入密码房之前，先判断用户的金币数量是否大于了门票限制
                val goldCoin = userInfoManager().getUserInfo()?.gold_coin ?: 0L
                val betPiece = it.response?.rule?.bet_piece ?: 0L
                // A missing balance or bet counts as 0. Example: gold 800 against bet 1000 shows
                // the tip and returns. Gold 1000 against bet 1000 passes, because the test is
                // strictly less-than.
                if (goldCoin < betPiece) {
                    ToastUtil.showSnackLongMessage(view, resources.getString(R.string.balance_is_not_enough_error_tip))
                    // The recharge dialog opens 1.5 s after the snackbar, so the tip is seen
                    // first, unless the page has gone by then. The join dialog stays open for
                    // another try.
                    lifecycleScope.launch {
                        delay(1500)
                        RechargeDialog(requireContext()).show()
                    }
                    return@observe
                }

                // The state-loss variant does not throw if the fragment state is already saved.
                enterPrivateTableDialog?.dismissAllowingStateLoss()
                // With a blank room_id, the join dialog closes and nothing else happens.
                if (it.response?.room_id.isNullOrEmpty().not()) {
                    it.response?.tim_id?.let { id -> EventViewModel.getInstance().gameGroupIdLiveData.value = id }
                    gamePkViewModel.enterGameRoom(
                        it.response?.game_info,
                        EventViewModel.getInstance().currentGameMatchRule, it.response?.room_id,
                        GameEnterEventTd("加入密码房", "竞技中心", it.response?.game_info?.id, "竞技中心")
                    )

                    ThinkDataManager.getInstance().onEvent("pvp_join_table_event")
                }
            } else {
                ToastUtil.showToast(R.string.join_room_error_tip)
            }
        }

        val rewardModelMutableLiveData = rewardViewModel.getRewardLiveData
        // These are shared with the pop-list observer, which fills them when the sign-in reward
        // is claimed; the reward response then reads them.
        val signDay = Ref.IntRef()
        // The IntRefs start at 0 and the ObjectRef's element at null. Those defaults are what the
        // reward response sees until the pop-list observer fills them.
        val signContinueDay = Ref.IntRef()
        val rechargeBonus = Ref.ObjectRef<RewardModel?>()
        // Both observers receive the same Ref objects, so a write by one is visible to the other.
        rewardModelMutableLiveData.observe(this) {
            handleSignInReward(it, signDay, signContinueDay, rechargeBonus)
        }

        configViewModel.popListLiveData.observe(this) {
            showPopupsAndSignIn(it, rechargeBonus, signDay, signContinueDay)
        }

        // banner
        gameBannerViewModel.bannerList.observe(this@GamePkFragment) {
            // A failed response leaves the banner as it was. A success with a null or empty list
            // hides it.
            if (it.isSuccess) {
                it.response?.list?.takeIf { it.isNotEmpty() }?.let { list ->
                    binding.activeBannerLayout.visibility = View.VISIBLE
                    binding.activeBannerLayout.showPlaceIcon = false
                    binding.activeBannerLayout.lifecycleOwner = this@GamePkFragment
                    binding.activeBannerLayout.dataList = list
                } ?: run {
                    binding.activeBannerLayout.visibility = View.GONE
                }
            }
        }

        // A single Rect is reused for every visibility check.
        val rect = Rect()
        EventViewModel.getInstance().gameHotVideoLiveData.observe(this@GamePkFragment) {
            // False always pauses the music. True resumes it only if some part of the view is on
            // screen; a detached view or no visible area pauses it.
            if (!it) {
                PageBgmManager.pk.onPause(this@GamePkFragment)
                return@observe
            }

            if (view?.getGlobalVisibleRect(rect) == true) {
                PageBgmManager.pk.onResume(this@GamePkFragment)
            } else {
                PageBgmManager.pk.onPause(this@GamePkFragment)
            }
        }
    }

    /**
     * While this dialog exists and is not dismissed, showRechargeBonusDialog returns without
     * showing anything.
     */
    var signDialog: SignInDialog? = null
    /**
     * The first-recharge popup is shown at most once per user per day, and only when today_battle
     * is true. In every branch except the early return, the HOME_ACTIVITY activity dialogs come
     * next, either at once or after the first-recharge popup closes.
     */
    internal fun showRechargeBonusDialog(recharge_bonus: RewardModel?) {
        if (signDialog != null && signDialog?.isDismiss == false) {
            LogUtils.d("ActDialogManager", "签到弹窗正在显示，等待签到弹窗关闭")
            return
        } else {
            LogUtils.d("ActDialogManager", "签到弹窗未在显示，继续检查首冲弹窗")
        }

        LogUtils.d("ActDialogManager", "检查首冲弹窗，检查活动弹窗")
        // The key is per user id. Example: last shown yesterday with a non-null bonus, so the
        // bonus is checked. Shown earlier today, so the code skips to the activity dialogs.
        if (!DateUtils.isSomeDay(SPUtils.getInstance().getLong("signedrecharge_bonus_date" + userInfoManager().getUid()), System.currentTimeMillis())
            && recharge_bonus != null) {
            if (recharge_bonus.today_battle == true) {
                LogUtils.d("ActDialogManager", "准备弹出首冲弹窗")
                rewardViewModel.uploadRewardDialogStatus(null, true)
                //改变是否需要弹窗的状态为关闭，下次进来就不会再弹出这个弹窗了
                recharge_bonus.today_battle = false
                // The flag is cleared and cached, and the timestamp is saved before the dialog
                // opens, so a second call the same day takes the final branch.
                rewardViewModel.saveFirstRechargeDataToCache(recharge_bonus)
                SPUtils.getInstance().put("signedrecharge_bonus_date" + userInfoManager().getUid(), System.currentTimeMillis())
                //首充弹窗
                val firstRechargeDialog = FirstRechargeDialog(requireContext(), recharge_bonus) {
                    rewardViewModel.checkBonusStatus(it)
                }
                // Chains the popups: the activity dialogs are checked only after this one closes.
                firstRechargeDialog.setOnDialogDisMisss {
                    LogUtils.d("ActDialogManager", "首冲弹窗关闭，检查活动弹窗")
                    WegameActDialogManager.instance.checkCurrentPageDialog(childFragmentManager, "HOME_ACTIVITY") //打开下一个弹窗
                }
                firstRechargeDialog.show(childFragmentManager, "FirstRechargeDialog")
                LogUtils.d("ActDialogManager", "显示首冲弹窗")
                return
            }

            LogUtils.d("ActDialogManager", "today_battle 为false，不显示首冲弹窗，检查活动弹窗")
            WegameActDialogManager.instance.checkCurrentPageDialog(childFragmentManager, "HOME_ACTIVITY") //打开下一个弹窗
            return
        }

        LogUtils.d("ActDialogManager", "距离上次不到一天 ，不显示首冲弹窗，检查活动弹窗")
        WegameActDialogManager.instance.checkCurrentPageDialog(childFragmentManager, "HOME_ACTIVITY") //打开下一个弹窗
    }


    /**
     * Glide's preload fetches each battle background into its cache, so later loadBigImage calls
     * for the same URL can be served from that cache.
     */
    private fun preLoadAllBg(data: GameMatchListResp) {
        CoroutineScope(Dispatchers.IO).launch {
            data.list?.forEach {
                Glide.with(requireActivity()).load(it.match_info?.battle_background)
                    .preload()
            }
        }
    }

    /**
     * Fires a game-switch analytics event, then draws the selected game's background and logo. The
     * centre icon is hidden when there are more than 2 match rules. Example: 3 rules hide it; 2
     * rules, or null rules (treated as 0), show it.
     */
    fun loadGameBg() {
        ThinkDataManager.getInstance()
            .onEvent("pvp_cut_game_click_event", mapOf("game_id" to currentSelectGame?.id))
        binding.centerIcon.visibility =
            if ((currentSelectGame?.play_info?.match_rules?.size
                    ?: 0) > 2) View.GONE else View.VISIBLE
        GlideUtil.loadBigImage(
            context,
            currentSelectGame?.match_info?.battle_background,
            placeIcon = -1,
            imageView = binding.pkBg)

        // The logo is loaded even when the icon is hidden.
        GlideUtil.loadMiddleImage(
            context,
            currentSelectGame?.match_info?.battle_logo,
            placeIcon = -1,
            imageView = binding.centerIcon)
    }

    /**
     * Linear search; the first game with a matching id wins. The pager moves with smooth scrolling
     * here, unlike the click path. Returns false and keeps mTargetScrollGameId when no game
     * matches.
     */
    fun scrollToTargetGameAndSelect(gameId: String): Boolean {
        gamesAdapter.data.forEachIndexed { index, game ->
            if (game.id == gameId) {
                binding.pkGameRv.scrollToPosition(index)
                gamesAdapter.notifySelectedItemChange(index)
                binding.pkModeVp.setCurrentItem(index)
                mTargetScrollGameId = null
                loadGameBg()
                return true
            }
        }
        return false
    }

    // 每 10 秒在主线程刷新一次在线人数显示
    private fun updateOnlineNumberTimer() {
        // Each pass schedules the next by calling itself after the update, so ticks are 10 s apart
        // plus the main-thread hop. Binding access happens only on Main. It runs in the view's
        // scope, so it ends with the view and onViewCreated starts it again for the next one.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(10000)
            withContext(Dispatchers.Main) {
                calculateOnlineNumber()
            }
            updateOnlineNumberTimer()
        }
    }

    private fun updateOnlineNumber(onlineNumber: Long?, direction: Boolean/*true:Up  false: down*/) {
        // A null count is shown as 0.
        binding.onlineNumTv.text = (onlineNumber ?: 0).toThousandDivide()
    }

    /**
     * Example: a count of 12,345 gives a float of 123, and Random.nextLong(-123, 123) adds a value
     * from -123 to 122. A count of 50 gives 0.5, truncated to 0, so the range is raised to ±1.
     * With a null count, l is -1 or 0; a negative l is replaced by the stored count, or 0 if there
     * is none.
     */
    fun calculateOnlineNumber() {
        // 在当前人数上随机浮动 1%（至少 1）
        val float = (onlineNumber?.times(0.01)?.toLong() ?: 0)
        val after = (if (float < 1) 1 else float)

        val randomLong = Random.nextLong(-after, after)
        val l = (onlineNumber ?: 0) + randomLong
        val randomCount = if (l < 0) onlineNumber ?: 0 else l
        updateOnlineNumber(randomCount, randomLong > 0)
    }

    /**
     * Parses the payload as a CustomMsgModel carrying an RTCOnlineCountModel. Only broadcast
     * user_online messages are used. Their count becomes the new base for the jitter and is shown
     * at once on the main dispatcher.
     */
    private fun handlerTim(data: String) {
        val msg =
            JsonUtils.fromResultJson(data, CustomMsgModel::class.java, RTCOnlineCountModel::class.java)
                as CustomMsgModel<RTCOnlineCountModel>
        if (msg.type == "broadcast" && msg.action == "user_online") {
            LogUtils.i("Game", "在线人数更新信令 --> msg：$data")
            CoroutineScope(Dispatchers.Main).launch {
                onlineNumber = msg.data?.count
                updateOnlineNumber(onlineNumber, false)
            }
        }
    }

    private fun checkPop() {}

    /**
     * This is the same page key passed to checkCurrentPageDialog in showRechargeBonusDialog.
     */
    override val dialogPageKey: String
        get() = "HOME_ACTIVITY"

}
