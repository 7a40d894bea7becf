/*
 * Holds an event's action and count as strings so it can travel between Android components by Java
 * serialization or as a Parcel.
 */
package com.fenrivel.android.avatalk.model.game

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class GameFloatEvent(
    val action: String = "",
    var gameCount: String = "0"
) : Serializable, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(action)
        out.writeString(gameCount)
    }

    companion object CREATOR : Parcelable.Creator<GameFloatEvent> {
        /**
         * Reads action then gameCount, matching writeToParcel's order; a null string throws on the
         * non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel): GameFloatEvent {
            return GameFloatEvent(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GameFloatEvent?> {
            return arrayOfNulls(size)
        }
    }
}
