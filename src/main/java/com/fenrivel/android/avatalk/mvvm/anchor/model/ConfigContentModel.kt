/*
 * Holds three strings named en, ar and zh and moves them through a Parcel in declaration order.
 * The creator reads them back in the same order.
 */
package com.fenrivel.android.avatalk.mvvm.anchor.model

import android.os.Parcel
import android.os.Parcelable

data class ConfigContentModel(
    var en: String = "",
    var ar: String = "",
    var zh: String = ""
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(en)
        parcel.writeString(ar)
        parcel.writeString(zh)
    }

    override fun describeContents(): Int  = 0

    companion object CREATOR : Parcelable.Creator<ConfigContentModel> {
        /**
         * Values are matched by position only, so the order here must mirror writeToParcel. Any
         * null string comes back as empty.
         */
        override fun createFromParcel(parcel: Parcel): ConfigContentModel {
            return ConfigContentModel(
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                )
        }

        override fun newArray(size: Int): Array<ConfigContentModel?> = arrayOfNulls(size)
    }
}
