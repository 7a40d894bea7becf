/*
 * Parcels a nullable list of GameInfoModel plus an is_more value. The writer sends a presence int,
 * then the item count and each item's fields inline, and then is_more. The creator must read them
 * back in the same order, or every later value shifts.
 */
package com.fenrivel.android.common.download.h5.model

import android.os.Parcel
import android.os.Parcelable

class GameListModel(
    var list: ArrayList<GameInfoModel>?,
    var is_more: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag, then size and the inline fields of each item
        val list = this.list
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // An empty list writes 1 then 0, so it comes back as an empty list, not null.
            parcel.writeInt(list.size)
            for (model in list) {
                model.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(is_more)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GameListModel> {
        override fun createFromParcel(parcel: Parcel): GameListModel {
            val list: ArrayList<GameInfoModel>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    list.add(GameInfoModel.CREATOR.createFromParcel(parcel))
                }
            }
            // The list branch runs before this call, so is_more is read last, as the writer wrote
            // it.
            return GameListModel(list, parcel.readInt())
        }

        override fun newArray(size: Int): Array<GameListModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameListModel> = Creator()
    }
}
