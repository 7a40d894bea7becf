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
     * List order is page order: position 0 is wealth, 1 active, 2 charm.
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
     * Hands back the instance held in fragmentList, not a new one; position must be in 0 until
     * fragmentList.size.
     */
    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }

}
