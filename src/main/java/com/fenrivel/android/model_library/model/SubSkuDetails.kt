/*
 * Holds a subscription SKU's display price, currency code and price in micros, and can be passed
 * both by Java serialization and as a Parcelable. The two strings are parcelled directly, while
 * the nullable long is preceded by a presence flag.
 */
package com.fenrivel.android.model_library.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class SubSkuDetails(
    var price: String? = "",
    var price_currency_code: String? = "",
    var price_amount_micros: Long? = null
) : Serializable, Parcelable {

    companion object CREATOR : Parcelable.Creator<SubSkuDetails> {
        override fun createFromParcel(parcel: Parcel): SubSkuDetails {
            return SubSkuDetails(parcel)
        }

        override fun newArray(size: Int): Array<SubSkuDetails?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            // A flag of 0 means price_amount_micros was null and no long follows; for example, a
            // flag of 1 then 4990000 restores 4990000.
            if (it == 0) null else parcel.readLong()
        }

    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(price)
        parcel.writeString(price_currency_code)
        price_amount_micros.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }


}
