/*
 * Price details that are both Serializable and Parcelable. The two strings are written first, then
 * the optional micros amount: a flag of 1 followed by the long, or a flag of 0 on its own. CREATOR
 * reads the flag and reads the long only when the flag is nonzero.
 */
package com.fenrivel.android.avatalk.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class SubSkuDetails(
        var price: String? = "",
        var price_currency_code:String? = "",
        var price_amount_micros: Long? = null) : Serializable, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(price)
        dest.writeString(price_currency_code)
        // The return inside let leaves writeToParcel, so writeInt(0) below runs only when the
        // amount is null. For example, 990000 is written as 1 followed by 990000.
        price_amount_micros?.let{
            dest.writeInt(1)
            dest.writeLong(it)
            return
        }
        dest.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<SubSkuDetails> {
        override fun createFromParcel(parcel: Parcel): SubSkuDetails {
            return SubSkuDetails(
                    parcel.readString(),
                    parcel.readString(),
                    when(parcel.readInt()){
                        // Any nonzero flag means a long follows, matching the 1 written above.
                        0-> null
                        else -> parcel.readLong()
                    }
            )
        }

        override fun newArray(size: Int): Array<SubSkuDetails?> {
            return arrayOfNulls(size)
        }
    }

}
