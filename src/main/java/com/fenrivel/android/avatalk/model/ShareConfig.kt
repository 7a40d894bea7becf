/*
 * Holds the list of share targets to show, each given as a string key. It is parcelled as a single
 * string list, and CREATOR reads that list back with createStringArrayList. The companion also
 * defines the twelve known keys and allType, a config that lists all twelve of them.
 */
package com.fenrivel.android.avatalk.model

import android.os.Parcel
import android.os.Parcelable

data class ShareConfig(var show_type: MutableList<String>? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list is written as null, and createStringArrayList then returns null, so the list
        // keeps its null state across a round trip.
        dest.writeStringList(show_type)
    }

    companion object CREATOR : Parcelable.Creator<ShareConfig> {
        const val saveAndShare = "saveAndShare"
        const val save = "save"
        const val copylink = "copylink"
        const val snapchat = "snapchat"
        const val facebook = "facebook"
        const val sms = "sms"
        const val more = "more"
        const val twitter = "twitter"
        const val whatsapp = "whatsapp"
        const val contact = "contact"



        const val world = "world"
        const val recent = "recent"
        /**
         * allType is a single instance held by the companion. Its show_type is a MutableList, so
         * any edit made through it is seen by every later reader of allType.
         */
        val allType  = ShareConfig(
            mutableListOf(
                recent,
                world,
                contact,
                copylink,
                snapchat,
                facebook,
                sms,
                more,
                twitter,
                whatsapp,
                saveAndShare,
                save
            )
        )
        override fun createFromParcel(parcel: Parcel): ShareConfig {
            return ShareConfig(parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<ShareConfig?> {
            return arrayOfNulls(size)
        }
    }

}
