/*
 * Describes the outcome of one game round and serializes it through a Parcel: ids, whether the
 * viewer is a player, a countdown, a wallet balance and the per-player results. Each nullable
 * field is preceded by a 0/1 presence flag. Nested Wallet and GameResultItemModel values are
 * written inline by calling their own writeToParcel, and they are read back through their CREATOR
 * objects. The secondary constructor passes null for results to the primary constructor and fills
 * the list in afterwards. The reader and writer must keep the same field order.
 */
package com.fenrivel.android.model_library.model.game.sud

import android.os.Parcel
import android.os.Parcelable

data class GameResultModel(
    var game_id: String? = "",

    var game_room_id: String? = "",

    var is_player: Boolean,

    var countdown: Long? = 10000,

    var wallet : Wallet?,

    var results: List<GameResultItemModel>?
) : Parcelable {
    /**
     * is_player travels as an int, and any nonzero value reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readInt().let { if (it == 0) null else Wallet.CREATOR.createFromParcel(parcel) },
        null
    ) {

        // The results flag is read here because the delegated constructor call runs first and
        // consumes all earlier fields. When the flag is 0, results stays null.
        val isBoolean = parcel.readInt()
        if (isBoolean != 0) {

            // For example, the writer emits flag 1, size 2, and then two items, and this loop
            // reads exactly that many items. A size of 0 produces an empty list rather than null.
            val resultsSize = parcel.readInt()
            val resultList = ArrayList<GameResultItemModel>(resultsSize)
            for (i in 0 until resultsSize) {
                resultList.add(GameResultItemModel.CREATOR.createFromParcel(parcel))
            }
            results = resultList
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(game_id)
        parcel.writeString(game_room_id)
        parcel.writeInt(if (is_player) 1 else 0)
        if (countdown == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(countdown!!)
        }

        if (wallet == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            wallet?.writeToParcel(parcel, flags)
        }

        // On the wire, null and empty differ: null writes only flag 0, while an empty list writes
        // flag 1 followed by size 0.
        if (results == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(results!!.size)
            results?.forEach {
                it.writeToParcel(parcel, flags)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * gold_coin defaults to 0 in code, but a parcel carrying flag 0 rebuilds it as null rather
     * than as the default.
     */
    data class Wallet(
        var gold_coin: Long? = 0,
    ) : Parcelable{
        constructor(parcel: Parcel) : this(
            parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (gold_coin == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(gold_coin!!)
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

    companion object CREATOR : Parcelable.Creator<GameResultModel> {
        override fun createFromParcel(parcel: Parcel): GameResultModel {
            return GameResultModel(parcel)
        }

        override fun newArray(size: Int): Array<GameResultModel?> {
            return arrayOfNulls(size)
        }
    }

}
