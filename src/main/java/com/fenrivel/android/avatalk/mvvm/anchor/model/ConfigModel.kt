/*
 * Carries a version string, a nested content model and min and max times across Android process
 * boundaries by flattening them into a Parcel.
 */
package com.fenrivel.android.avatalk.mvvm.anchor.model

import android.os.Parcel
import android.os.Parcelable

class ConfigModel(
    var version: String = "",
    var content: ConfigContentModel = ConfigContentModel(),
    var min_time: Int = 0,
    var max_time: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(version)
        // The nested model is written inline with no type header, so it must be read back at this
        // exact position.
        content.writeToParcel(parcel, flags)
        parcel.writeInt(min_time)
        parcel.writeInt(max_time)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConfigModel> {
        override fun createFromParcel(parcel: Parcel): ConfigModel {
            // Fields are read in the order written.
            return ConfigModel(
                parcel.readString()!!,
                ConfigContentModel.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ConfigModel?> {
            return arrayOfNulls(size)
        }
    }

}
