/*
 * Wraps a page of GameData items with an is_more flag and an update version for parceling.
 * writeToParcel and createFromParcel must agree on one layout: the item count, then each item,
 * then is_more, then update_version.
 */
package com.fenrivel.android.common.download.gamecenter.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.model_library.model.game.sud.GameData
import java.io.Serializable

data class H5GameModel(
    var list: List<GameData>,
    val is_more: Int = 0,
    var update_version: String? = ""
) : Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so the reader knows how many items to read before reaching is_more.
        parcel.writeInt(list.size)
        for (item in list) {
            parcel.writeParcelable(item, flags)
        }
        parcel.writeInt(is_more)
        parcel.writeString(update_version)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<H5GameModel> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): H5GameModel {
            val size = parcel.readInt()
            val list = ArrayList<GameData?>(size)
            repeat(size) {
                // The class loader of H5GameModel is passed so that the GameData class recorded in
                // the parcel can be found.
                list.add(parcel.readParcelable(H5GameModel::class.java.classLoader))
            }
            // Elements are taken as read, without a null check
            return H5GameModel(
                list as List<GameData>,
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<H5GameModel?> {
            return arrayOfNulls(size)
        }
    }

}
