/*
 * Wraps one nullable cover string so it can pass between Android components as a Parcelable.
 * writeToParcel stores only that string, and CREATOR reads it back in a single matching step, so a
 * null cover stays null after the round trip.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import android.os.Parcel
import android.os.Parcelable

class HallGetCover(  //获取的封面
        var cover: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cover)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HallGetCover> = object : Parcelable.Creator<HallGetCover> {
            override fun createFromParcel(source: Parcel): HallGetCover {
                return HallGetCover(source.readString())
            }

            override fun newArray(size: Int): Array<HallGetCover?> {
                return arrayOfNulls(size)
            }
        }
    }
}
