/*
 * A mutable holder of purchase report fields, each with a default, made Parcelable by hand.
 */
package com.fenrivel.android.pay.model

import android.os.Parcel
import android.os.Parcelable

class VerifyTapRequest(
    var report_type: Int = 0,
    var receipt_data: String? = null,
    var order_id: String? = null,
    var product_id: String? = null,
    var purchase_time: Long = 0,
    var sandbox: Int = 0,
    var type: String? = null,
    var data_signature: String? = null,
) : Parcelable {

    /**
     * The Int and Long fields are non-null and written directly, with no presence flag as
     * VerifyResponse uses. Strings may be null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(report_type)
        parcel.writeString(receipt_data)
        parcel.writeString(order_id)
        parcel.writeString(product_id)
        parcel.writeLong(purchase_time)
        parcel.writeInt(sandbox)
        parcel.writeString(type)
        parcel.writeString(data_signature)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VerifyTapRequest> {
        /**
         * The positional arguments must follow the write order exactly. Reordering either side
         * silently swaps same-typed values, such as receipt_data and order_id.
         */
        override fun createFromParcel(parcel: Parcel): VerifyTapRequest {
            return VerifyTapRequest(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VerifyTapRequest?> {
            return arrayOfNulls(size)
        }
    }
}
