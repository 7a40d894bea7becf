package com.fenrivel.android.avatalk.mvvm.hall.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The "play together" game a hall has open (HallModel.weco_game_info); the hall opens it by game_id.
 */
data class WecoGameInfo(
    var game_id: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(game_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WecoGameInfo> {
        override fun createFromParcel(parcel: Parcel): WecoGameInfo {
            return WecoGameInfo(parcel)
        }

        override fun newArray(size: Int): Array<WecoGameInfo?> {
            return arrayOfNulls(size)
        }
    }
}
