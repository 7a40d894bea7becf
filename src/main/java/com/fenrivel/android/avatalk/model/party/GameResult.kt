/*
 * Parcels a member's post-game result: a uid, a nullable round and a nullable result string. The
 * round is stored as a 0/1 presence flag followed by the value only when present. The Parcel
 * constructor reads the fields back in the order writeToParcel writes them.
 */
package com.fenrivel.android.avatalk.model.party

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * 赛后成员结果
 */
data class GameResult(var uid: String = "",
                      var round: Int? = 0,
                      var result: String? = ""):Parcelable,Serializable {
    /**
     * A null uid in the parcel makes the !! throw, while result may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        val round = round
        // Example: round = 5 writes 1 then 5, and round = null writes only 0, so the reader skips
        // the second int.
        if (round == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(round)
        }
        parcel.writeString(result)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GameResult> {
        override fun createFromParcel(parcel: Parcel): GameResult {
            return GameResult(parcel)
        }

        override fun newArray(size: Int): Array<GameResult?> {
            return arrayOfNulls(size)
        }
    }
}
