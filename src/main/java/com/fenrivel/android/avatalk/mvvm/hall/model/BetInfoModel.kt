/*
 * Describes a bet by type and optional diamond and gold coin amounts, and parcels them. Each
 * nullable Int goes out as a flag, then the value only when non-null; createFromParcel reads the
 * next int only after a non-zero flag.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import android.os.Parcel
import android.os.Parcelable

data class BetInfoModel(

        var bet_type: String? = "",

        var diamond: Int? = 0,

        var gold_coin: Int? = 0

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bet_type)
        // For example, diamond 5 and gold_coin null write the string, then 1, 5, 0, which reads
        // back as the same values.
        parcel.writeInt(diamond?.let {
            1
        } ?: 0)
        diamond?.let {
            parcel.writeInt(it)
        }
        parcel.writeInt(gold_coin?.let {
            1
        } ?: 0)
        gold_coin?.let {
            parcel.writeInt(it)
        }
    }

    companion object CREATOR : Parcelable.Creator<BetInfoModel> {
        override fun createFromParcel(parcel: Parcel) = BetInfoModel(
                parcel.readString(),
                parcel.readInt().run {
                    this != 0
                }.takeIf {
                    it
                }?.run {
                    parcel.readInt()
                },
                parcel.readInt().run {
                    this != 0
                }.takeIf {
                    it
                }?.run {
                    parcel.readInt()
                })

        override fun newArray(size: Int): Array<BetInfoModel?> = arrayOfNulls(size)
    }
}
