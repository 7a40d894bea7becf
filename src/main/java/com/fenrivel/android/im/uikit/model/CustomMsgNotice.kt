/*
 * Holds a notice with English and Arabic variants of its text, read by Gson from en_text and
 * ar_text, and passes it through a Parcel. The public constructor seeds text from enText. After
 * that, every read of text overwrites its backing field with the variant for the language
 * LanguageUtil reports. Writing and reading both use the order uid, enText, arText, text.
 */
package com.fenrivel.android.im.uikit.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil

class CustomMsgNotice private constructor(
    var uid: String? = null,
    @SerializedName(value = "en_text")
    private var enText: String? = null,
    @SerializedName(value = "ar_text")
    private var arText: String? = null,
    text: String? = null
) : CustomMsgBase(), Parcelable {

    /**
     * Whatever text starts as, the getter replaces it on the first read.
     */
    constructor(uid: String? = null, enText: String? = null, arText: String? = null) :
        this(uid, enText, arText, enText)

    // picks the text matching the current app language
    var text: String? = text
        get() {
            // Because the field is reassigned, writeToParcel stores whichever variant matched the
            // language at write time.
            field = if (LanguageUtil.getInstance().isAr) this.arText else this.enText
            return field
        }
        private set

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeString(enText)
        parcel.writeString(arText)
        parcel.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<CustomMsgNotice> {
        override fun createFromParcel(parcel: Parcel): CustomMsgNotice {
            // The private four-argument constructor restores the stored text, although the next
            // read of text recomputes it.
            return CustomMsgNotice(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CustomMsgNotice?> {
            return arrayOfNulls(size)
        }
    }
}
