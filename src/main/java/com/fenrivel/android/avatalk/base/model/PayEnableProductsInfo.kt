/*
 * Wraps one optional product_id and parcels it as a single string, so the creator reads back
 * exactly that one value.
 */
package com.fenrivel.android.avatalk.base.model

import android.os.Parcel
import android.os.Parcelable

data class PayEnableProductsInfo(
    var product_id: String?=null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(product_id)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PayEnableProductsInfo> {
            override fun createFromParcel(parcel: Parcel): PayEnableProductsInfo {
                // A null product_id is written by writeString as a null marker and comes back here
                // as null.
                return PayEnableProductsInfo(parcel.readString())
            }

            override fun newArray(size: Int): Array<PayEnableProductsInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
