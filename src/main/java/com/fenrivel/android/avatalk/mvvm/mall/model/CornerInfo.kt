/*
 * Holds two nullable strings and makes them Parcelable so the pair can travel in an Intent or
 * Bundle; writeToParcel and the Creator must keep the same order, evnet then icon.
 */
package com.fenrivel.android.avatalk.mvvm.mall.model

import android.os.Parcel
import android.os.Parcelable

class CornerInfo(
    var evnet:String?,
    var icon:String?
):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(evnet)
        parcel.writeString(icon)
    }

    class Creator : Parcelable.Creator<CornerInfo> {
        override fun createFromParcel(parcel: Parcel): CornerInfo {
            // Kotlin evaluates arguments left to right, so the two reads follow the write order.
            return CornerInfo(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<CornerInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CornerInfo> = Creator()
    }

}
