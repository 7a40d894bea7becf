/*
 * Wraps the single text of a medal wear result and passes it through a Parcel as one string, which
 * createFromParcel reads straight back into the constructor.
 */
package com.fenrivel.android.avatalk.mvvm.medal.model

import android.os.Parcel
import android.os.Parcelable

data class MedalWearResponse(
    var text: String? = ""
): Parcelable {

    override fun describeContents() = 0

    /**
     * A null text is written as a null string and restored as null rather than the empty default.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MedalWearResponse> = object : Parcelable.Creator<MedalWearResponse> {
            override fun createFromParcel(source: Parcel): MedalWearResponse = MedalWearResponse(source.readString())
            override fun newArray(size: Int): Array<MedalWearResponse?> = arrayOfNulls(size)
        }
    }
}
