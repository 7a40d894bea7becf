/*
 * Carries two mutable boolean flags through a Parcel, each written as an int (1 for true, 0 for
 * false), imageIsOk first and then timeIsOver.
 */
package com.fenrivel.android.model_library.model.activity

import android.os.Parcel
import android.os.Parcelable

data class DialogPrepareWrapper(
    var imageIsOk: Boolean = false,
    var timeIsOver: Boolean = false,
) :
    Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DialogPrepareWrapper> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (imageIsOk) 1 else 0)
        parcel.writeInt(if (timeIsOver) 1 else 0)
    }

    class Creator : Parcelable.Creator<DialogPrepareWrapper> {
        override fun createFromParcel(parcel: Parcel): DialogPrepareWrapper {
            // Kotlin evaluates arguments left to right, so the first int read goes to imageIsOk.
            // Any nonzero int counts as true.
            return DialogPrepareWrapper(parcel.readInt() != 0, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<DialogPrepareWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
