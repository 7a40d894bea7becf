/*
 * Wraps an optional list of OnlinePushModel items and moves it through a Parcel. writeToParcel
 * writes a presence flag, the size and then each item's own data. The Parcel constructor reads the
 * same sequence back and hands each item to OnlinePushModel.CREATOR.
 */
package com.fenrivel.android.avatalk.base.model

import android.os.Parcel
import android.os.Parcelable

data class OnlinePushModeResp(
    val msgs: List<OnlinePushModel>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.let {
            if (it.readInt() == 0) null else {
                it.readInt().let { size ->
                    MutableList(size) {
                        OnlinePushModel.CREATOR.createFromParcel(parcel)
                    }
                }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        msgs?.let {
            list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            // Items are written with no null flag of their own because the element type is
            // non-null, so a list of two items becomes 1, 2, then the data of both items.
            for(item in list) item.writeToParcel(parcel, flags)
        }?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnlinePushModeResp> {
        override fun createFromParcel(parcel: Parcel): OnlinePushModeResp {
            return OnlinePushModeResp(parcel)
        }

        override fun newArray(size: Int): Array<OnlinePushModeResp?> {
            return arrayOfNulls(size)
        }
    }
}
