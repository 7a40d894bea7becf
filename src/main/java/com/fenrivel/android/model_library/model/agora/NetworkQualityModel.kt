/*
 * Carries a uid with transmit and receive quality ints and flattens them to a Parcel. It writes a
 * presence marker for uid, then the uid value only when it is set, then txQuality and rxQuality.
 * Creator reads back that same sequence.
 */
package com.fenrivel.android.model_library.model.agora

import android.os.Parcel
import android.os.Parcelable

//网络质量状态
data class NetworkQualityModel(var uid: Int? = 0, var txQuality: Int = 0, var rxQuality: Int = 0) :
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        flags.run {
            if (uid == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The !! is needed because uid is a mutable property, so Kotlin will not
                // smart-cast it after the null check.
                parcel.writeInt(uid!!)
            }
            parcel.writeInt(txQuality)
            parcel.writeInt(rxQuality)
        }


    }


    class Creator : Parcelable.Creator<NetworkQualityModel> {
        override fun createFromParcel(parcel: Parcel): NetworkQualityModel {
            return NetworkQualityModel(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }, parcel.readInt(), parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<NetworkQualityModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NetworkQualityModel> = Creator()
    }


}
