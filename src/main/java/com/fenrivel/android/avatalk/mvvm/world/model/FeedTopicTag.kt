/*
 * Holds a nullable topic id and a topic name and parcels them, writing an extra int so that a null
 * id survives the round trip.
 */
package com.fenrivel.android.avatalk.mvvm.world.model

import android.os.Parcel
import android.os.Parcelable

data class FeedTopicTag(
    var topic_id: Int? = 0,
    var topic_name: String? = ""
) : Parcelable {
    /**
     * Arguments run left to right, so the flag is read first and the id only when the flag is
     * nonzero: topic_id 5 comes back from 1, 5, and null from a single 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence flag, followed by the value when present
        if (topic_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(topic_id!!)
        }
        parcel.writeString(topic_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeedTopicTag> {
            override fun createFromParcel(parcel: Parcel): FeedTopicTag {
                return FeedTopicTag(parcel)
            }

            override fun newArray(size: Int): Array<FeedTopicTag?> {
                return arrayOfNulls(size)
            }
        }
    }
}
