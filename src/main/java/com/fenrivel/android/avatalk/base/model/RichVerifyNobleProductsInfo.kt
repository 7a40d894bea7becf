/*
 * Bundles an optional noble_info with nullable receipt_data, order_id and product_id strings, for
 * both parceling and Java serialization. noble_info goes first behind an int presence flag and is
 * written inline, followed by the three strings, and createFromParcel reads them back in exactly
 * that order.
 */
package com.fenrivel.android.avatalk.base.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class RichVerifyNobleProductsInfo(
    var noble_info: NobleInfo? = null,
    var receipt_data: String? = null,
    var order_id: String? = null,
    var product_id: String? = null

) : Parcelable, Serializable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RichVerifyNobleProductsInfo> {
            override fun createFromParcel(parcel: Parcel): RichVerifyNobleProductsInfo {
                return RichVerifyNobleProductsInfo(
                    if (parcel.readInt() == 0) null else kotlinx.parcelize.parcelableCreator<NobleInfo>().createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<RichVerifyNobleProductsInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            if (noble_info == null) {
                writeInt(0)
            } else {
                writeInt(1)
                noble_info!!.writeToParcel(parcel, flags)
            }
            writeString(receipt_data)
            writeString(order_id)
            writeString(product_id)
        }
    }
}
