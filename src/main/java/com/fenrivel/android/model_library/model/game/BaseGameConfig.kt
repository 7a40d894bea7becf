/*
 * Holds the shared game-session identifiers and two optional numbers, and moves them into and out
 * of an Android Parcel. Nullable numbers are written as a presence flag, 1 or 0, with the value
 * following only when present. CREATOR reads fields back in the same order. GameConfigBaishun
 * writes these fields first through super and reads them back with this CREATOR.
 */
package com.fenrivel.android.model_library.model.game

import android.os.Parcel
import android.os.Parcelable

 open class BaseGameConfig(
    var gameId: String? = null,
    var userId: String? = null,
    var roomId: String? = null,
    var resurrectGoldCoin: Long? = null,
    var shareMenu: Int? = 0,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gameId)
        parcel.writeString(userId)
        parcel.writeString(roomId)
        parcel.apply {
            // With resurrectGoldCoin = 50 this writes int 1 then long 50. With null it writes only
            // int 0.
            resurrectGoldCoin?.let {
                parcel.writeInt(1)
                parcel.writeLong(it)
            } ?: parcel.writeInt(0)
        }
        parcel.apply {
            shareMenu?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseGameConfig> {
        override fun createFromParcel(parcel: Parcel): BaseGameConfig {
            return BaseGameConfig(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() })
        }

        override fun newArray(size: Int): Array<BaseGameConfig?> {
            return arrayOfNulls(size)
        }
    }
}
