package com.fenrivel.android.avatalk.ui.home.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Pager over a fixed set of fragments, one page each, in array order. behavior is a
 * FragmentStatePagerAdapter behaviour (1 = only the current page is resumed).
 */
public class PageAdapter extends FragmentStatePagerAdapter {

    private final Fragment[] mFragments;

    public PageAdapter(@NonNull FragmentManager fm, int behavior, Fragment[] fragments) {
        super(fm, behavior);
        mFragments = fragments == null ? new Fragment[0] : fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments[position];
    }

    @Override
    public int getCount() {
        return mFragments.length;
    }
}
