package com.fenrivel.android.avatalk.ui

import com.fenrivel.android.model_library.constans.BuildKey
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseActivity
import com.fenrivel.android.avatalk.base.ConfigManager
import com.fenrivel.android.avatalk.base.binding.viewbind.ActivityViewBinding
import com.fenrivel.android.avatalk.databinding.ActivityWecoMainLayoutBinding
import com.fenrivel.android.avatalk.model.config.AppConfigs
import com.fenrivel.android.avatalk.mvvm.act_dialog.ActDialogManager
import com.fenrivel.android.avatalk.mvvm.act_dialog.ActDialogViewModel
import com.fenrivel.android.avatalk.mvvm.act_dialog.PageIndexConstant
import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel
import com.fenrivel.android.avatalk.mvvm.home.ui.NewVHomeFragment
import com.fenrivel.android.avatalk.mvvm.message.ui.ChatMainActivity
import com.fenrivel.android.avatalk.mvvm.message.ui.ConversationFragment
import com.fenrivel.android.avatalk.mvvm.mine.ui.MineFragment
import com.fenrivel.android.avatalk.mvvm.world.ui.NewWorldFragment
import com.fenrivel.android.avatalk.utils.AppJumpParamsHelper
import com.fenrivel.android.avatalk.view.BottomTabView
import com.fenrivel.android.weco_game.pages.WecoGameFragment
import com.fenrivel.android.im.uikit.model.ChatInfo
import com.fenrivel.android.activity.ui.GameActivityFragment
import com.fenrivel.android.game_common.manager.ConfigViewModel
import com.fenrivel.android.model_library.arouter.PageTab
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The main screen once logged in: the bottom tabs home (tab1), world feed (tab2), messages (tab3),
 * me (tab4) and games (tab5, shown when the app config's view_toggle_conf.show_game_tab says so);
 * RouterCenter.home(PageTab.MAIN.WELFARE_CENTER) opens the welfare centre on the hidden tab_dao.
 * Each tab's fragment is made the first time the tab is opened and then kept (hidden while
 * another tab shows). [currentTab] is the id of the selected tab view; the tab fragments check it
 * through AvatalkBaseFragment.isCurrentTab.
 */
class WecoMainActivity : AvatalkBaseActivity<Nothing>() {

    companion object {
        const val EXTRA_TAB = BuildKey.HOME_TAB
        const val EXTRA_FROM = "from"
        const val EXTRA_CHAT_INFO = "chatInfo"

        const val TAB_HOME = "home"
        const val TAB_FEED = "feed"
        const val TAB_MESSAGE = "message"
        const val TAB_MINE = "mine"
        const val TAB_GAME = "game"

        /** Set by [startNew] (a fresh login or restart): the home tab then checks the account's bindings once. */
        private var needRequestAccount = false

        @JvmStatic
        fun getNeedRequestAccount(): Boolean = needRequestAccount.also { needRequestAccount = false }

        /** Opens the main screen on [tab] (one of the TAB_ names; null keeps the current tab). */
        @JvmStatic
        fun start(context: Context?, tab: String?, from: String?) {
            context ?: return
            val intent = Intent(context, WecoMainActivity::class.java)
                .putExtra(EXTRA_TAB, tab)
                .putExtra(EXTRA_FROM, from)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** Brings the main screen back as it was; from says who asked (e.g. a call window). */
        @JvmStatic
        fun start(context: Context?, from: String?) = start(context, null, from)

        /** Starts the main screen afresh on the home tab, closing every other screen. */
        @JvmStatic
        fun startNew(context: Context?) {
            context ?: return
            needRequestAccount = true
            context.startActivity(
                Intent(context, WecoMainActivity::class.java)
                    .putExtra(EXTRA_TAB, TAB_HOME)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
    }

    private val binding by ActivityViewBinding(ActivityWecoMainLayoutBinding::class.java, this)

    /** Where the screens show their snack bars (FeedCachesUtils). */
    @JvmField
    var layoutSnackbar: CoordinatorLayout? = null

    /** Id of the selected tab view (R.id.tab1 ... R.id.tab5), 0 before the first one is shown. */
    var currentTab: Int = 0
        private set

    /** Shared with the welfare centre (GameActivityFragment), which opens the lottery it is handed. */
    private val configViewModel: ConfigViewModel by viewModel()

    /** The server's pop-ups (agg/popup/list), asked for once the user is in. */
    private val actDialogViewModel: ActDialogViewModel by viewModel()

    private val tabs: List<BottomTabView> by lazy {
        listOf(binding.tab1, binding.tab2, binding.tab3, binding.tab4, binding.tab5, binding.tabDao)
    }

    override fun resourceId() = R.layout.activity_weco_main_layout

    override fun viewModelClass(): Nothing? = null

    override fun initView() {
        layoutSnackbar = binding.layoutSnackbar
        binding.tab1.setTitle(getString(R.string.main_tab_home))
        binding.tab2.setTitle(getString(R.string.world))
        binding.tab3.setTitle(getString(R.string.message))
        binding.tab4.setTitle(getString(R.string.main_tab_mine))
        binding.tab5.setTitle(getString(R.string.game))
        binding.tab5.visibility = View.GONE
        binding.tabDao.visibility = View.GONE
        binding.testModule01.visibility = View.GONE
        binding.testModule02.visibility = View.GONE
        binding.tvTitle.visibility = View.GONE
    }

    override fun initEvent() {
        tabs.forEach { tab -> tab.setOnClickListener { selectTab(tab.id) } }
    }

    override fun initData() {
        // After a recreation the fragment manager has kept the tab fragments; show the first one
        // asked for, else home.
        selectTab(tabIdOf(intent.getStringExtra(EXTRA_TAB)) ?: R.id.tab1)
        openNotifiedChat(intent)
        openLottery(intent)
        // A push the app was opened from (SplashActivity kept its extra): its target opens over the main screen.
        AppJumpParamsHelper.getInstance()?.appStartCheckPushExtraParams(this)
        actDialogViewModel.getPopDialogList()
    }

    override fun initObserve() {
        super.initObserve()
        val events = WecoEventViewModel.getInstance()
        events.totalUnreadCount.observe(this) { binding.tab3.setUnreadCount(it ?: 0L) }
        events.unReadEvent.observe(this) { binding.tab2.showDot((it?.feed ?: 0) > 0) }
        // The config came at the app's start, before this screen observed (gameTabToggle does not replay it).
        showGameTab(ConfigManager.newInstance().getConfigModel())
        events.gameTabToggle.observe(this) { showGameTab(it) }
        // As the game home hands its pop-ups on: the server's list replaces the pop-ups, then the home, if shown
        // and showing none (ActDialogManager's tag), checks its own; one showing is followed by the list's.
        actDialogViewModel.popDialogLiveData.observe(this) {
            ActDialogManager.instance.initActDialog(it.response?.list)
            if (currentTab == R.id.tab1 && supportFragmentManager.findFragmentByTag("Act_Dialog") == null) {
                ActDialogManager.instance.checkCurrentPageDialog(supportFragmentManager, PageIndexConstant.PAGE_HOME)
            }
        }
    }

    private fun showGameTab(config: AppConfigs?) {
        val show = config?.app_info?.view_toggle_conf?.show_game_tab == true
        binding.tab5.visibility = if (show) View.VISIBLE else View.GONE
        if (!show && currentTab == R.id.tab5) selectTab(R.id.tab1)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        tabIdOf(intent.getStringExtra(EXTRA_TAB))?.let { selectTab(it) }
        openNotifiedChat(intent)
        openLottery(intent)
        // A push the app was opened from (SplashActivity kept its extra): its target opens over the main screen.
        AppJumpParamsHelper.getInstance()?.appStartCheckPushExtraParams(this)
    }

    /** RouterCenter.home(WELFARE_CENTER, lotteryActId): the welfare centre, once shown, opens that lottery. */
    private fun openLottery(intent: Intent) {
        val actId = intent.getStringExtra(BuildKey.HOME_TAB_WELFARE_CENTER_LOTTERY_ACT_ID) ?: return
        intent.removeExtra(BuildKey.HOME_TAB_WELFARE_CENTER_LOTTERY_ACT_ID)
        configViewModel.lotteryIdLiveData.postValue(actId)
    }

    /** A friend notification (NotificationUtil) brings the chat it is about, over the main screen. */
    private fun openNotifiedChat(intent: Intent) {
        val chatInfo = intent.getSerializableExtra(EXTRA_CHAT_INFO) as? ChatInfo ?: return
        intent.removeExtra(EXTRA_CHAT_INFO)
        ChatMainActivity.startChat(this, chatInfo)
    }

    private fun tabIdOf(tab: String?): Int? = when (tab) {
        TAB_HOME -> R.id.tab1
        TAB_FEED -> R.id.tab2
        TAB_MESSAGE -> R.id.tab3
        TAB_MINE -> R.id.tab4
        TAB_GAME -> R.id.tab5
        PageTab.MAIN.WELFARE_CENTER -> R.id.tab_dao
        else -> null
    }

    private fun newTabFragment(tabId: Int): Fragment = when (tabId) {
        R.id.tab2 -> NewWorldFragment()
        R.id.tab3 -> ConversationFragment()
        R.id.tab4 -> MineFragment()
        R.id.tab5 -> WecoGameFragment()
        R.id.tab_dao -> GameActivityFragment()
        else -> NewVHomeFragment()
    }

    /** Shows the tab's fragment (making it the first time) and hides the others. */
    private fun selectTab(tabId: Int) {
        if (supportFragmentManager.isStateSaved) return
        val transaction = supportFragmentManager.beginTransaction()
        var target: Fragment? = supportFragmentManager.findFragmentByTag(tagOf(tabId))
        tabs.forEach { tab ->
            if (tab.id != tabId) {
                supportFragmentManager.findFragmentByTag(tagOf(tab.id))?.let { transaction.hide(it) }
            }
        }
        if (target == null) {
            target = newTabFragment(tabId)
            transaction.add(R.id.layout_content, target, tagOf(tabId))
        } else {
            transaction.show(target)
        }
        // set first: the shown fragment's onResume asks whether it is the current tab
        currentTab = tabId
        transaction.commitNow()
        tabs.forEach { it.isSelected = it.id == tabId }
    }

    private fun tagOf(tabId: Int) = "main_tab_$tabId"

    /** Back on the main screen leaves the app in the background instead of closing it. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (!moveTaskToBack(true)) {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }
}
