/*
 * Carries a goods purchase request with goods, SKU and user ids plus a wear flag, in Parcelable
 * form. The three strings are written and read in the same order. is_wear is stored as a presence
 * int followed by a 0/1 value, so the constructor must read two ints when the marker is 1.
 */
package com.fenrivel.android.model_library.model.mall

import android.os.Parcel
import android.os.Parcelable

data class MallGoodsBuyReq(
    val goods_id: String?,
    val sku_id: String?,
    val uid: String?,
    val is_wear:Boolean?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        kotlin.run {
            // Marker 0 restores null, while a written false comes back as false rather than null.
            if (parcel.readInt() == 0) {
                return@run null
            }
            parcel.readInt() != 0
        }
    ){
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(goods_id)
        parcel.writeString(sku_id)
        parcel.writeString(uid)
        //先写入是否为空的标记，再写入值
        is_wear.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<MallGoodsBuyReq> {
        override fun createFromParcel(parcel: Parcel): MallGoodsBuyReq {
            return MallGoodsBuyReq(parcel)
        }

        override fun newArray(size: Int): Array<MallGoodsBuyReq?> {
            return arrayOfNulls(size)
        }
    }


}
