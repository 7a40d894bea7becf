/*
 * Shows the medal ranking as two pages in a ViewPager2, each a SubMedalRankFragment: an
 * all-platform list and a friends list. The tab header and the pager are kept in step both ways.
 * Header taps set the pager's current item, and onPageSelected marks the matching tab and logs a
 * switch event with that page's label. The "from" argument, which MedalActivity passes through
 * from its intent, is logged once when data is initialised.
 */
package com.fenrivel.android.avatalk.mvvm.medal.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.databinding.FragmentMedalRankBinding
import com.fenrivel.android.avatalk.ext.navigateRunCatching
import com.fenrivel.android.avatalk.ext.runCatchingNavigateUp
import com.fenrivel.android.avatalk.utils.ViewAdapterUtils

/**
 * 勋章排行榜页
 */
class MedalRankFragment : AvatalkBaseFragment() {
    val binding: FragmentMedalRankBinding by FragmentViewBinding(
            FragmentMedalRankBinding::class.java,
            this
        )

    var mMedalRankFragmentAdapter: MedalRankFragmentAdapter? = null

    override fun resourceId(): Int = R.layout.fragment_medal_rank

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(false).init()
        // The title holder is exactly as tall as the status bar, so content below it starts under
        // the bar. ImmersionBar has just been set to draw that bar with light icons.
        binding.titleHolder.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ImmersionBar.getStatusBarHeight(this)
        )

        mMedalRankFragmentAdapter = MedalRankFragmentAdapter(this)
        binding.viewpager.adapter = mMedalRankFragmentAdapter
        val width = DisplayUtils.getWindowWidth()
        // bgImage is sized from the full window width using the fixed whScale factor, so its
        // height follows the screen width rather than its drawable.
        ViewAdapterUtils.setSizeWithScale(
            binding.bgImage,
            width,
            whScale = 0.972973f
        )
    }

    override fun setStateViewModel(): Nothing? = null

    override fun initData() {

        val source = arguments?.getString("from")
        ThinkDataManager.getInstance()
            .onEvent("medalwall_click_rank", mapOf("source" to source))
    }

    override fun initEvent() {
        binding.iconBack.clickWithTrigger {
            nav()?.runCatchingNavigateUp()
        }
        binding.iconQuestion.clickWithTrigger {
            nav()?.navigateRunCatching(R.id.medal_rank_fragment_to_rank_rule_fragment)
        }

        binding.rankTabHeader.onAllPlatformClick = {
            binding.viewpager.currentItem = 0
        }
        binding.rankTabHeader.onFriendClick = {
            binding.viewpager.currentItem = 1
        }

        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Position 0 selects the all-platform tab and position 1 the friends tab. Any
                // other position only logs an empty type. Header taps also end up here through
                // currentItem, so swipes and taps are logged the same way.
                val type = when (position) {
                    0 -> {
                        binding.rankTabHeader.selectedAllPlatform()
                        "全平台"
                    }
                    1 -> {
                        binding.rankTabHeader.selectedFriend()
                        "好友"
                    }
                    else -> ""
                }
                ThinkDataManager.getInstance()
                    .onEvent("medalwall_switch_rank", mapOf("type" to type))
            }
        })
    }

    override fun lazyLoadData() {
    }

    /**
     * The pager always has two pages. Position 0 builds the "platform" ranking and every other
     * position the "friends" ranking. The count, this mapping and the header click indices must be
     * changed together.
     */
    inner class MedalRankFragmentAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            return if (position == 0) {
                SubMedalRankFragment("platform")
            } else {
                SubMedalRankFragment("friends")
            }
        }
    }
}
