/*
 * Carries an optional Wallet holding nullable gold_coin and ticket amounts, and moves it through
 * an Android Parcel. The response writes an int flag (1 for present, 0 for absent) before the
 * nested Wallet. The Wallet then flags each of its two Long amounts the same way. Reading must
 * follow that order: response flag, then the gold_coin flag and value, then the ticket flag and
 * value.
 */
package com.fenrivel.android.model_library.model.game

import android.os.Parcel
import android.os.Parcelable

data class GameResurrectResp(
    val wallet: Wallet?

) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            if (it == 0) null else Wallet.CREATOR.createFromParcel(parcel)
        })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (wallet == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            wallet.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GameResurrectResp> {
        override fun createFromParcel(parcel: Parcel): GameResurrectResp {
            return GameResurrectResp(parcel)
        }

        override fun newArray(size: Int): Array<GameResurrectResp?> {
            return arrayOfNulls(size)
        }
    }

    data class Wallet(
        val gold_coin: Long?,
        val ticket: Long?
    ) : Parcelable {
        /**
         * With gold_coin = 500 and ticket = null, writeToParcel writes 1, 500, 0. The first let
         * therefore reads 500, and the second reads the flag 0 and returns null without reading a
         * long.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt().let {
                if (it == 0) null else parcel.readLong()
            },
            parcel.readInt().let {
                if (it == 0) null else parcel.readLong()
            }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (gold_coin == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(gold_coin)
            }
            if (ticket == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(ticket)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Wallet> {
            override fun createFromParcel(parcel: Parcel): Wallet {
                return Wallet(parcel)
            }

            override fun newArray(size: Int): Array<Wallet?> {
                return arrayOfNulls(size)
            }
        }
    }
}
