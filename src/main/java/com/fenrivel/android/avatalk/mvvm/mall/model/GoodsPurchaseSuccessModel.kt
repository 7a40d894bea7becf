/*
 * Holds the result of a goods purchase and flattens it into an Android Parcel for passing between
 * components. A Parcel stores no field names, so writeToParcel and the Parcel constructor must
 * list the nine values in the same order and with the same types. Reordering one side shifts every
 * later read.
 */
package com.fenrivel.android.avatalk.mvvm.mall.model

import android.os.Parcel
import android.os.Parcelable

data class GoodsPurchaseSuccessModel(
    var is_suc: Boolean = false,
    var balance: Long = 0,
    var goods_pid: Int = 0,
    var limit_match: Long = 0,
    var expire_time: Long = 0,
    var goods_cate_pid: Int = 0,
    var backpack_id: Int = 0,
    var sku_pid: Int = 0,
    var code: String = ""
): Parcelable {
    /**
     * A null code string makes the !! throw instead of falling back to the empty default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readLong(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored as 1 or 0, and the constructor reads any nonzero int as true.
        parcel.writeInt(if (is_suc) 1 else 0)
        parcel.writeLong(balance)
        parcel.writeInt(goods_pid)
        parcel.writeLong(limit_match)
        parcel.writeLong(expire_time)
        parcel.writeInt(goods_cate_pid)
        parcel.writeInt(backpack_id)
        parcel.writeInt(sku_pid)
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodsPurchaseSuccessModel> {
        override fun createFromParcel(parcel: Parcel): GoodsPurchaseSuccessModel {
            return GoodsPurchaseSuccessModel(parcel)
        }

        override fun newArray(size: Int): Array<GoodsPurchaseSuccessModel?> {
            return arrayOfNulls(size)
        }
    }
}
