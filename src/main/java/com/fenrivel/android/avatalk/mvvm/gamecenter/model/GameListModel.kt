/*
 * Parcelable page of game entries: an optional list of GameInfoModel plus an is_more int. They are
 * written as a presence flag, then the item count, then each item inline, then is_more.
 */
package com.fenrivel.android.avatalk.mvvm.gamecenter.model

import android.os.Parcel
import android.os.Parcelable

class GameListModel(
    var list: ArrayList<GameInfoModel>?,
    var is_more: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            val list = mutableListOf<GameInfoModel>()
            // Reads the count that writeToParcel wrote, then that many items. An empty list comes
            // back as an empty ArrayList, not null, because it was written as flag 1 with count 0.
            val size = parcel.readInt()
            for (i in 0 until size) {
                list += GameInfoModel.CREATOR.createFromParcel(parcel)
            }
            ArrayList(list)
        },
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list?.size ?: 0)
            list?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // is_more is written after the list block in both branches, so the reader always finds it
        // there.
        parcel.writeInt(is_more)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GameListModel> {
        override fun createFromParcel(parcel: Parcel): GameListModel {
            return GameListModel(parcel)
        }

        override fun newArray(size: Int): Array<GameListModel?> {
            return arrayOfNulls(size)
        }
    }
}
