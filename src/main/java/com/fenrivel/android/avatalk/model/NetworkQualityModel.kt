/*
 * Holds a nullable uid plus transmit and receive quality ints, and writes them to a Parcel with a
 * leading flag so a null uid survives the round trip.
 */
package com.fenrivel.android.avatalk.model

import android.os.Parcel
import android.os.Parcelable

data class NetworkQualityModel(
    var uid: Int? = 0,
    var txQuality: Int = 0,
    var rxQuality: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A present uid writes 1 then its value, so uid 7 becomes 1, 7; a null uid writes only 0.
        uid?.also {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeInt(txQuality)
        parcel.writeInt(rxQuality)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NetworkQualityModel> {
        override fun createFromParcel(inParcel: Parcel) = NetworkQualityModel(
            inParcel.let {
                // Only a non-zero flag triggers a second read for uid, keeping the next two reads
                // aligned.
                if(it.readInt() == 0) null else it.readInt()
            },
            inParcel.readInt(),
            inParcel.readInt()
        )
        override fun newArray(size: Int) = arrayOfNulls<NetworkQualityModel>(size)
    }
}
