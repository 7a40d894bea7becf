/*
 * Bundles two lists, two month records, several strings and an integer result for transfer through
 * a Parcel. writeToParcel emits each list as a count followed by its elements, then the nested
 * records and scalars. The Parcel constructor consumes the same sequence, so both sides must stay
 * in the same order.
 */
package com.fenrivel.android.avatalk.mvvm.anchor.model

import android.os.Parcel
import android.os.Parcelable

data class AnchorLiveDataModel(
    var diamonds : List<LiveDataDiamondModel> = emptyList(),
    var liveTimes : List<LiveDataTimesModel> = emptyList(),
    var currentMonth : LiveDataMonthModel = LiveDataMonthModel(),
    var lastMonth : LiveDataMonthModel = LiveDataMonthModel(),
    var weekDays : String = "",
    var notice : String = "",
    var hid : String = "",
    var result : Int = 0,
    var errMsg : String = "",
    ):Parcelable{
    constructor(parcel: Parcel) : this(
        mutableListOf<LiveDataDiamondModel>().apply {
            // The count comes from writeToParcel's diamonds.size; for two diamonds the parcel
            // holds 2 and then two records, and this loop reads exactly two. A count of 0 yields
            // an empty list.
            val mCount = parcel.readInt()
            for (i in 0 until mCount) add(LiveDataDiamondModel.CREATOR.createFromParcel(parcel = parcel))
        },
        mutableListOf<LiveDataTimesModel>().apply {
            val mCount = parcel.readInt()
            for (i in 0 until mCount) add(LiveDataTimesModel.CREATOR.createFromParcel(parcel = parcel))
        },
        LiveDataMonthModel.CREATOR.createFromParcel(parcel = parcel),
        LiveDataMonthModel.CREATOR.createFromParcel(parcel = parcel),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readInt(),
        parcel.readString().orEmpty(),
    )

    /**
     * Nested models write their fields inline with no type marker, so each nested read must
     * consume exactly what its write produced, or every later field shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(diamonds.size)
        diamonds.forEach {
            it.writeToParcel(parcel = parcel, flags = flags)
        }
        parcel.writeInt(liveTimes.size)
        liveTimes.forEach {
            it.writeToParcel(parcel = parcel, flags = flags)
        }
        currentMonth.writeToParcel(parcel,flags)
        lastMonth.writeToParcel(parcel,flags)
        parcel.writeString(weekDays)
        parcel.writeString(notice)
        parcel.writeString(hid)
        // result is the only plain integer field, read back with readInt between hid and errMsg.
        parcel.writeInt(result)
        parcel.writeString(errMsg)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AnchorLiveDataModel> {
        override fun createFromParcel(parcel: Parcel): AnchorLiveDataModel {
            return AnchorLiveDataModel(parcel)
        }

        override fun newArray(size: Int): Array<AnchorLiveDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
