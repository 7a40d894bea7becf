/*
 * Moves a reward-check result, a nullable received flag plus a record id, through an Android
 * Parcel. The Parcel constructor reads fields in the same order writeToParcel writes them, and
 * CREATOR rebuilds instances from that stream.
 */
package com.fenrivel.android.model_library.model.reward

import android.os.Parcel
import android.os.Parcelable

data class CheckRewardModel(
    val has_received: Boolean?,
    val record_id: String?
) : Parcelable {
    /**
     * A presence flag comes first: 0 yields null, otherwise a second int gives the Boolean, so
     * true is stored as 1,1 and false as 1,0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (has_received == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (has_received) 1 else 0)
        }
        parcel.writeString(record_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckRewardModel> {
        override fun createFromParcel(parcel: Parcel): CheckRewardModel {
            return CheckRewardModel(parcel)
        }

        override fun newArray(size: Int): Array<CheckRewardModel?> {
            return arrayOfNulls(size)
        }
    }
}
