/*
 * Describes one pop-up menu entry by id and display text, and lets it be passed in a Parcel. The
 * companion also holds the language ids en and ar.
 */
package com.fenrivel.android.avatalk.mvvm.login.model

import android.os.Parcel
import android.os.Parcelable

data class PopMenuItem(val id: String,
                       val text: String,
): Parcelable {

    override fun describeContents(): Int {
return 0    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString( text)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PopMenuItem> = object : Parcelable.Creator<PopMenuItem> {
            // Reads id and then text, the order writeToParcel writes them. The !! holds because
            // both constructor fields are non-null.
            override fun createFromParcel(parcel: Parcel): PopMenuItem {
                return PopMenuItem(
                    parcel.readString()!!,
                    parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<PopMenuItem?> {
                return arrayOfNulls(size)
            }
        }
        public const val ID_ENGLISH: String = "en"
        public const val ID_AR: String = "ar"
    }
}
