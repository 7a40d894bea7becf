/*
 * One recharge option with icon, type and unique id, parcelled as three strings so it can be
 * stored inside `GetRechargeTypeDataModel`'s list.
 */
package com.fenrivel.android.avatalk.ui.goldcoin.model

import android.os.Parcel
import android.os.Parcelable

data class RechargeTypeModel(
    val icon: String? = "",
    val type: String? = "",
    val unique_id: String? = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The write order must match the parcel constructor's read order. The enclosing model calls
     * this per element with no per-item length, so a mismatch would shift every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(type)
        parcel.writeString(unique_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RechargeTypeModel> {
        override fun createFromParcel(parcel: Parcel): RechargeTypeModel {
            return RechargeTypeModel(parcel)
        }

        override fun newArray(size: Int): Array<RechargeTypeModel?> {
            return arrayOfNulls(size)
        }
    }
}
