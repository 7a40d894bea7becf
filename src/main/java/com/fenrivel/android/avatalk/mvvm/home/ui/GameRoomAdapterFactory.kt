/*
 * Builds a new HomeNewHallAdapter with argument 1 on each call, unlike the no-argument
 * HomeRoomAdapterFactory.
 */
package com.fenrivel.android.avatalk.mvvm.home.ui

import com.fenrivel.android.avatalk.ui.home.adapter.HomeNewHallAdapter

internal object GameRoomAdapterFactory : () -> HomeNewHallAdapter {
    override fun invoke(): HomeNewHallAdapter = HomeNewHallAdapter(1)
}
