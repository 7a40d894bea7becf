/*
 * Carries the settings for opening an H5 web page: the URL, a fixed title, whether the page's own
 * title is used instead, a title style and a tab value. It is passed between screens as a
 * Parcelable. writeToParcel writes it field by field, and Creator rebuilds it by reading the
 * fields back in the same order.
 */
package com.fenrivel.android.avatalk.mvvm.h5.model

import android.os.Parcel
import android.os.Parcelable

data class H5PageConfig(
    var url: String = "",
    var title: String = "",
    var userH5Title: Boolean = false,
    var titleStyle: String = "",
    var tab : String = ""
) : Parcelable {

    companion object {

        const val TITLE_STYLE_WHITE = "white"
        const val TITLE_STYLE_BLACK = "black"

        @JvmField
        val CREATOR: Parcelable.Creator<H5PageConfig> = Creator()
    }

    class Creator : Parcelable.Creator<H5PageConfig> {

        override fun createFromParcel(parcel: Parcel): H5PageConfig {
            return H5PageConfig(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<H5PageConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(title)
        // The Boolean is sent as an int, 1 for true and 0 for false, and createFromParcel treats
        // any nonzero value as true.
        parcel.writeInt(if (userH5Title) 1 else 0)
        parcel.writeString(titleStyle)
        parcel.writeString(tab)
    }

    override fun describeContents(): Int {
        return 0
    }

}
