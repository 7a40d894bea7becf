/*
 * Parcels a single nullable match_rule string, and the constructor reads it back with readString,
 * so a written null comes back as null. CREATOR is exposed as a static field through @JvmField for
 * the platform's unparceling.
 */
package com.fenrivel.android.model_library.model.share

import android.os.Parcel
import android.os.Parcelable

data class ShareOptionsData(
    val match_rule: String? = null
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(match_rule)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareOptionsData> = object : Parcelable.Creator<ShareOptionsData> {
            override fun createFromParcel(source: Parcel): ShareOptionsData = ShareOptionsData(source)
            override fun newArray(size: Int): Array<ShareOptionsData?> = arrayOfNulls(size)
        }
    }
}
