/*
 * Marks the tab switch adapter's game data as new.
 */
package com.fenrivel.android.avatalk.mvvm.home.ui

internal suspend fun setGameDataNewState(
    fragment: NewVHomeFragment,
) {
    fragment.mTabSwitchAdapter.setGameDataIsNewState(true)
}
