/*
 * Shows two ranking pages in a ViewPager and keeps the pager and a custom tab layout in sync.
 * Selecting a page calls changeState on the tab layout, and a tab click sets the pager's current
 * item. No state view model is supplied, and the data hooks are empty.
 */
package com.fenrivel.android.home.top

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.fenrivel.android.common.base.AvatalkBaseFragment
import com.fenrivel.android.common.base.AvatalkBaseViewModel
import com.fenrivel.android.home.databinding.FragmentGameTopBinding

class GameTopFragment : AvatalkBaseFragment() {

    override fun setStateViewModel(): AvatalkBaseViewModel? {
        return null
    }

    private lateinit var binding: FragmentGameTopBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGameTopBinding.inflate(inflater)
        return binding.root
    }

    override fun initView() {
        binding.viewPager.adapter = object :
            FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment {
                // Positions beyond 1 fall back to TopPlayFragment, but getCount caps positions at
                // 0 and 1.
                return when (position) {
                    0 -> TopGamesFragment()
                    1 -> TopPlayFragment()
                    else -> TopPlayFragment()
                }
            }

            override fun getCount(): Int {
                return 2
            }
        }
        // This is set before the listener is attached, so onPageSelected does not run for the
        // first page, and the tab layout keeps its own initial state.
        binding.viewPager.currentItem = 0
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        binding.topLayout.changeState(0)
                    }
                    1 -> {
                        binding.topLayout.changeState(1)
                    }
                    else -> {

                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    override fun initEvent() {
        // Setting the pager index triggers onPageSelected, which updates the tab highlight.
        // Clicking the already selected tab does not trigger it.
        binding.topLayout.onTabClick { index ->
            binding.viewPager.currentItem = index
        }
    }

    override fun initData() {

    }

    override fun lazyLoadData() {

    }

    /**
     * The view comes from the binding in onCreateView, not from a layout id.
     */
    override fun resourceId(): Int {
        return -1
    }
}
