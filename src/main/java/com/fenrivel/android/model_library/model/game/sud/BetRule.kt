/*
 * Carries a bet type string plus two optional integer lists across Android components as a
 * Parcelable. writeToParcel writes the type, then each list as a 0/1 presence flag, its size and
 * its elements, and the Parcel constructor reads them back in exactly that order, so the two sides
 * must change together.
 */
package com.fenrivel.android.model_library.model.game.sud

import android.os.Parcel
import android.os.Parcelable

data class BetRule(
    var bet_type: String? = "",
    var diamond_list: List<Int>? = null,
    var gold_coin_list: List<Int>? = null
) :
    Parcelable {
    /**
     * Known string values for bet_type; nothing in this class checks bet_type against them.
     */
    object BetRuleType {
        const val GOLD_COIN = "gold_coin"
        const val FREE = "free"
        const val TICKET = "ticket"
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else ArrayList<Int>().apply { repeat(parcel.readInt()){ add(parcel.readInt()) } },
        if (parcel.readInt() == 0) null else ArrayList<Int>().apply { repeat(parcel.readInt()){ add(parcel.readInt()) } }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bet_type)
        if(diamond_list == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(diamond_list!!.size)
            for (item in diamond_list!!){
                parcel.writeInt(item)
            }
        }
        if(gold_coin_list == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(gold_coin_list!!.size)
            for (item in gold_coin_list!!){
                parcel.writeInt(item)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds a Parcelable's creator through a static field named CREATOR, which is why the
     * companion carries that name.
     */
    companion object CREATOR : Parcelable.Creator<BetRule> {
        override fun createFromParcel(parcel: Parcel): BetRule {
            return BetRule(parcel)
        }

        override fun newArray(size: Int): Array<BetRule?> {
            return arrayOfNulls(size)
        }
    }
}
