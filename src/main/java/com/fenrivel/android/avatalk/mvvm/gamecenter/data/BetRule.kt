/*
 * Carries a bet type plus two optional integer lists, labelled diamond and gold coin, across
 * Android parcels. writeToParcel writes the string, then for each list a 0/1 presence flag, its
 * size and its values. The Parcel constructor reads them back in that same order, so the two must
 * change together. CREATOR is the hook Android uses to rebuild instances.
 */
package com.fenrivel.android.avatalk.mvvm.gamecenter.data

import android.os.Parcel
import android.os.Parcelable

data class BetRule (
    var bet_type: String? = "",
    var diamond_list: List<Int>? = null,
    var gold_coin_list: List<Int>? = null,
) : Parcelable {
    // Each list is read as a presence flag, then its size and its values
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcel.readInt() },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcel.readInt() }
    ) {
    }

    /**
     * For example, diamond_list [10, 50] writes 1, 2, 10, 50, while a null list writes only 0, so
     * the reader knows to skip the size.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bet_type)
        // The list is copied to a local because a var property cannot be smart-cast after the null
        // check.
        val diamonds = diamond_list
        if (diamonds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(diamonds.size)
            for (value in diamonds) {
                parcel.writeInt(value)
            }
        }
        val goldCoins = gold_coin_list
        if (goldCoins == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(goldCoins.size)
            for (value in goldCoins) {
                parcel.writeInt(value)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Required by Parcelable so the framework can call createFromParcel and newArray.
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
