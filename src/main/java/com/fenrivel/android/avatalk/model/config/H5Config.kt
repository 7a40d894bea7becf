/*
 * Holds the settings for one H5 resource as five strings, all empty by default, and can be passed
 * both as a Parcelable and as a Serializable. The parcel form is the five strings in one fixed
 * order.
 */
package com.fenrivel.android.avatalk.model.config

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class H5Config(
    var h5_url:String = "",
    var level:String = "",
    var h5_version:String = "",
    var dir_name:String = "",
    var h5_zip_url:String = ""): Parcelable, Serializable {

    companion object CREATOR : Parcelable.Creator<H5Config> {
        override fun createFromParcel(parcel: Parcel): H5Config {
            // Reads the strings in the same order writeToParcel writes them, and each !! makes a
            // null string in the parcel throw instead of leaving a null field.
            return H5Config(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<H5Config?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(h5_url)
        parcel.writeString(level)
        parcel.writeString(h5_version)
        parcel.writeString(dir_name)
        parcel.writeString(h5_zip_url)
    }
}
