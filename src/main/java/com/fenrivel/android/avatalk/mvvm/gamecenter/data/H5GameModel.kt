/*
 * Holds a list of GameData entries with a more-flag and a version string, and packs them into an
 * Android Parcel by hand. writeToParcel writes the list count, then each entry through GameData's
 * own writer, then is_more and update_version, and CREATOR reads the same fields back in that
 * order.
 */
package com.fenrivel.android.avatalk.mvvm.gamecenter.data

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class H5GameModel(
    var list: List<GameData>,
    val is_more:Int = 0,
    var update_version:String? = ""
):Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(list.size)
        list.forEach {
            it.writeToParcel(parcel,flags)
        }
        parcel.writeInt(is_more)
        parcel.writeString(update_version)
    }
    companion object CREATOR: Parcelable.Creator<H5GameModel>{
        override fun createFromParcel(parcel: Parcel): H5GameModel {
            val size = parcel.readInt()
            val list = mutableListOf<GameData>().apply {
                repeat(size){
                    add(GameData.CREATOR.createFromParcel(parcel))
                }
            }
            // Named arguments are evaluated in source order, so is_more is read before
            // update_version, matching the order they were written.
            return H5GameModel(list = list, is_more = parcel.readInt(), update_version = parcel.readString())
        }

        override fun newArray(size: Int): Array<H5GameModel?> {
            return arrayOfNulls(size)
        }
    }
}
