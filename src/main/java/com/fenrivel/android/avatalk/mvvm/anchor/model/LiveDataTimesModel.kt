/*
 * Holds a date and live time as strings, can be passed in a Parcel, and turns them into chart
 * coordinates through IChartEntry.
 */
package com.fenrivel.android.avatalk.mvvm.anchor.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.mvvm.anchor.chart.IChartEntry

data class LiveDataTimesModel(
    var date: String = "",
    var liveTime: String = ""
) : Parcelable, IChartEntry {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(liveTime)
    }

    /**
     * Parses date as a float and takes its absolute value; unlike LiveDataDiamondModel a parse
     * failure returns 0 without logging, so bad input is silent.
     */
    override fun getXValue(): Float {
        return try {
            Math.abs(date.toFloat())
        } catch (e: Throwable) {
            0f
        }
    }

    /**
     * Live time is parsed the same way, e.g. "-45" gives 45f and "abc" gives 0f.
     */
    override fun getYValue(): Float {
        return try {
            Math.abs(liveTime.toFloat())
        } catch (e: Throwable) {
            0f
        }
    }

    override fun getData(): Any = date

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LiveDataTimesModel> {
        override fun createFromParcel(parcel: Parcel): LiveDataTimesModel {
            return LiveDataTimesModel(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LiveDataTimesModel?> {
            return arrayOfNulls(size)
        }
    }
}
