/*
 * Holds one date and diamond amount as strings, can be passed in a Parcel, and supplies chart
 * coordinates from them through IChartEntry.
 */
package com.fenrivel.android.avatalk.mvvm.anchor.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.anchor.chart.IChartEntry

data class LiveDataDiamondModel(
    var date: String = "",
    var diamond: String = ""
) : Parcelable, IChartEntry {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(diamond)
    }

    /**
     * Parses date as a float and drops its sign, so "-12" gives 12; text that fails to parse is
     * logged and yields 0.
     */
    override fun getXValue(): Float {
        return try {
            Math.abs(date.toFloat())
        } catch (e: Throwable) {
            LogUtils.printStackTrace(e)
            0f
        }
    }

    /**
     * Same parse as getXValue applied to diamond, e.g. "300.5" gives 300.5f.
     */
    override fun getYValue(): Float {
        return try {
            Math.abs(diamond.toFloat())
        } catch (e: Throwable) {
            LogUtils.printStackTrace(e)
            0f
        }
    }

    /**
     * Returns the raw date string rather than the parsed number.
     */
    override fun getData(): Any = date

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LiveDataDiamondModel> {
        override fun createFromParcel(parcel: Parcel): LiveDataDiamondModel =
            LiveDataDiamondModel(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<LiveDataDiamondModel?> = arrayOfNulls(size)
    }
}
