/*
 * Holds a purchase instruction string and an optional renewal model, and moves both through an
 * Android Parcel. The Parcel constructor reads the values in the order writeToParcel writes them,
 * and the nested renewal data is handled by GoodsRenewModel's own parcel code.
 */
package com.fenrivel.android.avatalk.mvvm.mall.model

import android.os.Parcel
import android.os.Parcelable

data class GoodsInstructionModel(
    var buy: String = "",
    var renew: GoodsRenewModel? = GoodsRenewModel()
) : Parcelable {
    /**
     * Reads buy first, then an int flag: 0 gives a null renew, and any other value parses the
     * nested model from the parcel. A null buy string makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else GoodsRenewModel.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(buy)
        // A presence flag precedes the optional renew model
        val renew = renew
        // The local copy of the mutable property lets the null check smart-cast it.
        if (renew == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            renew.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodsInstructionModel> {
        override fun createFromParcel(parcel: Parcel): GoodsInstructionModel {
            return GoodsInstructionModel(parcel)
        }

        override fun newArray(size: Int): Array<GoodsInstructionModel?> {
            return arrayOfNulls(size)
        }
    }
}
