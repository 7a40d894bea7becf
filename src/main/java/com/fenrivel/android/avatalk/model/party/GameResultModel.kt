/*
 * Wraps an optional list of GameResult entries so it can travel in a Parcel or through Java
 * serialization. writeToParcel and createFromParcel use the same layout: a presence flag, then a
 * count, then each item in order. A null list and an empty list stay distinct after a round trip.
 */
package com.fenrivel.android.avatalk.model.party

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class GameResultModel(var result: MutableList<GameResult>?) :
    Parcelable, Serializable {


    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The 0/1 flag is read back first by createFromParcel. For a two-item list the Parcel
            // holds 1, 2, then both items; for null it holds only 0.
            if (result == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(result!!.size)
                for (item in result!!) {
                    item.writeToParcel(dest, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GameResultModel> {
        override fun createFromParcel(parcel: Parcel): GameResultModel {
            var gameResult: MutableList<GameResult>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // The count only sizes the ArrayList's capacity. A count of 0 yields an empty,
                // non-null list.
                gameResult = ArrayList(size)
                for (i in 0 until size) {
                    val createFromParcel = GameResult.createFromParcel(parcel)
                    gameResult.add(createFromParcel)
                }
            }
            return GameResultModel(
                gameResult
            )
        }

        override fun newArray(size: Int): Array<GameResultModel?> {
            return arrayOfNulls(size)
        }
    }
}
