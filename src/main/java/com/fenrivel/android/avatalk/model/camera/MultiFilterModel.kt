/*
 * Pairs an image file path with an optional GPUImage filter type and makes the pair Parcelable, so
 * it can be passed between Android components.
 */
package com.fenrivel.android.avatalk.model.camera

import android.os.Parcel
import android.os.Parcelable
import jp.co.cyberagent.android.gpuimage.util.GPUImageFilterTools

data class MultiFilterModel(
    val filePath: String,
    var filterType: GPUImageFilterTools.FilterType?
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel wrote them: the path, then a 0/1 flag. Only a
     * flag of 1 is followed by the enum name, which valueOf turns back into a constant.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt().let {
            if (it == 0)
                null
            else
                GPUImageFilterTools.FilterType.valueOf(parcel.readString()!!)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filePath)
        if (filterType == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The filter is stored by its enum name, so valueOf throws on reading if no constant
            // has that name.
            parcel.writeString(filterType?.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MultiFilterModel> {
        override fun createFromParcel(parcel: Parcel): MultiFilterModel {
            return MultiFilterModel(parcel)
        }

        override fun newArray(size: Int): Array<MultiFilterModel?> {
            return arrayOfNulls(size)
        }
    }
}
