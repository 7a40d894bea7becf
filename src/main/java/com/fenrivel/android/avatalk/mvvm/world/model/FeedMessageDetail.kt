/*
 * Bundles an optional FeedData and an optional UserInfo and round-trips them through a Parcel.
 * FeedData is written inline after a 0/1 presence marker, while UserInfo goes through
 * writeParcelable and readParcelable.
 */
package com.fenrivel.android.avatalk.mvvm.world.model

import android.os.Parcel
import android.os.Parcelable

import com.fenrivel.android.avatalk.db.data.FeedData
import com.fenrivel.android.avatalk.model.UserInfo

data class FeedMessageDetail(var feedinfo: FeedData? = null, var userinfo: UserInfo? = null) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else FeedData.CREATOR.createFromParcel(parcel) },
        parcel.readParcelable(FeedMessageDetail::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        if (feedinfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            feedinfo!!.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(userinfo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeedMessageDetail> {
        override fun createFromParcel(parcel: Parcel): FeedMessageDetail {

            return FeedMessageDetail(parcel)
        }

        override fun newArray(size: Int): Array<FeedMessageDetail?> {
            return arrayOfNulls(size)
        }
    }


}
