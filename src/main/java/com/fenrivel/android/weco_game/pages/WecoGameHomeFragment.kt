/*
 * Builds the Weco game home: a four-tab bar view over a ViewPager whose pages are GamePkFragment,
 * GameHotFragment, GameTopFragment and GameCenterFragment. Tab ids from the bar view are the
 * shared key: tabKeys fixes their order, buildFragments maps each id to its page in that order,
 * and onChangePage maps each id to the matching pager index. Taps call change, which restyles the
 * bar and then moves the pager. Swipes reach onChangeTab through the page listener, so the bar and
 * the pager stay in step either way.
 */
package com.fenrivel.android.weco_game.pages

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.common.base.AvatalkBaseFragment
import com.fenrivel.android.common.base.AvatalkBaseViewModel
import com.fenrivel.android.game_center.GameCenterFragment
import com.fenrivel.android.game_common.router.RouterCenter
import com.fenrivel.android.game_pk.home.ui.GamePkFragment
import com.fenrivel.android.home.R
import com.fenrivel.android.home.hot.ui.GameHotFragment
import com.fenrivel.android.home.top.GameTopFragment
import com.fenrivel.android.weco_game.databinding.FragmentWecoGameHomeBinding

/**
 * 维科游戏首页容器
 */
class WecoGameHomeFragment : AvatalkBaseFragment() {

    private val binding: FragmentWecoGameHomeBinding by FragmentViewBinding(FragmentWecoGameHomeBinding::class.java, this)


    /**
     * 各 tab 的 id，按页面顺序排列
     */
    private val tabKeys by lazy {
        listOf(
            binding.wecoGameHomeBarView.getBattleBarId(),
            binding.wecoGameHomeBarView.getHotBarId(),
            binding.wecoGameHomeBarView.getTopBarId(),
            binding.wecoGameHomeBarView.getGameListBarId(),
        )
    }

    /**
     * tab id 与对应页面的映射，顺序与 tabKeys 一致
     */
    private val buildFragments by lazy {
        // mutableMapOf keeps insertion order, so values follow tabKeys and position n in getItem
        // matches tabKeys[n]; the when only pairs each id with its page class.
        mutableMapOf<Int, Fragment>().apply {
            for (key in tabKeys) {
                when (key) {
                    binding.wecoGameHomeBarView.getBattleBarId() -> put(binding.wecoGameHomeBarView.getBattleBarId(), GamePkFragment())
                    binding.wecoGameHomeBarView.getHotBarId() -> put(binding.wecoGameHomeBarView.getHotBarId(), GameHotFragment())
                    binding.wecoGameHomeBarView.getTopBarId() -> put(binding.wecoGameHomeBarView.getTopBarId(), GameTopFragment())
                    binding.wecoGameHomeBarView.getGameListBarId() -> put(binding.wecoGameHomeBarView.getGameListBarId(), GameCenterFragment())
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.root.setBackgroundColor(ResourcesUtils.getColor(R.color.page_bg_color_main))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sizes batHeight to the status bar and makes the bar transparent, so content draws under
        // it with batHeight taking the status bar's space.
        ImmersionBar.with(this)
            .statusBarView(binding.batHeight)
            .transparentStatusBar()
            .init()
    }

    override fun initView() {
        initViewPage()
        // Battle is the default tab: after the adapter is installed, this styles its bar item and
        // sets the pager to index 0.
        change(binding.wecoGameHomeBarView.getBattleBarId())
    }

    override fun initEvent() {
        binding.wecoGameHomeBarView.apply {
            onBattleBarClick {
                change(binding.wecoGameHomeBarView.getBattleBarId())
            }

            onHotBatClick {
                change(binding.wecoGameHomeBarView.getHotBarId())
            }

            onTopBatClick {
                change(binding.wecoGameHomeBarView.getTopBarId())
                // The top tap and the game list tap report the same event name.
                ThinkDataManager.getInstance().tract("home_click_rank_event")
            }

            onGameListBarClick {
                change(binding.wecoGameHomeBarView.getGameListBarId())
                ThinkDataManager.getInstance().tract("home_click_rank_event")
            }

            // The search entry opens game search through RouterCenter and records a search event.
            getBarSearchView().clickWithTrigger {
                RouterCenter.searchGame()
                ThinkDataManager.getInstance().tract("home_click_search_event")
            }
        }
    }

    /**
     * Tap path: the bar state changes first, then the pager. When setting currentItem changes the
     * page, onPageSelected calls onChangeTab again with the same id, which applies the same
     * styling a second time.
     */
    private fun change(tabId: Int) {
        onChangeTab(tabId)
        onChangePage(tabId)
    }

    private fun onChangeTab(tabId: Int) {
        // Every item is cleared first, so only the tab matched below ends up checked; an id
        // matching no branch leaves all items unchecked and the background unchanged.
        resetChecked()
        when (tabId) {
            binding.wecoGameHomeBarView.getBattleBarId() -> {
                // The drawable is cleared before a new ColorDrawable is set; battle uses a solid
                // colour while the other three tabs share the bg_hot_weco image.
                binding.barBg.setImageDrawable(null)
                binding.barBg.setImageDrawable(ColorDrawable(ResourcesUtils.getColor(R.color.color_06060C)))
                binding.wecoGameHomeBarView.checkBattleBar()
                binding.wecoGameHomeBarView.toOne()
            }

            binding.wecoGameHomeBarView.getHotBarId() -> {
                binding.barBg.setImageResource(R.drawable.bg_hot_weco)
                binding.wecoGameHomeBarView.checkHotBar()
                binding.wecoGameHomeBarView.toTwo()
            }

            binding.wecoGameHomeBarView.getTopBarId() -> {
                binding.barBg.setImageResource(R.drawable.bg_hot_weco)
                binding.wecoGameHomeBarView.checkTopBar()
                binding.wecoGameHomeBarView.toThree()
            }

            binding.wecoGameHomeBarView.getGameListBarId() -> {
                binding.barBg.setImageResource(R.drawable.bg_hot_weco)
                binding.wecoGameHomeBarView.checkGameListBarBar()
                binding.wecoGameHomeBarView.toFour()
            }
        }
    }

    private fun onChangePage(tabId: Int) {
        // Indices 0 to 3 must match the tabKeys order; an id that matches no branch leaves the
        // current page as it is.
        when (tabId) {
            binding.wecoGameHomeBarView.getBattleBarId() -> {
                binding.fragmentContainerView.currentItem = 0
            }

            binding.wecoGameHomeBarView.getHotBarId() -> {
                binding.fragmentContainerView.currentItem = 1
            }

            binding.wecoGameHomeBarView.getTopBarId() -> {
                binding.fragmentContainerView.currentItem = 2
            }

            binding.wecoGameHomeBarView.getGameListBarId() -> {
                binding.fragmentContainerView.currentItem = 3
            }
        }
    }

    private fun resetChecked() {
        binding.wecoGameHomeBarView.resetChecked()
    }

    private fun initViewPage() {
        // With four pages, a limit of 4 keeps every page attached once it is created, so switching
        // tabs does not rebuild them.
        binding.fragmentContainerView.offscreenPageLimit = 4
        binding.fragmentContainerView.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Swipe path: only the bar is updated here, because the pager has already moved;
                // position indexes tabKeys, which has one entry per page.
                onChangeTab(tabKeys[position])
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        binding.fragmentContainerView.adapter =
            object : FragmentStatePagerAdapter(
                childFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
            ) {
                override fun getCount(): Int {
                    // The page count comes from tabKeys, so it stays equal to the number of mapped
                    // fragments.
                    return tabKeys.size
                }

                override fun getItem(position: Int): Fragment {
                    // Returns the instance cached in buildFragments for each position instead of
                    // creating a new fragment on every call.
                    return buildFragments.values.toList()[position]
                }
            }
    }

    override fun initData() {}

    override fun lazyLoadData() {}

    override fun resourceId() = -1

    override fun setStateViewModel(): AvatalkBaseViewModel? = null
}
