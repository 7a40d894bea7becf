/*
 * Describes one background image by an id and three image URLs, and can be both parcelled for
 * Android and serialized through java.io.Serializable. The Parcel constructor reads the four
 * strings in the order writeToParcel writes them.
 */
package com.fenrivel.android.avatalk.base.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * Open, so subclasses can reach the protected Parcel constructor, while the base writeToParcel
 * writes only these four fields.
 */
open class HallBackground : Parcelable, Serializable {
    var bg_id = ""
    var thumb_url: String? = null
    var orginal_3x_url: String? = null
    var orginal_2x_url: String? = null

    protected constructor(`in`: Parcel) {
        // bg_id is a non-null String, so parcels written by writeToParcel always carry a string
        // here and the !! holds.
        bg_id = `in`.readString()!!
        thumb_url = `in`.readString()
        orginal_3x_url = `in`.readString()
        orginal_2x_url = `in`.readString()
    }

    constructor() : super() {}

    constructor(
        bg_id: String = "",
        thumb_url: String? = null,
        orginal_3x_url: String? = null,
        orginal_2x_url: String? = null
    ) : super() {
        this.bg_id = bg_id
        this.thumb_url = thumb_url
        this.orginal_3x_url = orginal_3x_url
        this.orginal_2x_url = orginal_2x_url
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bg_id)
        parcel.writeString(thumb_url)
        parcel.writeString(orginal_3x_url)
        parcel.writeString(orginal_2x_url)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HallBackground> = object : Parcelable.Creator<HallBackground> {
            override fun createFromParcel(`in`: Parcel): HallBackground {
                return HallBackground(`in`)
            }

            override fun newArray(size: Int): Array<HallBackground?> {
                return arrayOfNulls(size)
            }
        }
    }
}
