/*
 * Carries one game round's outcome (mode, round id and a list of per-player results) through an
 * Android Parcel. The writer stores the two scalar fields, then the list size, then hands each
 * entry to Result's own writer. The parcel constructor reads these back in exactly that order, so
 * the two sides must change together.
 */
package com.fenrivel.android.model_library.model.game.sud

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SudGameResultModel(val gameMode: Int, val gameRoundId: String, val results: List<Result>) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        mutableListOf<Result>().apply {
            val size = parcel.readInt()
            // Reads as many entries as the size prefix says, and each Result takes its five fields
            // in turn, so a wrong count or field order corrupts every later read.
            repeat(size) { add(Result.CREATOR.createFromParcel(parcel)) }
        }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(gameMode)
        parcel.writeString(gameRoundId)
        parcel.writeInt(results.size)
        results.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SudGameResultModel> {
        override fun createFromParcel(parcel: Parcel): SudGameResultModel {
            return SudGameResultModel(parcel)
        }

        override fun newArray(size: Int): Array<SudGameResultModel?> {
            return arrayOfNulls(size)
        }
    }

    @Keep
    data class Result(
        val award: Int,
        val isEscaped: Int,
        val killerId: String,
        val rank: Int,
        val uid: String
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!
        ) {
        }

        /**
         * The order int, int, string, int, string must match the Result parcel constructor
         * exactly.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(award)
            parcel.writeInt(isEscaped)
            parcel.writeString(killerId)
            parcel.writeInt(rank)
            parcel.writeString(uid)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Result> {
            override fun createFromParcel(parcel: Parcel): Result {
                return Result(parcel)
            }

            override fun newArray(size: Int): Array<Result?> {
                return arrayOfNulls(size)
            }
        }
    }
}
