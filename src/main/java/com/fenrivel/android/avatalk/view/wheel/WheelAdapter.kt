/*
 * Source of indexed items for a wheel, with item count and maximum length.
 */
package com.fenrivel.android.avatalk.view.wheel

/**
 * Wheel adapter.
 */
interface WheelAdapter<T> {
    val itemsCount: Int
    val maximumLength: Int
    fun getItem(index: Int): T
}
