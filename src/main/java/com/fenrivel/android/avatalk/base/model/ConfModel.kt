package com.fenrivel.android.avatalk.base.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One level of an activity reward (a medal level): its name (type), whether the user has got it
 * ("GOT") or not ("MISS"), the experience it needs (limit) and its pictures.
 */
data class ConfModel(
    var type: String? = "",
    var get_status: String? = "",
    var thumbnail: String? = "",
    var img: String? = "",
    var time: String? = "",
    var limit: Long = 0,
    var threshold_desc: String? = ""
) : Parcelable {

    /** The big picture of the level, its thumbnail when there is none. */
    val image: String?
        get() = if (img.isNullOrEmpty()) thumbnail else img

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(get_status)
        parcel.writeString(thumbnail)
        parcel.writeString(img)
        parcel.writeString(time)
        parcel.writeLong(limit)
        parcel.writeString(threshold_desc)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ConfModel> {
        override fun createFromParcel(parcel: Parcel): ConfModel = ConfModel(parcel)

        override fun newArray(size: Int): Array<ConfModel?> = arrayOfNulls(size)
    }
}
