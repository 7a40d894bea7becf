/*
 * Holds the text and sender of an enter notice and round-trips them through a Parcel as two nested
 * Parcelables, text first, so the Parcel constructor must read them in that same order.
 */
package com.fenrivel.android.im.uikit.model

import android.os.Parcel
import android.os.Parcelable

import com.fenrivel.android.avatalk.base.model.BaseLangModel
import com.fenrivel.android.avatalk.base.model.BaseUserModel

class CustomMsgEnter(
    var text: BaseLangModel? = null,
    var sender: BaseUserModel? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(CustomMsgEnter::class.java.classLoader),
        parcel.readParcelable(CustomMsgEnter::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(text, flags)
        parcel.writeParcelable(sender, flags)
    }

    /**
     * Zero means the flattened contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomMsgEnter> {
        override fun createFromParcel(parcel: Parcel): CustomMsgEnter {
            return CustomMsgEnter(parcel)
        }

        override fun newArray(size: Int): Array<CustomMsgEnter?> {
            return arrayOfNulls(size)
        }
    }
}
