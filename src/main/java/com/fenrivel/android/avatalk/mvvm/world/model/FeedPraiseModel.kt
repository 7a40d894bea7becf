/*
 * Carries a feed item's thumbs count, thumbs flag, fid and action, and flattens them into an
 * Android Parcel so the object can be passed between components.
 */
package com.fenrivel.android.avatalk.mvvm.world.model

import android.os.Parcel
import android.os.Parcelable

data class FeedPraiseModel(
    var thumbs_count: Int = 0,
    var is_thumbs: Int = 0,
    var fid: String = "",
    var action: String = ""
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them, so the two must change
     * together; a null string in the parcel makes !! throw NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(thumbs_count)
        parcel.writeInt(is_thumbs)
        parcel.writeString(fid)
        parcel.writeString(action)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeedPraiseModel> {
        override fun createFromParcel(parcel: Parcel): FeedPraiseModel {
            return FeedPraiseModel(parcel)
        }

        override fun newArray(size: Int): Array<FeedPraiseModel?> {
            return arrayOfNulls(size)
        }
    }
}
