/*
 * Holds link quality figures, a last-mile delay that may be absent plus send and receive packet
 * loss rates, and carries them through a Parcel.
 */
package com.fenrivel.android.avatalk.model

import android.os.Parcel
import android.os.Parcelable

data class RtcStatsModel(
    var lastmileDelay: Int? = 0,
    var txPacketLossRate: Int = 0,
    var rxPacketLossRate: Int = 0
) : Parcelable {

    /**
     * Returns the larger rate, e.g. tx 5 and rx 12 gives 12; on a tie rx is returned, which is the
     * same value.
     */
    fun getMaxPacketLossRate(): Int {
        return if (txPacketLossRate > rxPacketLossRate) {
            txPacketLossRate
        } else {
            rxPacketLossRate
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // A leading 1/0 marks whether lastmileDelay is present.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        lastmileDelay?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeInt(txPacketLossRate)
        parcel.writeInt(rxPacketLossRate)
    }

    class Creator : Parcelable.Creator<RtcStatsModel> {
        override fun createFromParcel(parcel: Parcel): RtcStatsModel {
            return RtcStatsModel(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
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

}
