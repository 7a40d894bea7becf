/*
 * Pairs a nullable type string with a nullable int value and parcels them in that order, with a
 * presence flag before the int.
 */
package com.fenrivel.android.model_library.model

import android.os.Parcel
import android.os.Parcelable

data class TipConf(
    var type: String? = null,
    var value: Int? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let {
            // Only a flag of 1 is followed by the int, so a value of 5 is written as 1 then 5 and
            // a null value as a lone 0; reading must consume exactly that.
            if (it == 0) null else parcel.readInt()
        }
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        value.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TipConf> {
        override fun createFromParcel(parcel: Parcel): TipConf {
            return TipConf(parcel)
        }

        override fun newArray(size: Int): Array<TipConf?> {
            return arrayOfNulls(size)
        }
    }

}
