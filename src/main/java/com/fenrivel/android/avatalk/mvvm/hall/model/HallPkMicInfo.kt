/*
 * Pairs a PK team's fire value with an optional mic seat model and parcels them, marking whether
 * the mic model is present with an int flag.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import android.os.Parcel
import android.os.Parcelable

data class HallPkMicInfo(
    var team_fire: Int = 0,
    var hallMicModel: HallMicModel? = null
) : Parcelable{
    companion object CREATOR : Parcelable.Creator<HallPkMicInfo> {
        override fun createFromParcel(parcel: Parcel): HallPkMicInfo {
            return HallPkMicInfo(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else HallMicModel.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<HallPkMicInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Copies target into this instance; hallMicModel is shared by reference, not duplicated.
     */
    fun clone(target: HallPkMicInfo) {
        team_fire = target.team_fire
        hallMicModel = target.hallMicModel
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(team_fire)
        if (hallMicModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            hallMicModel!!.writeToParcel(parcel, flags)
        }
    }
}
