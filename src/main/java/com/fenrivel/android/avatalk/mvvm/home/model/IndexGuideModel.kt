/*
 * Holds a guide's localized title and text, a price and an optional product id, and round-trips
 * them through a Parcel in a fixed order.
 */
package com.fenrivel.android.avatalk.mvvm.home.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.base.model.BaseLangModel

class IndexGuideModel(
    var title: BaseLangModel? = null,
    var text: BaseLangModel? = null,
    var price: String,
    var product_id: String?
): Parcelable {
    /**
     * price is read with !!, so a null string in that slot throws here. Each readParcelable relies
     * on the class name that writeParcelable stores with a BaseLangModel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(IndexGuideModel::class.java.classLoader),
        parcel.readParcelable(IndexGuideModel::class.java.classLoader),
        parcel.readString()!!,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(title, flags)
        parcel.writeParcelable(text, flags)
        parcel.writeString(price)
        parcel.writeString(product_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IndexGuideModel> {
        override fun createFromParcel(parcel: Parcel): IndexGuideModel {
            return IndexGuideModel(parcel)
        }

        override fun newArray(size: Int): Array<IndexGuideModel?> {
            return arrayOfNulls(size)
        }
    }
}
