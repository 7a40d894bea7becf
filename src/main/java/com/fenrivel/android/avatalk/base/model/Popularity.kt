/*
 * Wraps a nullable dao_popularity count, parceled with a presence flag and also marked
 * Serializable.
 */
package com.fenrivel.android.avatalk.base.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class Popularity(
var dao_popularity: Int? = 0

) : Parcelable,Serializable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (dao_popularity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The assertion is needed because Kotlin can't smart-cast a mutable property after the
            // null check. For value 7 the parcel holds 1 then 7, and for null it holds just 0.
            parcel.writeInt(dao_popularity!!)
        }
    }

    companion object CREATOR : Parcelable.Creator<Popularity> {
        override fun createFromParcel(parcel: Parcel): Popularity {
            // A presence flag precedes the value
            return Popularity(if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<Popularity?> {
            return arrayOfNulls(size)
        }
    }

}
