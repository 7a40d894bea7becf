/*
 * Describes a wearable item with timestamps, wear flags, an optional activity model and image
 * urls, and parcels it field by field. Each nullable int and act is preceded by a 0/1 presence
 * flag. pid and the two strings are written without one. createFromParcel reads exactly the same
 * sequence, so both sides must change together. getThumb and getImage choose a url depending on
 * whether act carries a conf.
 */
package com.fenrivel.android.avatalk.base.model

import android.os.Parcel
import android.os.Parcelable

data class WearModel(
        var create_time: Int? = 0,
        var is_wear: Int? = 0,
        var pid: Int = 0,
        var wear_sort: Int? = 0,
        var wear_time: Int? = 0,
        var act: ActModel? = null,
        var thumbnail_url: String? = "",
        var img_url: String? = ""
): Parcelable {
    // Without an act conf the plain urls are used; with one, only the conf values count.
    fun getThumb(): String = if (act?.conf == null) thumbnail_url ?: "" else act?.conf?.thumbnail ?: ""
    /**
     * For example, an act whose conf has a null img yields "" even when img_url is set.
     */
    fun getImage(): String = if (act?.conf == null) img_url ?: "" else act?.conf?.img ?: ""

    /**
     * A nullable int writes a flag and then its value. A create_time of 0 writes 1, 0, while null
     * writes just 0, so 0 and null stay distinct after a round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        create_time.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        is_wear.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        // pid is non-null, so it has no flag; the reader takes it with a plain readInt in third
        // position.
        parcel.writeInt(pid)
        wear_sort.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        wear_time.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        // act writes its own fields inline after the flag. ActModel.createFromParcel must consume
        // exactly those fields, or the two strings after it will be misread.
        act.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(thumbnail_url)
        parcel.writeString(img_url)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WearModel> {
        /**
         * Reads in write order: four nullable ints around pid, the flagged act, then thumbnail_url
         * and img_url.
         */
        override fun createFromParcel(parcel: Parcel): WearModel = WearModel(
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else ActModel.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<WearModel>(size)
    }
}
