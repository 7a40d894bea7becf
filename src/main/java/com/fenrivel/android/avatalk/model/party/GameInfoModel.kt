/*
 * Carries the state of one game round: status, game config, gold totals, round number and
 * per-player results. It parcels these field by field, writing strings directly, the config as a
 * Serializable, the round behind a presence flag, and the results as a flag, a count and each
 * GameResult's own parcel form. createFromParcel reads that same sequence in constructor-argument
 * order.
 */
package com.fenrivel.android.avatalk.model.party

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class GameInfoModel(var status: String = "",
                         var config: GameModel? = null,
                         var total_ticket_gold: String = "",
                         var winner_gold_coin: String = "",
                         var round: Int? = 0,
                         var result: List<GameResult>?) : Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status)
        // The config may be null, in which case readSerializable gives back null and the cast to
        // GameModel? accepts it.
        dest.writeSerializable(config)
        dest.writeString(total_ticket_gold)
        dest.writeString(winner_gold_coin)
        if (this.round == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(this.round!!)
        }
        // For two results the layout is 1, 2 and then each result's fields. A null list writes
        // only 0 and reads back as null, while an empty list writes 1, 0 and reads back as empty.
        if (this.result == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(this.result!!.count())
            this.result!!.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameInfoModel) return false

        if (status != other.status) return false
        if (config != other.config) return false
        if (total_ticket_gold != other.total_ticket_gold) return false
        if (winner_gold_coin != other.winner_gold_coin) return false
        if (round != other.round) return false
        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        // The variable is named result1 so it does not shadow the result property folded in last.
        // Each step multiplies by 31, and a null field adds 0.
        var result1 = status.hashCode()
        result1 = 31 * result1 + (config?.hashCode() ?: 0)
        result1 = 31 * result1 + total_ticket_gold.hashCode()
        result1 = 31 * result1 + winner_gold_coin.hashCode()
        result1 = 31 * result1 + (round?.hashCode() ?: 0)
        result1 = 31 * result1 + (result?.hashCode() ?: 0)
        return result1
    }

    companion object CREATOR : Parcelable.Creator<GameInfoModel> {
        override fun createFromParcel(parcel: Parcel): GameInfoModel {
            // The three string reads are asserted non-null, which holds because writeToParcel
            // writes them from non-null properties. The reads must keep the write order exactly.
            return GameInfoModel(
                    parcel.readString()!!,
                    parcel.readSerializable() as GameModel?,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() != 0) {
                        val size = parcel.readInt()
                        val list = ArrayList<GameResult>(size)
                        repeat(size) {
                            list.add(GameResult.CREATOR.createFromParcel(parcel))
                        }
                        list
                    } else null
            )
        }

        override fun newArray(size: Int): Array<GameInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
