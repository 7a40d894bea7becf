/*
 * Returns a new HomeUserListAdapter on each call, for use as a lazy adapter initializer.
 */
package com.fenrivel.android.avatalk.mvvm.home.ui

import com.fenrivel.android.avatalk.ui.home.adapter.HomeUserListAdapter

internal object UserListAdapterFactory : () -> HomeUserListAdapter {
    override fun invoke(): HomeUserListAdapter = HomeUserListAdapter()
}
