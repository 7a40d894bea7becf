/*
 * Holds the last-mile delay and the transmit and receive packet loss rates. It parcels them as a
 * presence marker plus an optional delay int, followed by both rates, and Creator reads them back
 * in that order. It can also report the worse of the two loss rates.
 */
package com.fenrivel.android.model_library.model.agora

import android.os.Parcel
import android.os.Parcelable

//状态
data class RtcStatsModel(
    var lastmileDelay: Int? = 0, var txPacketLossRate: Int = 0,
    var rxPacketLossRate: Int = 0,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        flags.run {
            if (lastmileDelay == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The !! is needed because lastmileDelay is a var, and smart casts do not apply to
                // mutable properties.
                parcel.writeInt(lastmileDelay!!)
            }
            parcel.writeInt(txPacketLossRate)
            parcel.writeInt(rxPacketLossRate)
        }

    }

    class Creator : Parcelable.Creator<RtcStatsModel> {
        override fun createFromParcel(parcel: Parcel): RtcStatsModel {
            return RtcStatsModel(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }, parcel.readInt(), parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RtcStatsModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RtcStatsModel> = Creator()
    }

    /**
     * Returns whichever rate is larger; for example, tx 3 and rx 7 give 7. On a tie the receive
     * rate is returned, which has the same value.
     */
    fun getMaxPacketLossRate(): Int {
        return if (txPacketLossRate > rxPacketLossRate) {
            txPacketLossRate
        } else {
            rxPacketLossRate
        }
    }


}
