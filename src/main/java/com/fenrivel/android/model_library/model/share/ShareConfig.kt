/*
 * Wraps a single nullable list of share option keys and writes and reads it as one string list.
 * The companion holds string constants such as facebook and copylink, but nothing here checks that
 * show_type contains only those values.
 */
package com.fenrivel.android.model_library.model.share

import android.os.Parcel
import android.os.Parcelable

data class ShareConfig(
    var show_type: List<String>? = null
) : Parcelable {
    constructor(source: Parcel) : this(
        source.createStringArrayList()
    )

    override fun describeContents() = 0

    /**
     * A null list round-trips as null, because the constructor's createStringArrayList reads the
     * -1 length back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeStringList(show_type)
    }

    companion object {
        const val world = "world"
        const val recent = "recent"
        const val saveAndShare = "saveAndShare"
        const val facebook = "facebook"
        const val sms = "sms"
        const val twitter = "twitter"
        const val snapchat = "snapchat"
        const val copylink = "copylink"
        const val contact = "contact"
        const val more = "more"
        const val whatsapp = "whatsapp"
        @JvmField
        val CREATOR: Parcelable.Creator<ShareConfig> = object : Parcelable.Creator<ShareConfig> {
            override fun createFromParcel(source: Parcel): ShareConfig = ShareConfig(source)
            override fun newArray(size: Int): Array<ShareConfig?> = arrayOfNulls(size)
        }
    }
}
