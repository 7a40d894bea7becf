/*
 * Empty abstract layer between BaseFragment and list fragments such as BaseRecyclerListFragment.
 */
package com.fenrivel.android.avatalk.base;

public abstract class BaseSizeFragment extends BaseFragment {

}
