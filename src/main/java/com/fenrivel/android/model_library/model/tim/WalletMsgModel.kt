/*
 * Holds a currency name and an optional amount and passes them through an Android Parcel.
 */
package com.fenrivel.android.model_library.model.tim

import android.os.Parcel
import android.os.Parcelable

data class WalletMsgModel(
    val currency: String? = null,
    val piece: Long? = null
) : Parcelable {
    /**
     * Reads the currency string, then an int flag, and reads the long amount only when the flag is
     * nonzero, matching writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(currency)
        if (piece == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(piece)
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WalletMsgModel> {
        /**
         * Known values for currency; the class itself does not check that currency is one of them.
         */
        const val CURRENCY_TYPE_TICKET = "ticket"
        const val CURRENCY_TYPE_GOLD_COIN = "gold_coin"

        override fun createFromParcel(parcel: Parcel): WalletMsgModel {
            return WalletMsgModel(parcel)
        }

        override fun newArray(size: Int): Array<WalletMsgModel?> {
            return arrayOfNulls(size)
        }
    }

}
