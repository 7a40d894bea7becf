/*
 * Carries the verification result for one purchase and implements Parcelable by hand.
 * writeToParcel and createFromParcel must handle fields in the same order, or values shift into
 * the wrong fields. Nullable numbers are written as an int presence flag followed by the value.
 */
package com.fenrivel.android.pay.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.model_library.model.pay.VIPInfo

data class VerifyResponse(
    val product_id: String?,
    val receipt_data: String?,
    val price: Double?,
    val gold_coin: Long?,
    val order_id: String?,
    val vip_info: VIPInfo?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(product_id)
        parcel.writeString(receipt_data)
        // Flag 0 marks null with no value after it, and flag 1 is followed by the double. The
        // reader therefore checks the flag before reading.
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(price)
        }
        if (gold_coin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(gold_coin)
        }
        parcel.writeString(order_id)
        // vip_info is read back with this class's class loader.
        parcel.writeParcelable(vip_info, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VerifyResponse> {
        override fun createFromParcel(parcel: Parcel): VerifyResponse {
            // Reads in write order: two strings, then flagged price, flagged gold_coin, order_id
            // and vip_info.
            return VerifyResponse(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readParcelable(VerifyResponse::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<VerifyResponse?> {
            return arrayOfNulls(size)
        }
    }
}
