/*
 * Gives a ViewPager2 its three grow pages in a fixed order: wealth, active and charm. fragmentList
 * serves two roles. It is the list of page types, and it also holds the latest created instance of
 * each page. createFragment puts a fresh instance in place of each entry and carries over its
 * onScrollListener, so a listener set on an entry before the page is created reaches the fragment
 * that is shown.
 */
package com.fenrivel.android.avatalk.mvvm.growsystem.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.fenrivel.android.avatalk.mvvm.growsystem.ui.fragment.ActiveGrowFragment
import com.fenrivel.android.avatalk.mvvm.growsystem.ui.fragment.CharmGrowFragment
import com.fenrivel.android.avatalk.mvvm.growsystem.ui.fragment.GrowFragment
import com.fenrivel.android.avatalk.mvvm.growsystem.ui.fragment.WealthGrowFragment

class FragmentAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    /**
     * The order here sets the positions 0, 1 and 2, and it also sets the item count.
     */
    var fragmentList = arrayListOf<GrowFragment>(
        WealthGrowFragment.getInstance(),
        ActiveGrowFragment.getInstance(),
        CharmGrowFragment.getInstance()
    )

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    /**
     * Hands back a new instance of the page type held in fragmentList, with its scroll listener,
     * and stores it there; position must be in 0 until fragmentList.size.
     */
    override fun createFragment(position: Int): Fragment {
        // The type of the current entry chooses which getInstance is called. Any other
        // GrowFragment subtype is returned unchanged, with no listener copy and no replacement.
        val fragment: GrowFragment = when (fragmentList[position]) {
            is WealthGrowFragment -> WealthGrowFragment.getInstance()
            is ActiveGrowFragment -> ActiveGrowFragment.getInstance()
            is CharmGrowFragment -> CharmGrowFragment.getInstance()
            else -> return fragmentList[position]
        }
        // The listener has to be copied before the next line overwrites the entry, since the old
        // instance is the only place that holds it.
        fragment.onScrollListener = fragmentList[position].onScrollListener
        fragmentList[position] = fragment
        return fragment
    }

}
