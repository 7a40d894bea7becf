/*
 * Pairs a list item type string with an untyped payload.
 */
package com.fenrivel.android.avatalk.mvvm.world.model

data class WorldDetailListInfo(
    var itemType: String = "",
    var data: Any? = null
)
