/*
 * Supplies x, y and an attached payload for each chart point.
 */
package com.fenrivel.android.avatalk.mvvm.anchor.chart

interface IChartEntry {
    fun getXValue(): Float
    fun getYValue(): Float
    fun getData(): Any?
}
