/*
 * Holds a background entry with a URL, two message strings, a check value and a pid, and lets
 * Android parcel it through matching write and create steps.
 */
package com.fenrivel.android.avatalk.mvvm.mine.model

import android.os.Parcel
import android.os.Parcelable

data class PersonalBgResponseModel(
    var url: String = "",
    var ar_msg: String = "",
    var en_msg: String = "",
    var check: String = "",
    var pid: Int = -1
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the read order in createFromParcel, or values land in the wrong
     * properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(ar_msg)
        parcel.writeString(en_msg)
        parcel.writeString(check)
        parcel.writeInt(pid)
    }

    class Creator : Parcelable.Creator<PersonalBgResponseModel> {
        override fun createFromParcel(parcel: Parcel): PersonalBgResponseModel {
            // The !! throws if the parcel yields a null string.
            return PersonalBgResponseModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PersonalBgResponseModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field Android looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PersonalBgResponseModel> = Creator()
    }
}
