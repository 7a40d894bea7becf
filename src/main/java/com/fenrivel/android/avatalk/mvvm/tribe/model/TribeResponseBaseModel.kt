/*
 * Holds a success flag, a numeric result and an error message, and is open for subclassing. It
 * parcels success as an int 1 or 0, then result, then errMsg, and the Creator reads them back in
 * that order.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Response model carrying only the success flag, result code and error message.
 */
open class TribeResponseBaseModel(var success: Boolean = false,
                                  var result: Int = 0,
                                  var errMsg: String = "") : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TribeResponseBaseModel> = Creator()
    }

    class Creator : Parcelable.Creator<TribeResponseBaseModel> {
        override fun createFromParcel(parcel: Parcel) = TribeResponseBaseModel(
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<TribeResponseBaseModel?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    /**
     * dest is nullable in the signature but is asserted non-null, so a null Parcel throws before
     * anything is written.
     */
    override fun writeToParcel(dest: Parcel?, flags: Int) = with(dest!!) {
        writeInt(if (success) 1 else 0)
        writeInt(result)
        writeString(errMsg)
    }
}
