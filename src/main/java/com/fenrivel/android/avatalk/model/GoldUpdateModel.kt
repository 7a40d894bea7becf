/*
 * Carries two Long balances, gold_coin and diamond, through an Android Parcel, with both
 * defaulting to -1 when not supplied.
 */
package com.fenrivel.android.avatalk.model

import android.os.Parcel
import android.os.Parcelable

data class GoldUpdateModel(
    var gold_coin: Long = -1,
    var diamond: Long = -1
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(gold_coin)
        parcel.writeLong(diamond)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GoldUpdateModel> {
        /**
         * Constructor argument order must match writeToParcel: gold_coin is read first, then
         * diamond.
         */
        override fun createFromParcel(inParcel: Parcel) = GoldUpdateModel(inParcel.readLong(), inParcel.readLong())
        override fun newArray(size: Int) = arrayOfNulls<GoldUpdateModel>(size)
    }
}
