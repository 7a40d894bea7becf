/*
 * Carries a nullable url and a nullable Long t and flattens them into an Android Parcel.
 * writeToParcel and Creator.createFromParcel must stay in step: the url comes first, then an int
 * marker, then the long only when t is set.
 */
package com.fenrivel.android.model_library.model.ad

import android.os.Parcel
import android.os.Parcelable

data class AdModel(
    val url: String?,
    val t:Long?

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        // Marker 0 means no long follows, and 1 means one does, so a null t takes one int and a
        // set t takes an int plus a long.
        if (t == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(t)
        }
    }

    class Creator : Parcelable.Creator<AdModel> {
        override fun createFromParcel(parcel: Parcel): AdModel {
            return AdModel(
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                }
            )
        }

        override fun newArray(size: Int): Array<AdModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdModel> = Creator()
    }

}
