/*
 * Parcels a single optional integer type behind a presence flag: null is written as a lone 0, and
 * a value as 1 followed by the value.
 */
package com.fenrivel.android.model_library.model.activity

import android.os.Parcel
import android.os.Parcelable

data class GameActivityModel(
    val type: Int? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameActivityModel> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
    }

    class Creator : Parcelable.Creator<GameActivityModel> {
        override fun createFromParcel(parcel: Parcel): GameActivityModel {
            // The flag must be read before the value. Example: parcel contents [1, 5] give type 5,
            // and [0] gives null.
            return GameActivityModel(if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<GameActivityModel?> {
            return arrayOfNulls(size)
        }
    }
}
