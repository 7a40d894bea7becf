/*
 * Pairs a success flag with a SetFeedImgsCallback and parcels both, writing the callback's own
 * fields directly after the flag.
 */
package com.fenrivel.android.avatalk.mvvm.world.model

import android.os.Parcel
import android.os.Parcelable

data class FeedUpdateItemResp(
    var status: Boolean,
    var setFeedImgsCallback: SetFeedImgsCallback
) : Parcelable {
    /**
     * status is stored as 1 or 0, and any nonzero int reads back as true; the callback is rebuilt
     * from the bytes that follow, with no class name or null marker written before it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        SetFeedImgsCallback.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (status) 1 else 0)
        setFeedImgsCallback.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeedUpdateItemResp> {
            override fun createFromParcel(parcel: Parcel): FeedUpdateItemResp {
                return FeedUpdateItemResp(parcel)
            }

            override fun newArray(size: Int): Array<FeedUpdateItemResp?> {
                return arrayOfNulls(size)
            }
        }
    }
}
