/*
 * Holds the four string fields of a game-enter event and moves them through an Android Parcel in
 * one fixed order.
 */
package com.fenrivel.android.model_library.model.thinkdata

import android.os.Parcel
import android.os.Parcelable

data class GameEnterEventTd(
    val enter_type: String?,
    val source: String?,
    val game_id: String?,
    val game_type: String
) : Parcelable {
    /**
     * Fields are read back in the order they were written; the non-null assertion on game_type
     * throws if the parcel holds null at that slot.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(enter_type)
        dest.writeString(source)
        dest.writeString(game_id)
        dest.writeString(game_type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GameEnterEventTd> {
        override fun createFromParcel(parcel: Parcel): GameEnterEventTd {
            return GameEnterEventTd(parcel)
        }

        override fun newArray(size: Int): Array<GameEnterEventTd?> {
            return arrayOfNulls(size)
        }
    }

}
