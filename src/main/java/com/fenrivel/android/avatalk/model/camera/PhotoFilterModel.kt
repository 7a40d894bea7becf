/*
 * Describes one selectable photo filter: a display name, an image resource id and an optional
 * GPUImage filter type, made Parcelable.
 */
package com.fenrivel.android.avatalk.model.camera

import android.os.Parcel
import android.os.Parcelable
import jp.co.cyberagent.android.gpuimage.util.GPUImageFilterTools

data class PhotoFilterModel(
    val name: String,
    val imgResId: Int,
    val filterType: GPUImageFilterTools.FilterType?
) : Parcelable {
    /**
     * The order must match writeToParcel: name, then image id, then a presence flag. For example,
     * a flag of 0 gives a null filterType, and no string is read after it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt().let {
            if (it == 0)
                null
            else
                GPUImageFilterTools.FilterType.valueOf(parcel.readString()!!)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(imgResId)
        if (filterType == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // filterType is a val, so the null check above smart-casts it here and no safe call is
            // needed.
            parcel.writeString(filterType.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhotoFilterModel> {
        override fun createFromParcel(parcel: Parcel): PhotoFilterModel {
            return PhotoFilterModel(parcel)
        }

        override fun newArray(size: Int): Array<PhotoFilterModel?> {
            return arrayOfNulls(size)
        }
    }
}
