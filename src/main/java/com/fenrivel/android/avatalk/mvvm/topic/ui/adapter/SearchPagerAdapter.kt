/*
 * Feeds a fixed list of fragments to a ViewPager2, one page per entry, returning the fragment
 * instance already held at each position.
 */
package com.fenrivel.android.avatalk.mvvm.topic.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class SearchPagerAdapter(fragmentActivity: FragmentActivity, fragments: List<Fragment>):FragmentStateAdapter(fragmentActivity) {
    var fragmentList: List<Fragment> = fragments

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }
}
