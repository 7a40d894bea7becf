/*
 * Pairs a type string with an optional Int and parcels them. The Int is written as a presence flag
 * followed by the number, so null survives the round trip.
 */
package com.fenrivel.android.avatalk.base.model

import android.os.Parcel
import android.os.Parcelable

data class TipConf(var type:String?=null,var value:Int?=null):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)

        // A value of 5 writes 1,5, while null writes a lone 0. createFromParcel reads the second
        // int only after a nonzero flag.
        if (value == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(value ?: 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<TipConf> {
        override fun createFromParcel(parcel: Parcel): TipConf {
            return TipConf(
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }
            )
        }

        override fun newArray(size: Int): Array<TipConf?> {
            return arrayOfNulls(size)
        }
    }

}
