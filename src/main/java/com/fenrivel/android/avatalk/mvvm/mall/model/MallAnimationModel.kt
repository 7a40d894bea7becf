/*
 * Describes a mall animation by its URL and a scale factor, which defaults to 1.5. It writes both
 * values to a Parcel in the order the creator reads them back.
 */
package com.fenrivel.android.avatalk.mvvm.mall.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 商城动画
 */
class MallAnimationModel(
    var url: String = "",
    var scale: Float = 1.5f
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeFloat(scale)
    }
    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<MallAnimationModel> {
        override fun createFromParcel(parcel: Parcel): MallAnimationModel {
            // The url slot is expected to hold a string because of the !! read.
            return MallAnimationModel(parcel.readString()!!, parcel.readFloat())
        }

        override fun newArray(size: Int): Array<MallAnimationModel?> {
            return arrayOfNulls(size)
        }
    }
}
