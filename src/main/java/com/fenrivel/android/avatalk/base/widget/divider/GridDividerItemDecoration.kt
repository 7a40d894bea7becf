package com.fenrivel.android.avatalk.base.widget.divider

/**
 * Gaps of [size] px between the items of a grid or list, in both directions, painted in
 * [color]; see GridDividerItemCustomDecoration.
 */
open class GridDividerItemDecoration(val size: Int, color: Int) :
    GridDividerItemCustomDecoration(size, size, color)
