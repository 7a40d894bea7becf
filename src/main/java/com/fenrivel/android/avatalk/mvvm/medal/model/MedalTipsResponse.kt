/*
 * Holds a medal tip's text, a url, a zip url and a file name, and moves them through a Parcel as
 * four strings.
 */
package com.fenrivel.android.avatalk.mvvm.medal.model

import android.os.Parcel
import android.os.Parcelable

data class MedalTipsResponse(
    var text: String? = "",
    var url: String? = "",
    var zip_url: String? = "",
    var file_name: String? = ""
): Parcelable {

    override fun describeContents() = 0

    /**
     * Strings go out in declaration order and createFromParcel reads them back by position into
     * the constructor, so reordering either side swaps fields; a null string comes back as null,
     * not the empty default.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(text)
        writeString(url)
        writeString(zip_url)
        writeString(file_name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MedalTipsResponse> = object : Parcelable.Creator<MedalTipsResponse> {
            override fun createFromParcel(source: Parcel): MedalTipsResponse = MedalTipsResponse(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )
            override fun newArray(size: Int): Array<MedalTipsResponse?> = arrayOfNulls(size)
        }
    }
}
