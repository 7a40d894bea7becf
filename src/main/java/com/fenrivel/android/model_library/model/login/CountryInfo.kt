/*
 * Holds a country's name, icon and code, and can be passed either as a Parcelable or through Java
 * serialization.
 */
package com.fenrivel.android.model_library.model.login

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * code has no default, so every constructor call must pass it, though it may be null.
 */
data class CountryInfo (
    var name: String? = "",
    var icon:String? = "",
    val code:String?,
) : Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(icon)
        parcel.writeString(code)
    }

    companion object CREATOR : Parcelable.Creator<CountryInfo> {
        override fun createFromParcel(parcel: Parcel): CountryInfo {
            // Reads the three strings back in the order they were written; any of them may be
            // null.
            return CountryInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CountryInfo?> {
            return arrayOfNulls(size)
        }
    }
}
