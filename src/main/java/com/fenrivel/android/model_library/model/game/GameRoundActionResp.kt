/*
 * Wraps a single nullable round_id string so it can be passed in an Android Parcel. writeString
 * accepts null and readString returns it, so no presence flag is needed.
 */
package com.fenrivel.android.model_library.model.game

import android.os.Parcel
import android.os.Parcelable

data class GameRoundActionResp(
    val round_id: String?
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(round_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this to rebuild the response from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<GameRoundActionResp> {
        override fun createFromParcel(parcel: Parcel): GameRoundActionResp {
            return GameRoundActionResp(parcel)
        }

        override fun newArray(size: Int): Array<GameRoundActionResp?> {
            return arrayOfNulls(size)
        }
    }

}
