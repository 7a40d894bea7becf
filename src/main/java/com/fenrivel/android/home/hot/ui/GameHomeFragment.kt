/*
 * Hosts a two-tab home screen: a bar with hot and top tabs above a ViewPager that pages between
 * GameHotFragment and GameTopFragment. Tab taps go through change, which restyles the bar and then
 * moves the pager. Swipes come back through the page listener, which restyles the bar only. The
 * tab ids read from homeBarView set both the page order in tabKeys and the keys of buildFragments,
 * so the two must stay in step. Search and invite taps route to other screens and log analytics
 * events.
 */
package com.fenrivel.android.home.hot.ui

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
import com.fenrivel.android.game_common.router.RouterCenter
import com.fenrivel.android.home.R
import com.fenrivel.android.home.databinding.FragmentGameHomeBinding
import com.fenrivel.android.home.top.GameTopFragment
import com.fenrivel.android.widget_library.autoRTL

class GameHomeFragment : AvatalkBaseFragment() {
    private val binding: FragmentGameHomeBinding by FragmentViewBinding(
        FragmentGameHomeBinding::class.java, this
    )

    /**
     * Built once on first use and then reused, so getItem hands back the same instance for a
     * position. The linked map keeps tabKeys order, so value index 0 is the hot fragment and index
     * 1 is the top fragment. The two ids have to differ: with equal ids the map would keep one
     * entry while getCount still reports two.
     */
    private val buildFragments: Map<Int, Fragment> by lazy {
        linkedMapOf<Int, Fragment>().also { map ->
            tabKeys.forEach { tabId ->
                when (tabId) {
                    binding.homeBarView.hotBarId -> map[binding.homeBarView.hotBarId] =
                        GameHotFragment()
                    binding.homeBarView.topBarId -> map[binding.homeBarView.topBarId] =
                        GameTopFragment()
                }
            }
        }
    }
    /**
     * Position in this list is the pager position, with 0 for hot and 1 for top. onPageSelected
     * indexes it directly, and onChangePage hardcodes the same two positions.
     */
    private val tabKeys: List<Int> by lazy {
        listOf(
            binding.homeBarView.hotBarId,
            binding.homeBarView.topBarId
        )
    }

    override fun setStateViewModel(): AvatalkBaseViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes the status bar transparent and gives batHeight the status bar's height, so the
        // content below it starts under the status bar.
        ImmersionBar.with(this)
            .statusBarView(binding.batHeight)
            .transparentStatusBar()
            .init()
    }

    override fun resourceId(): Int {
        return -1
    }

    override fun lazyLoadData() {
    }

    override fun initView() {
        // The adapter must be in place before change calls setCurrentItem, so the pager is set up
        // first; the screen then opens on the hot tab.
        initViewPage()
        change(binding.homeBarView.hotBarId)
    }

    override fun initData() {
    }


    override fun initEvent() {
        binding.homeBarView.onHotBatClick {
            change(binding.homeBarView.hotBarId)
        }
        binding.homeBarView.onTopBatClick {
            change(binding.homeBarView.topBarId)
            ThinkDataManager.getInstance().tract("home_click_rank_event")
        }
        binding.homeBarView.barSearchView.clickWithTrigger {
            RouterCenter.searchGame()
            ThinkDataManager.getInstance().tract("home_click_search_event")
        }
        binding.homeBarView.barMessageView.clickWithTrigger {
        }
        binding.homeBarView.inviteIcon.clickWithTrigger {
            ThinkDataManager.getInstance().onEvent("home_click_share_event", mapOf(Pair("source", "home")))
            RouterCenter.openH5(ResourcesUtils.getStr(R.string.mine_item_invite_friend), "wegame/activity/invitation/index.html")
        }
        binding.barBg.autoRTL()
    }

    private fun change(selectId: Int) {
        // Restyles the bar before moving the pager. If the pager item actually changes,
        // onPageSelected then calls onChangeTab again with the same id, which only repeats the
        // same styling.
        onChangeTab(selectId)
        // update content
        onChangePage(selectId)
    }

    private fun onChangeTab(selectId: Int) {
        // Every tab is unchecked first, so an id that matches neither branch leaves nothing
        // checked and keeps the current background.
        resetChecked()
        when (selectId) {
            binding.homeBarView.hotBarId -> {
                binding.barBg.setImageResource(R.drawable.bg_hot)
                binding.homeBarView.checkHotBar()
                binding.homeBarView.toStart()
            }
            binding.homeBarView.topBarId -> {
                binding.barBg.setImageResource(R.drawable.bg_top)
                binding.homeBarView.checkTopBar()
                binding.homeBarView.toEnd()
            }
        }
    }

    private fun onChangePage(selectId: Int) {
        when (selectId) {
            // These positions must match the order of tabKeys.
            binding.homeBarView.hotBarId -> binding.fragmentContainerView.setCurrentItem(0)
            binding.homeBarView.topBarId -> binding.fragmentContainerView.setCurrentItem(1)
        }
    }

    private fun resetChecked() {
        binding.homeBarView.resetChecked()
    }





    private fun initViewPage() {
        binding.fragmentContainerView.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Only the bar is updated here, not change, so a swipe does not call
                // setCurrentItem again from inside the pager's own callback.
                onChangeTab(tabKeys[position])
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        // Only the visible page's fragment is moved to RESUMED, and the others stay at most
        // STARTED. The pages belong to childFragmentManager, so they live within this fragment.
        binding.fragmentContainerView.adapter = object : FragmentStatePagerAdapter(childFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = tabKeys.size

            // A fresh list is copied from the map on each call, and position indexes it in tabKeys
            // order.
            override fun getItem(position: Int): Fragment = buildFragments.values.toList()[position]
        }
    }
}
