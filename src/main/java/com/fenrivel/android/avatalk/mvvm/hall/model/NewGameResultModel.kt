/*
 * Carries a game mode, a round identifier and a list of Result entries across an Android Parcel.
 * writeToParcel writes the mode, the round id, the result count and then each Result, and
 * createFromParcel reads them back in that order. Any new field must take the same slot on both
 * sides.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import android.os.Parcel
import android.os.Parcelable

data class NewGameResultModel(
        val gameMode: Int,
        val gameRoundId: String,
        val results: List<Result>
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<NewGameResultModel> {
        override fun createFromParcel(parcel: Parcel): NewGameResultModel {
            val gameMode = parcel.readInt()
            // The !! throws if a null string is read. writeToParcel always writes the non-null
            // gameRoundId, so a matching round trip never reaches it.
            val gameRoundId = parcel.readString()!!
            val size = parcel.readInt()
            val results = ArrayList<Result>(size)
            repeat(size) {
                results.add(Result.CREATOR.createFromParcel(parcel))
            }
            return NewGameResultModel(
                    gameMode,
                    gameRoundId,
                    results
            )
        }

        override fun newArray(size: Int): Array<NewGameResultModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(gameMode)
        parcel.writeString(gameRoundId)
        // Elements are written without a per-item presence marker
        parcel.writeInt(results.size)
        for (result in results) {
            result.writeToParcel(parcel, flags)
        }
    }
}
