/*
 * Holds a VipInfo, a receipt string and a product id so they can pass through an Android Parcel or
 * Java serialization. VipInfo is written inline after a 0/1 presence flag, so createFromParcel
 * must read the fields in exactly the order writeToParcel writes them.
 */
package com.fenrivel.android.avatalk.base.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class RichVerifyVipProductsInfo(
    var vip_info: VipInfo? = null,
    var receipt_data: String? = null,
    var product_id: String? = null
):Parcelable,Serializable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (vip_info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // VipInfo is written inline rather than through writeParcelable, so the reader
            // rebuilds it by calling VipInfo.CREATOR directly.
            vip_info!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(receipt_data)
        parcel.writeString(product_id)
    }

    companion object CREATOR : Parcelable.Creator<RichVerifyVipProductsInfo> {
        override fun createFromParcel(parcel: Parcel) =
            RichVerifyVipProductsInfo(
                if (parcel.readInt() == 0) null else VipInfo.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<RichVerifyVipProductsInfo?> {
            return arrayOfNulls(size)
        }
    }
}
