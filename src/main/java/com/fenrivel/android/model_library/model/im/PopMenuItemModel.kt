/*
 * Plain data for one popup menu entry: an id, an integer icon and a text label.
 */
package com.fenrivel.android.model_library.model.im

data class PopMenuItemModel(var id: Int, var icon: Int, var label: String)
