/*
 * Serves a fixed list of already-created fragments to a ViewPager2, one page per entry, returning
 * those same instances by position.
 */
package com.fenrivel.android.avatalk.mvvm.mine.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class MineTabAdapter(fragment: Fragment, val fragments: MutableList<Fragment>) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

}
