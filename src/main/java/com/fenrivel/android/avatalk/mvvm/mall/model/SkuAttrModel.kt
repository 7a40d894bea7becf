/*
 * Holds one attr_name and attr_val pair and writes both strings to a Parcel in name, value order.
 */
package com.fenrivel.android.avatalk.mvvm.mall.model

import android.os.Parcel
import android.os.Parcelable

data class SkuAttrModel(
    var attr_name: String = "",
    var attr_val: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(attr_name)
        parcel.writeString(attr_val)
    }

    companion object CREATOR : Parcelable.Creator<SkuAttrModel> {
        /**
         * Reads the strings back in write order. Swapping the order on either side would exchange
         * name and value without raising an error.
         */
        override fun createFromParcel(parcel: Parcel): SkuAttrModel {
            return SkuAttrModel(
                attr_name = parcel.readString()!!,
                attr_val = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SkuAttrModel?> {
            return arrayOfNulls(size)
        }
    }
}
