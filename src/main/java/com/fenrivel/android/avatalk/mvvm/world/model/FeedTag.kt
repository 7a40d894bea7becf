/*
 * Holds a tag id and name, either of which may be null, and writes them to and reads them from a
 * Parcel as two strings.
 */
package com.fenrivel.android.avatalk.mvvm.world.model

import android.os.Parcel
import android.os.Parcelable

data class FeedTag(
    var tag_id: String? = "",
    var tag_name: String? = ""
) : Parcelable {
    /**
     * Reads tag_id first and then tag_name, matching writeToParcel's order; a null written for
     * either comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tag_id)
        parcel.writeString(tag_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeedTag> {
            override fun createFromParcel(parcel: Parcel): FeedTag {
                return FeedTag(parcel)
            }

            override fun newArray(size: Int): Array<FeedTag?> {
                return arrayOfNulls(size)
            }
        }
    }
}
