/*
 * Creates a new HomeNewHallAdapter with its default constructor each time it is invoked.
 */
package com.fenrivel.android.avatalk.mvvm.home.ui

import com.fenrivel.android.avatalk.ui.home.adapter.HomeNewHallAdapter

internal object HomeRoomAdapterFactory : () -> HomeNewHallAdapter {
    override fun invoke(): HomeNewHallAdapter = HomeNewHallAdapter()
}
