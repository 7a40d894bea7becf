/*
 * Wraps a nullable list of hall items as one update message.
 */
package com.fenrivel.android.avatalk.model.message

import com.fenrivel.android.avatalk.mvvm.home.model.HallItemModel

data class HomeHallUpdate(
    var list: List<HallItemModel>? = null
)
