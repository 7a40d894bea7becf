/*
 * Carries the outcome of one game: its identifiers, whether the current user played, and the list
 * of per-player results, all parcelled in a fixed order. Strings are written directly and
 * is_player becomes 1 or 0. The results list is written as a presence flag, then a count, then
 * each GameResultItemModel's own parcel data. The constructor reverses this and delegates each
 * item to GameResultItemModel.CREATOR, so a layout change in that class also changes this stream.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import android.os.Parcel
import android.os.Parcelable

data class GameResultModel(
        var game_id: String? = "",
        var game_room_id: String? = "",
        var hall_id: String? = "",
        var is_player: Boolean,
        var results: List<GameResultItemModel>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt().let {

                // A flag of 0 restores a null list; otherwise the next int is the item count. A
                // two-item list reads as 1, 2, then two item records, and an empty list stays
                // distinct from null as 1, 0.
                if (it == 0) {
                    null
                } else {
                    mutableListOf<GameResultItemModel>().apply {
                        repeat(parcel.readInt()) {
                            add(GameResultItemModel.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(game_id)
        parcel.writeString(game_room_id)
        parcel.writeString(hall_id)
        // The reader treats any nonzero value as true.
        parcel.writeInt(if (is_player) 1 else 0)
        results?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { data ->
                data.writeToParcel(parcel, flags)
            }
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GameResultModel> {
        override fun createFromParcel(parcel: Parcel): GameResultModel {
            return GameResultModel(parcel)
        }

        override fun newArray(size: Int): Array<GameResultModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameResultModel> = Creator()
    }
}
