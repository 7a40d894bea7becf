/*
 * Carries an optional id and optional share options between Android components as a Parcelable,
 * with both kept nullable through a flag int.
 */
package com.fenrivel.android.model_library.model.share

import android.os.Parcel
import android.os.Parcelable

data class ShareReqExtendData(
    val id: String? = null,
    val options: ShareOptionsData? = null
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes: the id string, then an int flag, and only when that
     * flag is nonzero the options' own fields, read by its creator.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else ShareOptionsData.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        if (options == null) {
            // Writing 0 tells the reader to skip ShareOptionsData entirely.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            options.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShareReqExtendData> {
        override fun createFromParcel(
            parcel: Parcel
        ): ShareReqExtendData {
            return ShareReqExtendData(parcel)
        }

        override fun newArray(size: Int): Array<ShareReqExtendData?> {
            return arrayOfNulls(size)
        }
    }
}
