/*
 * Holds the order number and optional expiry returned by a goods purchase, in Parcelable form.
 * writeToParcel emits order_no, then a presence int, and then the long only when expire_time is
 * set. The Parcel constructor mirrors that order.
 */
package com.fenrivel.android.model_library.model.mall

import android.os.Parcel
import android.os.Parcelable

data class MallGoodsBuyResp(
    val order_no: String?,
    val expire_time:Long?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        kotlin.run {
            // With a 0 marker no long follows, so nothing more is read.
            if (parcel.readInt() == 0) {
                return@run null
            }
            parcel.readLong()
        }
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(order_no)
        expire_time.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<MallGoodsBuyResp> {
        override fun createFromParcel(parcel: Parcel): MallGoodsBuyResp {
            return MallGoodsBuyResp(parcel)
        }

        override fun newArray(size: Int): Array<MallGoodsBuyResp?> {
            return arrayOfNulls(size)
        }
    }


}
